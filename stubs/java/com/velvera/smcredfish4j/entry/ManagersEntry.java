/* Replacement for the Redfish client library: the managers collection. */
package com.velvera.smcredfish4j.entry;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.Resource;
import com.velvera.smcredfish4j.data.list.managers.ManagersList;

public class ManagersEntry extends Resource {
    public ManagersEntry(SessionAuthClient client) {
        this.client = client;
        this.odataId = "/redfish/v1/Managers";
    }

    public ManagersList getManagersList() {
        ManagersList list = new ManagersList(client, json.path("Members"));
        list.initialize();
        return list;
    }
}
