/*
 * Stand-in for a server's BMC, which can't be had here: a plain HTTPS Redfish server over a JSON
 * data file (one object keyed by @odata.id), enough for the plug-in's code to run. Its self-signed
 * key is stubs/bmc/bmc.p12, made once with keytool, password "changeit".
 *   Bmc PORT USER PASSWORD [DATA_FILE]   (default data file stubs/bmc/redfish.json)
 */
package stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class Bmc {
    private static final String SESSIONS = "/redfish/v1/SessionService/Sessions";
    private static final char[] KEY_PASSWORD = "changeit".toCharArray();
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static void main(String[] args) throws Exception {
        HttpsServer server = start(Integer.parseInt(args[0]), args[1], args[2], args.length > 3 ? args[3] : "stubs/bmc/redfish.json");
        System.out.println("BMC stand-in on https://127.0.0.1:" + server.getAddress().getPort());
    }

    /**
     * Starts the BMC on port (0 for a free one) and returns it running.
     */
    public static HttpsServer start(int port, String user, String password, String dataFile) throws Exception {
        ObjectNode data = (ObjectNode) MAPPER.readTree(new File(dataFile));
        Map<String, String> sessions = new HashMap<>();
        String basic = "Basic " + Base64.getEncoder().encodeToString((user + ":" + password).getBytes(StandardCharsets.UTF_8));

        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream("stubs/bmc/bmc.p12")) {
            keyStore.load(in, KEY_PASSWORD);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, KEY_PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String token = exchange.getRequestHeaders().getFirst("X-Auth-Token");
            JsonNode body = MAPPER.readTree(exchange.getRequestBody());
            JsonNode answer = null;
            int status = 200;
            if (method.equals("POST") && path.equals(SESSIONS)) {
                status = 401;
                if (user.equals(body.path("UserName").asText()) && password.equals(body.path("Password").asText())) {
                    String location = SESSIONS + "/" + UUID.randomUUID();
                    // Sessions here stay valid until deleted, whereas a Redfish service ends a
                    // session that has been idle longer than the session service's timeout.
                    sessions.put(location, UUID.randomUUID().toString());
                    exchange.getResponseHeaders().add("X-Auth-Token", sessions.get(location));
                    exchange.getResponseHeaders().add("Location", location);
                    // A created session gets only the token and Location headers and an empty
                    // body, whereas a Redfish service also returns the new session resource in the
                    // response body.
                    status = 201;
                }
            } else if (!sessions.containsValue(token) && !basic.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                // Every request except session creation needs a live session token or the Basic
                // credentials, the service root included, whereas a Redfish service answers the
                // service root without authentication.
                status = 401;
            } else if (method.equals("DELETE") && path.startsWith(SESSIONS + "/")) {
                status = sessions.remove(path) == null ? 404 : 204;
            } else if (!data.has(path)) {
                status = 404;
            } else if (method.equals("GET")) {
                answer = data.get(path);
            } else if (method.equals("PATCH")) {
                merge((ObjectNode) data.get(path), body);
                answer = data.get(path);
            } else {
                status = 405;
            }
            byte[] bytes = answer == null ? new byte[0] : MAPPER.writeValueAsBytes(answer);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    /**
     * Merges patch into target, objects key by key.
     */
    private static void merge(ObjectNode target, JsonNode patch) {
        for (Map.Entry<String, JsonNode> field : patch.properties()) {
            JsonNode old = target.get(field.getKey());
            if (old instanceof ObjectNode && field.getValue().isObject()) {
                merge((ObjectNode) old, field.getValue());
            } else {
                target.set(field.getKey(), field.getValue());
            }
        }
    }
}
