/* Replacement for the Redfish client library: a voltage sensor. */
package com.velvera.smcredfish4j.data.chassis;

public class Voltage extends Sensor<Double> {
    public Voltage() {
        super(Double.class);
    }

    public Double getReadingVolts() {
        return value("ReadingVolts");
    }

    public Double getMinReadingRange() {
        return value("MinReadingRange");
    }

    public Double getMaxReadingRange() {
        return value("MaxReadingRange");
    }
}
