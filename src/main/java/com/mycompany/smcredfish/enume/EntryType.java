/*
 * Lists the operations the plugin distinguishes, each tied to a fixed string id, and turns an
 * incoming id back into its constant.
 */
package com.mycompany.smcredfish.enume;

public enum EntryType {
    ACCOUNT("account"),
    LOGIN_RETRIEVAL("loginretrieval"),
    LOGIN_RECORD("loginrecord"),
    CHASSIS("chassis"),
    SENSOR("sensor"),
    EVENT_SERVICE("eventservice"),
    MANAGERS("managers"),
    CONFIGURATION("config"),
    LOG("log"),
    VIEW_LOGS("viewlogs"),
    REFRESH_LOGS("refreshlogs"),
    CLEAR_LOGS("clearlogs"),
    SYSTEMS("systems"),
    EVENT("event"),
    BMC_RESET("bmcreset"),
    OEM_RESET("oemreset"),
    UID_CTRL("uidctrl"),
    INSTRUSION_SENSOR_RESET("intrusionSensorReset"),
    SYSTEM_POWER_CONTROL("systemPowerControl"),
    BIOS_UPDATE("biosUpdate"),
    FW_UPDATE("fwUpdate")
    ;
    
    /**
     * Id.
     */
    private String id;

    /**
     * Constructor.
     *
     * @param id
     *            Id
     */
    private EntryType(String id) {
        this.id = id;
    }

    /**
     * Get enum by id;
     *
     * @param id
     *            Id
     * @return Enum
     */
    public static EntryType getById(String id) {
        EntryType entry = null;
        // Scans the constants in declaration order and stops at the first match; an unknown id
        // leaves entry null, so callers get null rather than an exception as valueOf would throw.
        for (EntryType _entry : EntryType.values()) {
            // Matching is exact and case-sensitive: "biosUpdate" finds BIOS_UPDATE but
            // "biosupdate" does not, and a null id never matches because equals(null) is false.
            if (_entry.getId().equals(id)) {
                entry = _entry;
                break;
            }
        }
        return entry;
    }

    /**
     * id getter.
     *
     * @return id
     */
    public String getId() {
        return id;
    }
}
