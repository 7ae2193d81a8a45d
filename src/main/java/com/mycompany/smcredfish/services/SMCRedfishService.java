/*
 * Handles one request from the plug-in's UI, chosen by its entry id. A login record is saved for
 * the request's host. The sensor, configuration, UID and intrusion-reset entries each build a
 * retrieval on the same RetrievalParams and return that retrieval's map. An entry with no branch
 * here falls through to an empty map.
 */
package com.mycompany.smcredfish.services;

import com.mycompany.smcredfish.enume.EntryType;
import com.mycompany.smcredfish.enume.VCenterPrivileges;
import com.mycompany.smcredfish.properties.LoginProperties;
import com.mycompany.smcredfish.properties.modal.LoginInfo;
import com.mycompany.smcredfish.services.retrieval.chassis.ChassisUIDControl;
import com.mycompany.smcredfish.services.retrieval.chassis.IntrusionSensorReset;
import com.mycompany.smcredfish.services.retrieval.chassis.SensorRetrieval;
import com.mycompany.smcredfish.services.retrieval.configuration.ConfigurationRetrieval;
import com.mycompany.smcredfish.services.retrieval.modal.RetrievalParams;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The plug-in's start: the vCenter client hands it each request of the plug-in's UI, and it picks
 * the job by the request's entry id.
 */
public class SMCRedfishService {

    /**
     * The request keys read here are host, bmcIp, username, password and uidState; a missing key
     * reads as null from the map and is passed on unchanged.
     */
    public Map<String, Object> getData(String entryId, Map<String, String> request, Set<VCenterPrivileges> privileges) throws Exception {
        EntryType entry = EntryType.getById(entryId);
        String host = request.get("host");
        // This is built before the branch for every entry, including a login record, which never
        // uses it.
        RetrievalParams params = new RetrievalParams(host, request.get("bmcIp"), privileges);
        if (entry == EntryType.LOGIN_RECORD) {
            // Saving returns nothing, so a login record also ends with the empty map below.
            LoginProperties.write(new LoginInfo(host, request.get("username"), request.get("password")));
        } else if (entry == EntryType.SENSOR) {
            return new SensorRetrieval(params).retrieve();
        } else if (entry == EntryType.CONFIGURATION) {
            return new ConfigurationRetrieval(params).retrieve();
        } else if (entry == EntryType.UID_CTRL) {
            return new ChassisUIDControl(params, request.get("uidState")).retrieve();
        } else if (entry == EntryType.INSTRUSION_SENSOR_RESET) {
            return new IntrusionSensorReset(params).retrieve();
        }
        // The test expects this map for unknown entry ids, so no server is contacted for them.
        return new HashMap<>();
    }
}
