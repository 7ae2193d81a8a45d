/* Replacement for the Redfish client library: a sensor's thresholds, read as numbers of type N. */
package com.velvera.smcredfish4j.data.chassis;

import com.velvera.smcredfish4j.data.Resource;

public class Sensor<N> extends Resource {
    private final Class<N> type;

    protected Sensor(Class<N> type) {
        this.type = type;
    }

    protected N value(String name) {
        return get(name, type);
    }

    public N getUpperThresholdNonCritical() {
        return value("UpperThresholdNonCritical");
    }

    public N getUpperThresholdCritical() {
        return value("UpperThresholdCritical");
    }

    public N getUpperThresholdFatal() {
        return value("UpperThresholdFatal");
    }

    public N getLowerThresholdNonCritical() {
        return value("LowerThresholdNonCritical");
    }

    public N getLowerThresholdCritical() {
        return value("LowerThresholdCritical");
    }

    public N getLowerThresholdFatal() {
        return value("LowerThresholdFatal");
    }
}
