/* Replacement for the Redfish client library: a list of Voltage. */
package com.velvera.smcredfish4j.data.list.chassis;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.chassis.Voltage;
import com.velvera.smcredfish4j.data.list.ItemList;

public class VoltagesList extends ItemList<Voltage> {
    public VoltagesList(SessionAuthClient client, JsonNode array) {
        super(client, array, Voltage::new);
    }
}
