/* Replacement for the Redfish client library: the chassis intrusion sensor. */
package com.velvera.smcredfish4j.data.actions;

public class ChassisIntrusion extends DoAction {
    public static void reset() throws Exception {
        patch("/redfish/v1/Chassis/1", "{\"PhysicalSecurity\":{\"IntrusionSensor\":\"Normal\"}}");
    }
}
