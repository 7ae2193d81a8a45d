/* Replacement for the Redfish client library: the manager's OEM LDAP section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class LDAP extends Resource {
    public Boolean isLDAPEnabled() {
        return get("LDAPEnabled", Boolean.class);
    }

    public Boolean isLDAPAuthenticationOverSSL() {
        return get("LDAPAuthenticationOverSSL", Boolean.class);
    }

    public Integer getLDAPPortNumber() {
        return get("LDAPPortNumber", Integer.class);
    }

    public String getLDAPServerIp() {
        return get("LDAPServerIp", String.class);
    }

    public String getLDAPPassword() {
        return get("LDAPPassword", String.class);
    }

    public String getLDAPDn() {
        return get("LDAPDn", String.class);
    }

    public String getLDAPSearchbase() {
        return get("LDAPSearchbase", String.class);
    }
}
