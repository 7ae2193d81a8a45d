/* Replacement for the Redfish client library: the manager's OEM Active Directory section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class ActiveDirectory extends Resource {
    public Boolean isAuthenticationEnabled() {
        return get("AuthenticationEnabled", Boolean.class);
    }

    public Boolean isAuthenticationOverSSLEnabled() {
        return get("AuthenticationOverSSLEnabled", Boolean.class);
    }

    public Integer getPortNumber() {
        return get("PortNumber", Integer.class);
    }

    public String getUserDomainName() {
        return get("UserDomainName", String.class);
    }

    public Integer getTimeout() {
        return get("Timeout", Integer.class);
    }

    public String getDcsAddress1() {
        return get("DcsAddress1", String.class);
    }

    public String getDcsAddress2() {
        return get("DcsAddress2", String.class);
    }

    public String getDcsAddress3() {
        return get("DcsAddress3", String.class);
    }
}
