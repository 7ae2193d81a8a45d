/* Replacement for the Redfish client library: the manager's OEM NTP section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class NTP extends Resource {
    public Boolean isNTPEnabled() {
        return get("NTPEnabled", Boolean.class);
    }

    public String getPrimaryNTPServer() {
        return get("PrimaryNTPServer", String.class);
    }

    public String getSecondaryNTPServer() {
        return get("SecondaryNTPServer", String.class);
    }

    public Boolean isDaylightSavingTime() {
        return get("DaylightSavingTime", Boolean.class);
    }
}
