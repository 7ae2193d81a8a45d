/* Replacement for the Redfish client library: the manager's OEM SNMP section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class SNMP extends Resource {
    public Boolean isSnmpEnabled() {
        return get("SnmpEnabled", Boolean.class);
    }
}
