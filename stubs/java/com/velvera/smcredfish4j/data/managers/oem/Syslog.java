/* Replacement for the Redfish client library: the manager's OEM syslog section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class Syslog extends Resource {
    public Boolean isEnableSyslog() {
        return get("EnableSyslog", Boolean.class);
    }

    public String getServerIp() {
        return get("ServerIp", String.class);
    }

    public Integer getSyslogPortNumber() {
        return get("SyslogPortNumber", Integer.class);
    }
}
