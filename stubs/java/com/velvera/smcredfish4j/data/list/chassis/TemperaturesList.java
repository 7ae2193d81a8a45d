/* Replacement for the Redfish client library: a list of Temperature. */
package com.velvera.smcredfish4j.data.list.chassis;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.chassis.Temperature;
import com.velvera.smcredfish4j.data.list.ItemList;

public class TemperaturesList extends ItemList<Temperature> {
    public TemperaturesList(SessionAuthClient client, JsonNode array) {
        super(client, array, Temperature::new);
    }
}
