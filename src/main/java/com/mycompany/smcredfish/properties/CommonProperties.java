package com.mycompany.smcredfish.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * Reads and writes the plug-in's properties files, kept in the folder named by the system property
 * smcredfish.dir, else in the user's home folder.
 */
public class CommonProperties {

    protected static File getFile(String fileName) {
        return new File(System.getProperty("smcredfish.dir", System.getProperty("user.home")), fileName);
    }

    /**
     * A missing file reads as empty properties.
     */
    public static Properties readProps(String fileName) {
        Properties props = new Properties();
        File file = getFile(fileName);
        if (!file.exists()) return props;
        try (InputStream in = new FileInputStream(file)) {
            props.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return props;
    }

    public static void writeProps(String fileName, Properties props, String comments) {
        try (OutputStream out = new FileOutputStream(getFile(fileName))) {
            props.store(out, comments);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
