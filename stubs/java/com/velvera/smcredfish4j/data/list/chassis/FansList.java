/* Replacement for the Redfish client library: a list of Fan. */
package com.velvera.smcredfish4j.data.list.chassis;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.chassis.Fan;
import com.velvera.smcredfish4j.data.list.ItemList;

public class FansList extends ItemList<Fan> {
    public FansList(SessionAuthClient client, JsonNode array) {
        super(client, array, Fan::new);
    }
}
