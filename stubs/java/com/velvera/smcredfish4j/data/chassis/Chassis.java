/* Replacement for the Redfish client library: a chassis. */
package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.data.Resource;
import com.velvera.smcredfish4j.data.power.Power;

public class Chassis extends Resource {
    public Power getPower() {
        return follow(json, "Power", Power::new);
    }

    public Thermal getThermal() {
        return follow(json, "Thermal", Thermal::new);
    }
}
