package com.mycompany.smcredfish.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Turns Redfish values into the display strings of the plug-in's UI.
 */
public class PluginUtil {

    private PluginUtil() {}

    public static String transferBoolean(Boolean value) {
        return Boolean.TRUE.equals(value) ? "Y" : "N";
    }

    public static String stringMaster(String... values) {
        return StringUtils.join(values, " | ");
    }

    /**
     * One "key: value" line per entry, in the map's order; a null value shows empty.
     */
    public static String stringDetail(Map<String, String> details) {
        List<String> lines = new ArrayList<>();
        for (Map.Entry<String, String> detail : details.entrySet()) {
            lines.add(detail.getKey() + ": " + StringUtils.defaultString(detail.getValue()));
        }
        return StringUtils.join(lines, "\n");
    }

    public static String stringListData(List<String> values) {
        return StringUtils.join(values, ", ");
    }
}
