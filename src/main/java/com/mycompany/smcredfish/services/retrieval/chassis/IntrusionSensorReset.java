/*
 * Resets a chassis intrusion sensor through the static DoAction helper instead of the session
 * client it receives. getData ends that session, loads the stored credentials for the host, points
 * the helper at the BMC over https, runs the reset and returns a map with Y or N under the key
 * result.
 */
package com.mycompany.smcredfish.services.retrieval.chassis;

import com.mycompany.smcredfish.properties.LoginProperties;
import com.mycompany.smcredfish.properties.modal.LoginInfo;
import com.mycompany.smcredfish.services.retrieval.SMCRedfishDeal;
import com.mycompany.smcredfish.services.retrieval.modal.RetrievalParams;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.actions.ChassisIntrusion;
import com.velvera.smcredfish4j.data.actions.DoAction;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class IntrusionSensorReset extends SMCRedfishDeal {
    private static final String keyResult = "result";
    /** Logger. */
    private static final Log logger = LogFactory.getLog(IntrusionSensorReset.class);

    /**
     * Result value.
     */
    protected static final String RESET_DONE = "Y";
    protected static final String RESET_ERROR = "N";

    public IntrusionSensorReset(RetrievalParams params) {
	super(params);
    }
    
    @Override
    protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
	// The passed-in session is ended because the reset authenticates separately with the stored
	// credentials.
	client.logoutSession();
	
	// A blank host makes read return null, so the credential calls below would throw outside the
	// try and propagate to the caller.
	LoginInfo loginInfo = LoginProperties.read(params.getHost());
	// DoAction keeps the BMC and its login in static fields, so one action runs at a time.
	synchronized (DoAction.class) {
	    DoAction.setHost("https://" + params.getBmcIp());
	    DoAction.setUsername(loginInfo.getUsername());
	    DoAction.setPassword(loginInfo.getPassword());
	
	    Map<String, Object> propsMap = new TreeMap<>();
	
	    try {
		ChassisIntrusion.reset();
		propsMap.put(keyResult, RESET_DONE);
	    } catch (Exception ex) {
		// Any exception from the reset becomes N and is not logged or rethrown.
		propsMap.put(keyResult, RESET_ERROR);
	    }
	    return propsMap;
	}
    }
}
