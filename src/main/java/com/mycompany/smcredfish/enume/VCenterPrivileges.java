package com.mycompany.smcredfish.enume;

/**
 * The vCenter privileges that gate the sensor and configuration readings.
 */
public enum VCenterPrivileges {
    PRIV_SENSOR,
    PRIV_CONFIG_AD,
    PRIV_CONFIG_FANMODE,
    PRIV_CONFIG_IPAC,
    PRIV_CONFIG_LDAP,
    PRIV_CONFIG_MOUSEMODE,
    PRIV_CONFIG_NTP,
    PRIV_CONFIG_RADIUS,
    PRIV_CONFIG_SMCRAKP,
    PRIV_CONFIG_SMTP,
    PRIV_CONFIG_SNMP,
    PRIV_CONFIG_SNOOPING,
    PRIV_CONFIG_SYSTEMLOG
}
