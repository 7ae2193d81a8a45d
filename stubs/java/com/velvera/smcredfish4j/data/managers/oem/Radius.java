/* Replacement for the Redfish client library: the manager's OEM RADIUS section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class Radius extends Resource {
    public Boolean isRadiusEnabled() {
        return get("RadiusEnabled", Boolean.class);
    }

    public String getRadiusServerIp() {
        return get("RadiusServerIp", String.class);
    }

    public Integer getPortNumber() {
        return get("PortNumber", Integer.class);
    }

    public String getRadiusSecret() {
        return get("RadiusSecret", String.class);
    }
}
