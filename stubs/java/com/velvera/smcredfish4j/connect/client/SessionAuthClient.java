/* Replacement for the Redfish client library: a Redfish session on a BMC over HTTPS, trusting any
 * certificate and host name as BMCs use self-signed ones. */
package com.velvera.smcredfish4j.connect.client;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509ExtendedTrustManager;

public class SessionAuthClient {
    public static final ObjectMapper MAPPER = new ObjectMapper();
    private static final HttpClient HTTP = HttpClient.newBuilder().sslContext(trustAll()).build();
    private static final String SESSIONS = "/redfish/v1/SessionService/Sessions";

    private final String baseUrl;
    private String token;
    private String location;

    /**
     * Opens a session on the BMC at baseUrl ("https://" + address[:port]).
     */
    public SessionAuthClient(String baseUrl, String username, String password) throws Exception {
        this.baseUrl = baseUrl;
        String login = MAPPER.createObjectNode().put("UserName", username).put("Password", password).toString();
        HttpResponse<String> response = send(request(baseUrl + SESSIONS).POST(BodyPublishers.ofString(login)));
        token = response.headers().firstValue("X-Auth-Token").orElse(null);
        location = response.headers().firstValue("Location").orElse(null);
    }

    public JsonNode get(String odataId) throws Exception {
        return MAPPER.readTree(send(request(baseUrl + odataId).header("X-Auth-Token", token)).body());
    }

    public void logoutSession() throws Exception {
        if (location == null) return;
        send(request(baseUrl + location).header("X-Auth-Token", token).DELETE());
        location = null;
    }

    public static HttpRequest.Builder request(String url) {
        return HttpRequest.newBuilder(URI.create(url)).header("Content-Type", "application/json");
    }

    /**
     * Sends the request; an answer of 400 or more throws with its status.
     */
    public static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        HttpResponse<String> response = HTTP.send(request.build(), BodyHandlers.ofString());
        if (response.statusCode() >= 400) {
            throw new IOException("HTTP " + response.statusCode() + " from " + response.request().method() + " " + response.uri());
        }
        return response;
    }

    private static SSLContext trustAll() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[] {new X509ExtendedTrustManager() {
                public void checkClientTrusted(X509Certificate[] chain, String authType) {}
                public void checkServerTrusted(X509Certificate[] chain, String authType) {}
                public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) {}
                public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) {}
                public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {}
                public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) {}
                public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
            }}, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
