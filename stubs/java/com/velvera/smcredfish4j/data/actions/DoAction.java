/* Replacement for the Redfish client library: actions sent to the BMC with HTTP Basic auth. */
package com.velvera.smcredfish4j.data.actions;

import com.velvera.smcredfish4j.connect.client.SessionAuthClient;

import java.net.http.HttpRequest.BodyPublishers;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class DoAction {
    private static String host;
    private static String username;
    private static String password;

    public static void setHost(String host) {
        DoAction.host = host;
    }

    public static void setUsername(String username) {
        DoAction.username = username;
    }

    public static void setPassword(String password) {
        DoAction.password = password;
    }

    protected static void patch(String odataId, String body) throws Exception {
        String auth = Base64.getEncoder().encodeToString((username + ":" + password).getBytes(StandardCharsets.UTF_8));
        SessionAuthClient.send(SessionAuthClient.request(host + odataId).header("Authorization", "Basic " + auth)
                .method("PATCH", BodyPublishers.ofString(body)));
    }
}
