/* Replacement for the Redfish client library: a resource's name. */
package com.velvera.smcredfish4j.data.attr;

public class ODataBasic {
    private final String name;

    public ODataBasic(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
