/* Replacement for the Redfish client library: a list of Managers. */
package com.velvera.smcredfish4j.data.list.managers;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.managers.Managers;
import com.velvera.smcredfish4j.data.list.ItemList;

public class ManagersList extends ItemList<Managers> {
    public ManagersList(SessionAuthClient client, JsonNode array) {
        super(client, array, Managers::new);
    }
}
