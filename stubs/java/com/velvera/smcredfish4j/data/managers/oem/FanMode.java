/* Replacement for the Redfish client library: the manager's OEM fan mode section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class FanMode extends Resource {
    public String getMode() {
        return get("Mode", String.class);
    }
}
