/* Replacement for the Redfish client library: a fan sensor. */
package com.velvera.smcredfish4j.data.chassis;

public class Fan extends Sensor<Long> {
    public Fan() {
        super(Long.class);
    }

    public Long getReading() {
        return value("Reading");
    }

    public Long getMinReadingRange() {
        return value("MinReadingRange");
    }

    public Long getMaxReadingRange() {
        return value("MaxReadingRange");
    }
}
