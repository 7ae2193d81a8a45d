/* Replacement for the Redfish client library: the manager's OEM IP access control section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class IPAccessControl extends Resource {
    public Boolean isServiceEnabled() {
        return get("ServiceEnabled", Boolean.class);
    }

    public FilterRule getFilterRule() {
        return follow(json, "FilterRule", FilterRule::new);
    }
}
