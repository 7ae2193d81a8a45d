/*
 * Turns a server's identification light on or off through the static DoAction helper rather than
 * the session client it is handed. getData logs that session out, loads the stored credentials for
 * the host, points the helper at the BMC over https and runs the action, reporting Y or N under
 * the key result.
 */
package com.mycompany.smcredfish.services.retrieval.chassis;

import com.mycompany.smcredfish.properties.LoginProperties;
import com.mycompany.smcredfish.properties.modal.LoginInfo;
import com.mycompany.smcredfish.services.retrieval.SMCRedfishDeal;
import com.mycompany.smcredfish.services.retrieval.modal.RetrievalParams;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.actions.DoAction;
import com.velvera.smcredfish4j.data.actions.UIDControl;

import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ChassisUIDControl extends SMCRedfishDeal {
    private static final String keyResult = "result";
    /** Logger. */
    private static final Log logger = LogFactory.getLog(ChassisUIDControl.class);

    /**
     * Result value.
     */
    protected static final String RESET_DONE = "Y";
    protected static final String RESET_ERROR = "N";

    /**
     * Expected to be "on" or "off"; any other value runs no action but still reports Y.
     */
    private String uidState;
    
    public ChassisUIDControl(RetrievalParams params, String uidState) {
	super(params);
	this.uidState = uidState;
    }
    
    @Override
    protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
	// The supplied session is ended first because the action signs in separately with the stored
	// credentials.
	client.logoutSession();
	
	// read returns null for a blank host, in which case the getUsername call below throws before
	// any action runs.
	LoginInfo loginInfo = LoginProperties.read(params.getHost());
	// DoAction keeps the BMC and its login in static fields, so one action runs at a time.
	synchronized (DoAction.class) {
	    DoAction.setHost("https://" + params.getBmcIp());
	    DoAction.setUsername(loginInfo.getUsername());
	    DoAction.setPassword(loginInfo.getPassword());
	
	    Map<String, Object> propsMap = new TreeMap<>();
	
	    try {
		// A null uidState throws here inside the try and is therefore reported as N rather than
		// propagated.
		if (uidState.equals("on")) {
		    UIDControl.Lit();
		}
		else if (uidState.equals("off")) {
		    UIDControl.Off();
		}
		propsMap.put(keyResult, RESET_DONE);
	    } catch (Exception ex) {
		// Any failure of the action is reported only as N; the exception is neither logged nor
		// rethrown.
		propsMap.put(keyResult, RESET_ERROR);
	    }
	    return propsMap;
	}
    }
}
