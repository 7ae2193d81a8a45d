/*
 * Keeps one properties file per BMC address that holds fetched log lines and a reading status, so
 * one caller can record a fetch and another can poll for it. initializeReadingStatus marks a fetch
 * as under way with N, writeLogs stores the lines and sets the status to Y, and getReadingStatus
 * with isLogsReady lets a caller poll. A file without a status key reads as X, meaning no fetch
 * has been recorded.
 */
package com.mycompany.smcredfish.properties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LogsProperties extends CommonProperties {
    /**
     * Logger.
     */
    private static final Log logger = LogFactory.getLog(LogsProperties.class);
    
    private static final String PROPS_COMMENTS = "Velvera Redfish Logs";
    private static final String KEY_READING_STATUS = "reading.status";
    private static final String KEY_LOGS_SIZE = "logs.size";
    private static final String KEY_LOG = "log.";
    private static final String NOT_YET_READING_STATUS_YES = "X";
    private static final String READING_DONE_STATUS_YES = "Y";
    private static final String READING_DONE_STATUS_NO = "N";
    
    private LogsProperties() {
    }
    
    public static boolean isLogsReady(String status) {
        return READING_DONE_STATUS_YES.equals(status);
    }
    
    public static String getReadingStatus(String bmcIp) {
        Object status = readProperties(bmcIp).get(KEY_READING_STATUS);
        return (status == null ? NOT_YET_READING_STATUS_YES : (String) status);
    }
    
    public static List<String> getLogs(String bmcIp) {
        List<String> logs = new ArrayList<String>();
        
        Properties props = readProperties(bmcIp);
        // While the status is N an empty list is returned; any other status, a missing one
        // included, goes on to parse logs.size, which throws NumberFormatException if that key is
        // absent, so callers should read logs only once isLogsReady is true.
        if (READING_DONE_STATUS_NO.equals(props.get(KEY_READING_STATUS))) {
            return logs;
        }
        
        // With logs.size=3 the values of log.0, log.1 and log.2 are returned in index order.
        for (int i = 0; i < Integer.parseInt(props.getProperty(KEY_LOGS_SIZE)); i++) {
            logs.add(props.getProperty(KEY_LOG + i));
        }
        
        return logs;
    }
    
    public static void initializeReadingStatus(String bmcIp) {
        Map<String, String> values = new HashMap<>();
        // Only the status key is passed on, and writeProperties builds its Properties from this
        // map alone without reading the stored file.
        values.put(KEY_READING_STATUS, READING_DONE_STATUS_NO);
        writeProperties(bmcIp, values);
    }
    
    public static void writeLogs(String bmcIp, List<String> logs) {
        // A null list is recorded as zero lines, so the status still becomes Y and readers get an
        // empty list.
        if (logs == null) {
            logs = new ArrayList<String>();
        }
        
        Map<String, String> values = new HashMap<>();
        values.put(KEY_LOGS_SIZE, String.valueOf(logs.size()));
        for (int i = 0; i < logs.size(); i++) {
            values.put(KEY_LOG + i, logs.get(i));
        }
        // Y is written in the same call as the size and the lines, not in a separate later write.
        values.put(KEY_READING_STATUS, READING_DONE_STATUS_YES);
        writeProperties(bmcIp, values);
    }
    
    private static void writeProperties(String bmcIp, Map<String, String> values) {
        // An empty map writes nothing.
        if (values == null || values.isEmpty()) return;
        
        Properties props = new Properties();
        SortedSet<String> keys = new TreeSet<String>(values.keySet());
        for (String key : keys) {
            String value = values.get(key);
            // Null values are stored as empty strings because Properties cannot hold null.
            if(value == null) value = "";
            props.setProperty(key, value);
        }
        writeProps(getFileName(bmcIp), props, PROPS_COMMENTS);
    }
    
    private static Properties readProperties(String bmcIp) {
        return CommonProperties.readProps(getFileName(bmcIp));
    }
    
    private static String getMonitor(String bmcIp) {
        return (LogsProperties.class.getName() + bmcIp);
    }
    
    private static String getFileName(String bmcIp) {
        String _bmcIp = StringUtils.replaceEach(bmcIp, new String[] {"."}, new String[] {"-"});
        String fileName = "manager-logs-" + _bmcIp + ".properties";
        logger.info("LogsProperties.getFileName: " + fileName);
        return fileName;
    }
}
