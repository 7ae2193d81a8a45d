/* Replacement for the Redfish client library: the manager's OEM IP access control filter rule
 * section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

import java.util.List;

public class FilterRule extends Resource {
    @SuppressWarnings("unchecked")
    public List<String> getMembers() {
        return get("Members", List.class);
    }
}
