/* Replacement for the Redfish client library: the base of every resource, read from its JSON; a
 * missing property gives null. */
package com.velvera.smcredfish4j.data;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.attr.ODataBasic;
import com.velvera.smcredfish4j.data.attr.Status;

import java.util.function.Supplier;

public class Resource {
    protected SessionAuthClient client;
    protected String odataId;
    protected JsonNode json;

    /**
     * A resource of that type from a link ({"@odata.id": ...}) to be linked, or an item read in place.
     */
    public static <T extends Resource> T create(Supplier<T> type, SessionAuthClient client, JsonNode json) {
        T resource = type.get();
        resource.client = client;
        resource.odataId = json.path("@odata.id").asText();
        resource.json = json;
        return resource;
    }

    public void link() throws Exception {
        json = client.get(odataId);
    }

    protected <T> T get(String name, Class<T> type) {
        return SessionAuthClient.MAPPER.convertValue(json.get(name), type);
    }

    protected <T extends Resource> T follow(JsonNode parent, String name, Supplier<T> type) {
        JsonNode link = parent.get(name);
        return link == null ? null : create(type, client, link);
    }

    public ODataBasic getODataBasic() {
        return new ODataBasic(get("Name", String.class));
    }

    public Status getStatus() {
        return new Status(json.path("Status").path("State").textValue());
    }
}
