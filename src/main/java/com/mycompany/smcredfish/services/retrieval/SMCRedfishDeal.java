/*
 * Base class of each BMC job. retrieve looks up the saved login for the host, opens a Redfish
 * session at https plus the BMC address, and passes the client and the service root to the
 * subclass's getData. The session is logged out in a finally block.
 */
package com.mycompany.smcredfish.services.retrieval;

import com.mycompany.smcredfish.properties.LoginProperties;
import com.mycompany.smcredfish.properties.modal.LoginInfo;
import com.mycompany.smcredfish.services.retrieval.modal.RetrievalParams;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;

import java.util.Map;

/**
 * Runs a Redfish job on the BMC of an ESXi host, in a session opened with the host's saved login.
 */
public abstract class SMCRedfishDeal {
    protected RetrievalParams params;

    public SMCRedfishDeal(RetrievalParams params) {
        this.params = params;
    }

    public Map<String, Object> retrieve() throws Exception {
        LoginInfo loginInfo = LoginProperties.read(params.getHost());
        // The session is opened before getData runs, so a refused login throws here and no data is
        // read.
        SessionAuthClient client = new SessionAuthClient("https://" + params.getBmcIp(), loginInfo.getUsername(), loginInfo.getPassword());
        try {
            // Subclasses receive the service root path as their starting odataId.
            return getData(client, "/redfish/v1");
        } finally {
            // This runs even when getData throws. An exception from the logout itself would
            // replace the one from getData.
            client.logoutSession();
        }
    }

    protected abstract Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception;
}
