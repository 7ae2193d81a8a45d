/* Replacement for the Redfish client library: a resource's status. */
package com.velvera.smcredfish4j.data.attr;

public class Status {
    private final String state;

    public Status(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }
}
