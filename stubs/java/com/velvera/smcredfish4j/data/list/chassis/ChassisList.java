/* Replacement for the Redfish client library: a list of Chassis. */
package com.velvera.smcredfish4j.data.list.chassis;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.chassis.Chassis;
import com.velvera.smcredfish4j.data.list.ItemList;

public class ChassisList extends ItemList<Chassis> {
    public ChassisList(SessionAuthClient client, JsonNode array) {
        super(client, array, Chassis::new);
    }
}
