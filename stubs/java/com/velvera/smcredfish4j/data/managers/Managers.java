/* Replacement for the Redfish client library: a manager, whose "Oem" object links each section by
 * its class name. */
package com.velvera.smcredfish4j.data.managers;

import com.velvera.smcredfish4j.data.Resource;
import com.velvera.smcredfish4j.data.managers.oem.ActiveDirectory;
import com.velvera.smcredfish4j.data.managers.oem.FanMode;
import com.velvera.smcredfish4j.data.managers.oem.IPAccessControl;
import com.velvera.smcredfish4j.data.managers.oem.LDAP;
import com.velvera.smcredfish4j.data.managers.oem.MouseMode;
import com.velvera.smcredfish4j.data.managers.oem.NTP;
import com.velvera.smcredfish4j.data.managers.oem.Radius;
import com.velvera.smcredfish4j.data.managers.oem.SMCRAKP;
import com.velvera.smcredfish4j.data.managers.oem.SMTP;
import com.velvera.smcredfish4j.data.managers.oem.SNMP;
import com.velvera.smcredfish4j.data.managers.oem.Snooping;
import com.velvera.smcredfish4j.data.managers.oem.Syslog;

import java.util.function.Supplier;

public class Managers extends Resource {
    private <T extends Resource> T oem(String name, Supplier<T> type) {
        return follow(json.path("Oem"), name, type);
    }

    public ActiveDirectory getActiveDirectory() {
        return oem("ActiveDirectory", ActiveDirectory::new);
    }

    public FanMode getFanMode() {
        return oem("FanMode", FanMode::new);
    }

    public IPAccessControl getIpAccessControl() {
        return oem("IPAccessControl", IPAccessControl::new);
    }

    public LDAP getLDAP() {
        return oem("LDAP", LDAP::new);
    }

    public MouseMode getMouseMode() {
        return oem("MouseMode", MouseMode::new);
    }

    public NTP getNTP() {
        return oem("NTP", NTP::new);
    }

    public Radius getRadius() {
        return oem("Radius", Radius::new);
    }

    public SMCRAKP getSmcrakp() {
        return oem("SMCRAKP", SMCRAKP::new);
    }

    public SMTP getSMTP() {
        return oem("SMTP", SMTP::new);
    }

    public SNMP getSnmp() {
        return oem("SNMP", SNMP::new);
    }

    public Snooping getSnooping() {
        return oem("Snooping", Snooping::new);
    }

    public Syslog getSyslog() {
        return oem("Syslog", Syslog::new);
    }
}
