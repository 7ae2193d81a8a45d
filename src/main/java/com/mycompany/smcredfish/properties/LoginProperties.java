/*
 * Stores and looks up per-host login credentials in one shared properties file, keyed by a fixed
 * prefix plus the host string. Both methods are synchronized on the class, so the load, change and
 * save that write performs cannot interleave with another write or read in the same JVM.
 */
package com.mycompany.smcredfish.properties;

import com.mycompany.smcredfish.properties.modal.LoginInfo;

import java.io.File;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class LoginProperties extends CommonProperties {
    /**
     * Logger.
     */
    private static final Log logger = LogFactory.getLog(LoginProperties.class);

    private static final String FILE_NAME = "login-info.properties";
    private static final String PROPS_COMMENTS = "Velvera Login Information";
    private static final String KEY_USER_NAME = "user.name.";
    private static final String KEY_USER_PASSWORD = "user.password.";
    
    private LoginProperties() {}

    public static synchronized void write(LoginInfo loginInfo) {
        // A null argument is ignored and nothing is written.
        if(loginInfo == null) return;
        
        String host = loginInfo.getHost();
        String username = loginInfo.getUsername();
        String password = loginInfo.getPassword();

        // Loading the stored entries first keeps other hosts' credentials when the file is saved
        // again; writing host a.b leaves user.name.x.y as it was.
        Properties props = CommonProperties.readProps(FILE_NAME);
        // Null or empty values are stored as empty strings, because a Properties object cannot
        // hold a null value.
        props.setProperty(KEY_USER_NAME + host, StringUtils.isEmpty(username) ? "" : username);
        props.setProperty(KEY_USER_PASSWORD + host, StringUtils.isEmpty(password) ? "" : password);
        CommonProperties.writeProps(FILE_NAME, props, PROPS_COMMENTS);
        // The BMC needs the password back as it was, so it stays plain: only its owner may read the file.
        File file = getFile(FILE_NAME);
        // The order matters: clearing read access for everyone, owner included, and then granting
        // it to the owner leaves owner-only read, while the reverse order would leave nobody able
        // to read.
        file.setReadable(false, false);
        file.setReadable(true, true);
    }

    public static synchronized LoginInfo read(String host) {
        // A blank host yields null rather than a LoginInfo, so callers must check before using the
        // result.
        if(StringUtils.isBlank(host)) return null;
        
        Properties props = CommonProperties.readProps(FILE_NAME);
        String username = props.getProperty(KEY_USER_NAME + host);
        // Missing or blank entries become empty strings, so an unknown host still yields a
        // LoginInfo, with empty credentials.
        if(StringUtils.isBlank(username)) username = "";
        String password = props.getProperty(KEY_USER_PASSWORD + host);
        if(StringUtils.isBlank(password)) password = "";
        
        return new LoginInfo(host, username, password);
    }
}
