/* Replacement for the Redfish client library: a chassis' power. */
package com.velvera.smcredfish4j.data.power;

import com.velvera.smcredfish4j.data.Resource;
import com.velvera.smcredfish4j.data.list.chassis.VoltagesList;

public class Power extends Resource {
    public VoltagesList getVoltagesList() {
        return new VoltagesList(client, json.path("Voltages"));
    }
}
