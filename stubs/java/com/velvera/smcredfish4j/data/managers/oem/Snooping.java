/* Replacement for the Redfish client library: the manager's OEM POST code snooping section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class Snooping extends Resource {
    public String getPostCode() {
        return get("PostCode", String.class);
    }
}
