/* Replacement for the Redfish client library: the chassis UID light. */
package com.velvera.smcredfish4j.data.actions;

public class UIDControl extends DoAction {
    public static void Lit() throws Exception {
        patch("/redfish/v1/Chassis/1", "{\"IndicatorLED\":\"Lit\"}");
    }

    public static void Off() throws Exception {
        patch("/redfish/v1/Chassis/1", "{\"IndicatorLED\":\"Off\"}");
    }
}
