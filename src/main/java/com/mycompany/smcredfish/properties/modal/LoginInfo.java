/*
 * Holds the host name, BMC user name and password set in the constructor; SMCRedfishService builds
 * one to save a login, and SMCRedfishDeal reads one back to open a session.
 */
package com.mycompany.smcredfish.properties.modal;

/**
 * The BMC login kept for an ESXi host.
 */
public class LoginInfo {
    private String host;
    private String username;
    private String password;

    public LoginInfo(String host, String username, String password) {
        this.host = host;
        this.username = username;
        this.password = password;
    }

    public String getHost() {
        return host;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
