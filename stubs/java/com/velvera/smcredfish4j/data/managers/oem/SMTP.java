/* Replacement for the Redfish client library: the manager's OEM SMTP section. */
package com.velvera.smcredfish4j.data.managers.oem;

import com.velvera.smcredfish4j.data.Resource;

public class SMTP extends Resource {
    public Boolean isSmtpSSLEnabled() {
        return get("SmtpSSLEnabled", Boolean.class);
    }

    public String getSmtpServer() {
        return get("SmtpServer", String.class);
    }

    public Integer getSmtpPortNumber() {
        return get("SmtpPortNumber", Integer.class);
    }

    public String getSmtpUserName() {
        return get("SmtpUserName", String.class);
    }

    public String getSmtpPassword() {
        return get("SmtpPassword", String.class);
    }

    public String getSmtpSenderAddress() {
        return get("SmtpSenderAddress", String.class);
    }
}
