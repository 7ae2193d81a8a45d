/* Replacement for the Redfish client library: a chassis' thermal. */
package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.data.Resource;
import com.velvera.smcredfish4j.data.list.chassis.FansList;
import com.velvera.smcredfish4j.data.list.chassis.TemperaturesList;

public class Thermal extends Resource {
    public TemperaturesList getTemperaturesList() {
        return new TemperaturesList(client, json.path("Temperatures"));
    }

    public FansList getFansList() {
        return new FansList(client, json.path("Fans"));
    }
}
