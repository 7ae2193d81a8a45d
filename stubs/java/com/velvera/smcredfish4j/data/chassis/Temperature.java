/* Replacement for the Redfish client library: a temperature sensor. */
package com.velvera.smcredfish4j.data.chassis;

public class Temperature extends Sensor<Integer> {
    public Temperature() {
        super(Integer.class);
    }

    public Integer getReadingCelsius() {
        return value("ReadingCelsius");
    }

    public Integer getMinReadingRangeTemp() {
        return value("MinReadingRangeTemp");
    }

    public Integer getMaxReadingRangeTemp() {
        return value("MaxReadingRangeTemp");
    }
}
