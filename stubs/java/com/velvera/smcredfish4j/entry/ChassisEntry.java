/* Replacement for the Redfish client library: the chassis collection. */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.Resource;
import com.velvera.smcredfish4j.data.list.chassis.ChassisList;

public class ChassisEntry extends Resource {
    public ChassisEntry(SessionAuthClient client) {
        this.client = client;
        this.odataId = "/redfish/v1/Chassis";
    }

    public ChassisList getChassisesList() {
        ChassisList list = new ChassisList(client, json.path("Members"));
        list.initialize();
        return list;
    }
}
