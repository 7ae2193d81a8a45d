/*
 * Reads a server management controller's configuration sections over a Redfish session and
 * flattens them into one key/value map. For each of twelve sections, it records whether the caller
 * holds the matching privilege. For each granted section it also records a formatted detail string
 * read from the first manager the service lists. Control runs from the privilege checks in the
 * inherited params, through the managers collection and the chosen manager, into each section
 * resource. Each section is linked, its fields are copied into one shared ordered map, and that
 * map is rendered with PluginUtil.stringDetail. Password and secret fields are masked before they
 * are stored.
 */
package com.mycompany.smcredfish.services.retrieval.configuration;

import com.mycompany.smcredfish.enume.VCenterPrivileges;
import com.mycompany.smcredfish.services.retrieval.SMCRedfishDeal;
import com.mycompany.smcredfish.services.retrieval.modal.RetrievalParams;
import com.mycompany.smcredfish.util.PluginUtil;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.list.managers.ManagersList;
import com.velvera.smcredfish4j.data.managers.Managers;
import com.velvera.smcredfish4j.data.managers.oem.ActiveDirectory;
import com.velvera.smcredfish4j.data.managers.oem.FanMode;
import com.velvera.smcredfish4j.data.managers.oem.FilterRule;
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
import com.velvera.smcredfish4j.entry.ManagersEntry;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Supplies the getData hook of SMCRedfishDeal; all state is local to one getData call apart from
 * the params held by the superclass.
 */
public class ConfigurationRetrieval extends SMCRedfishDeal {

    /**
     * Result key that holds 0 when the service lists no manager and 1 when the first manager was
     * read; it never counts more than one manager.
     */
    private final static String keyConfigurationSize = "keyConfigurationSize";

    /**
     * Result keys for the per-section detail strings; a key is present only when its privilege was
     * granted and a manager exists.
     */
    private final static String keyActiveDirectory = "keyActiveDirectory";
    private final static String keyFanMode = "keyFanMode";
    private final static String keyIPAC = "keyIPAC";
    private final static String keyLDAP = "keyLDAP";
    private final static String keyMouseMode = "keyMouseMode";
    private final static String keyNTP = "keyNTP";
    private final static String keyRadius = "keyRadius";
    private final static String keySMCRAKP = "keySMCRAKP";
    private final static String keySMTP = "keySMTP";
    private final static String keySNMP = "keySNMP";
    private final static String keySnooping = "keySnooping";
    private final static String keySyslog = "keySyslog";

    /**
     * Result keys for the per-section privilege flags; all twelve are always written, even when no
     * manager is found.
     */
    private final static String keyActiveDirectoryPriv = "keyActiveDirectoryPriv";
    private final static String keyFanModePriv = "keyFanModePriv";
    private final static String keyIPACPriv = "keyIPACPriv";
    private final static String keyLDAPPriv = "keyLDAPPriv";
    private final static String keyMouseModePriv = "keyMouseModePriv";
    private final static String keyNTPPriv = "keyNTPPriv";
    private final static String keyRadiusPriv = "keyRadiusPriv";
    private final static String keySMCRAKPPriv = "keySMCRAKPPriv";
    private final static String keySMTPPriv = "keySMTPPriv";
    private final static String keySNMPPriv = "keySNMPPriv";
    private final static String keySnoopingPriv = "keySnoopingPriv";
    private final static String keySyslogPriv = "keySyslogPriv";

    /**
     * The params given here are kept by the superclass and read by getData through its params
     * field.
     */
    public ConfigurationRetrieval(RetrievalParams params) {
        super(params);
    }

    /**
     * Null and empty values pass through unchanged, so an unset secret still shows as unset; any
     * other value becomes eight asterisks regardless of length, e.g. "abc" and "longpassword" both
     * give "********".
     */
    private static String maskSecret(String value) {
        return value == null || value.isEmpty() ? value : "********";
    }


    @Override
    protected Map<String, Object> getData(SessionAuthClient client, String odataId) throws Exception {
        Map<String, Object> propsMap = new HashMap<>();
        // These are boxed Booleans that the section if-tests below unbox, so hasPrivilege must not
        // return null for any of the twelve privileges.
        Boolean privAD = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_AD);
        Boolean privFanMode = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_FANMODE);
        Boolean privIPAC = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_IPAC);
        Boolean privLDAP = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_LDAP);
        Boolean privMouseMode = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_MOUSEMODE);
        Boolean privNTP = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_NTP);
        Boolean privRADIUS = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_RADIUS);
        Boolean privSMCRAKP = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_SMCRAKP);
        Boolean privSMTP = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_SMTP);
        Boolean privSNMP = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_SNMP);
        Boolean privSnooping = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_SNOOPING);
        Boolean privSystemlog = params.hasPrivilege(VCenterPrivileges.PRIV_CONFIG_SYSTEMLOG);
        // The flags are stored before any call to the service, so they appear in the result even
        // when the manager list turns out to be empty or a later call throws.
        propsMap.put(keyActiveDirectoryPriv, PluginUtil.transferBoolean(privAD));
        propsMap.put(keyFanModePriv, PluginUtil.transferBoolean(privFanMode));
        propsMap.put(keyIPACPriv, PluginUtil.transferBoolean(privIPAC));
        propsMap.put(keyLDAPPriv, PluginUtil.transferBoolean(privLDAP));
        propsMap.put(keyMouseModePriv, PluginUtil.transferBoolean(privMouseMode));
        propsMap.put(keyNTPPriv, PluginUtil.transferBoolean(privNTP));
        propsMap.put(keyRadiusPriv, PluginUtil.transferBoolean(privRADIUS));
        propsMap.put(keySMCRAKPPriv, PluginUtil.transferBoolean(privSMCRAKP));
        propsMap.put(keySMTPPriv, PluginUtil.transferBoolean(privSMTP));
        propsMap.put(keySNMPPriv, PluginUtil.transferBoolean(privSNMP));
        propsMap.put(keySnoopingPriv, PluginUtil.transferBoolean(privSnooping));
        propsMap.put(keySyslogPriv, PluginUtil.transferBoolean(privSystemlog));
        // Every resource in this method is linked before its members are read; the same
        // link-then-read order is repeated for the manager and for each section.
        ManagersEntry managers = new ManagersEntry(client);
        managers.link();
        ManagersList managersList = managers.getManagersList();
        // With no managers the map holds only the twelve flags plus a size of 0, and no section
        // key is written.
        if (managersList.size() == 0) {
            propsMap.put(keyConfigurationSize, 0);
            return propsMap;
        }
        // Only the first manager is used; any further managers are ignored, and the size key is
        // still 1.
        Managers manager = managersList.get(0);
        manager.link();
        propsMap.put(keyConfigurationSize, 1);

        // One ordered map is reused for every section so each detail string lists fields in the
        // order they are put. Each later section clears it first; Active Directory skips the clear
        // only because it runs first on a fresh map, so moving another section ahead of it needs a
        // clear added.
        LinkedHashMap<String, String> details = new LinkedHashMap<>();
        if (privAD) {
            ActiveDirectory ad = manager.getActiveDirectory();
            // When a section resource is absent, its key is still written, holding stringDetail of
            // whatever the map contains, which for every section but Active Directory is an empty
            // map.
            if (ad != null) {
                ad.link();
                details.put("Name", ad.getODataBasic().getName());
                details.put("Authentication Enabled", PluginUtil.transferBoolean(ad.isAuthenticationEnabled()));
                details.put("Authentication Over SSL Enabled", PluginUtil.transferBoolean(ad.isAuthenticationOverSSLEnabled()));
                // Numeric settings such as ports and timeouts are turned into text with
                // String.valueOf so the map holds only strings.
                details.put("Port Number", String.valueOf(ad.getPortNumber()));
                details.put("User Domain Name", ad.getUserDomainName());
                details.put("Timeout", String.valueOf(ad.getTimeout()));
                details.put("DCS Address 1", ad.getDcsAddress1());
                details.put("DCS Address 2", ad.getDcsAddress2());
                details.put("DCS Address 3", ad.getDcsAddress3());
            }
            propsMap.put(keyActiveDirectory, PluginUtil.stringDetail(details));
        }

        if (privFanMode) {
            details.clear();
            FanMode fanMode = manager.getFanMode();
            if (fanMode != null) {
                fanMode.link();
                details.put("Name", fanMode.getODataBasic().getName());
                details.put("Mode", fanMode.getMode());
            }
            propsMap.put(keyFanMode, PluginUtil.stringDetail(details));
        }

        if (privIPAC) {
            details.clear();
            IPAccessControl ipac = manager.getIpAccessControl();
            if (ipac != null) {
                ipac.link();
                details.put("Service Enabled", PluginUtil.transferBoolean(ipac.isServiceEnabled()));
            }
            // The filter rule is reached only through a present access-control resource. The
            // "Name" entry is written only when a filter rule exists, so it follows "Service
            // Enabled" in the output, and a missing rule leaves no name at all.
            FilterRule filter = ipac != null ? ipac.getFilterRule() : null;
            if (filter != null) {
                filter.link();
                details.put("Name", ipac.getODataBasic().getName());
                details.put("Filter Rule Name", filter.getODataBasic().getName());
                // The rule's member list is rendered into one string by PluginUtil.stringListData
                // before it goes into the details.
                details.put("Filter Rule Members", PluginUtil.stringListData(filter.getMembers()));
            }
            propsMap.put(keyIPAC, PluginUtil.stringDetail(details));
        }

        if (privLDAP) {
            details.clear();
            LDAP ldap = manager.getLDAP();
            if (ldap != null) {
                ldap.link();
                details.put("Name", ldap.getODataBasic().getName());
                details.put("LDAP Enabled", PluginUtil.transferBoolean(ldap.isLDAPEnabled()));
                details.put("LDAP Authentication Over SSL", PluginUtil.transferBoolean(ldap.isLDAPAuthenticationOverSSL()));
                details.put("LDAP Port Number", String.valueOf(ldap.getLDAPPortNumber()));
                details.put("LDAP Server IP", ldap.getLDAPServerIp());
                // The bind password is masked, so only whether it is set can be seen in the
                // result.
                details.put("LDAP Password", maskSecret(ldap.getLDAPPassword()));
                details.put("LDAP DN", ldap.getLDAPDn());
                details.put("LDAP Search base", ldap.getLDAPSearchbase());
            }
            propsMap.put(keyLDAP, PluginUtil.stringDetail(details));
        }

        if (privMouseMode) {
            details.clear();
            MouseMode mouseMode = manager.getMouseMode();
            if (mouseMode != null) {
                mouseMode.link();
                details.put("Name", mouseMode.getODataBasic().getName());
                details.put("Mode", mouseMode.getMode());
            }
            propsMap.put(keyMouseMode, PluginUtil.stringDetail(details));
        }


        // NTP details come out in the order name, enable flag, primary server, secondary server,
        // then daylight saving.
        if (privNTP) {
            details.clear();
            NTP ntp = manager.getNTP();
            if (ntp != null) {
                ntp.link();
                details.put("Name", ntp.getODataBasic().getName());
                details.put("NTP Enable", PluginUtil.transferBoolean(ntp.isNTPEnabled()));
                details.put("Primary NTP Server", ntp.getPrimaryNTPServer());
                details.put("Secondary NTP Server", ntp.getSecondaryNTPServer());
                details.put("Daylight Saving Time", PluginUtil.transferBoolean(ntp.isDaylightSavingTime()));
            }
            propsMap.put(keyNTP, PluginUtil.stringDetail(details));
        }

        if (privRADIUS) {
            details.clear();
            Radius radius = manager.getRadius();
            if (radius != null) {
                radius.link();
                details.put("Name", radius.getODataBasic().getName());
                details.put("Radius Enabled", PluginUtil.transferBoolean(radius.isRadiusEnabled()));
                details.put("Radius Server IP", radius.getRadiusServerIp());
                details.put("Radius Port Number", String.valueOf(radius.getPortNumber()));
                // The shared secret is masked the same way, so an empty secret shows empty and any
                // other secret shows eight asterisks.
                details.put("Radius Secret", maskSecret(radius.getRadiusSecret()));
            }
            propsMap.put(keyRadius, PluginUtil.stringDetail(details));
        }

        if (privSMCRAKP) {
            details.clear();
            SMCRAKP smcrakp = manager.getSmcrakp();
            if (smcrakp != null) {
                smcrakp.link();
                details.put("Name", smcrakp.getODataBasic().getName());
                details.put("Mode", smcrakp.getMode());
            }
            propsMap.put(keySMCRAKP, PluginUtil.stringDetail(details));
        }

        if (privSMTP) {
            details.clear();
            SMTP smtp = manager.getSMTP();
            if (smtp != null) {
                smtp.link();
                // Unlike the other sections, the SSL flag is put before "Name", so it leads the
                // SMTP detail string.
                details.put("Smtp SSL Enabled", PluginUtil.transferBoolean(smtp.isSmtpSSLEnabled()));
                details.put("Name", smtp.getODataBasic().getName());
                details.put("Smtp Server", smtp.getSmtpServer());
                details.put("Smtp Port Number", String.valueOf(smtp.getSmtpPortNumber()));
                details.put("Smtp User Name", smtp.getSmtpUserName());
                // The SMTP account password is masked; the user name and sender address are stored
                // as read.
                details.put("Smtp Password", maskSecret(smtp.getSmtpPassword()));
                details.put("Smtp Sender Address", smtp.getSmtpSenderAddress());
            }
            propsMap.put(keySMTP, PluginUtil.stringDetail(details));
        }

        if (privSNMP) {
            details.clear();
            SNMP snmp = manager.getSnmp();
            if (snmp != null) {
                snmp.link();
                details.put("Name", snmp.getODataBasic().getName());
                details.put("Snmp Enabled", PluginUtil.transferBoolean(snmp.isSnmpEnabled()));
            }
            propsMap.put(keySNMP, PluginUtil.stringDetail(details));
        }

        if (privSnooping) {
            details.clear();
            Snooping snooping = manager.getSnooping();
            if (snooping != null) {
                snooping.link();
                details.put("Name", snooping.getODataBasic().getName());
                // The snooping section records only its name and the value returned by
                // getPostCode.
                details.put("Post Code", snooping.getPostCode());
            }
            propsMap.put(keySnooping, PluginUtil.stringDetail(details));
        }

        if (privSystemlog) {
            details.clear();
            Syslog syslog = manager.getSyslog();
            if (syslog != null) {
                syslog.link();
                details.put("Name", syslog.getODataBasic().getName());
                details.put("Enabled", PluginUtil.transferBoolean(syslog.isEnableSyslog()));
                details.put("Server IP", syslog.getServerIp());
                // The syslog port goes through String.valueOf like the other numeric ports.
                details.put("Port Number", String.valueOf(syslog.getSyslogPortNumber()));
            }
            propsMap.put(keySyslog, PluginUtil.stringDetail(details));
        }
        // The returned map always holds the twelve flags and a size entry, plus one detail string
        // for each granted section when a manager exists.
        return propsMap;
    }
}
