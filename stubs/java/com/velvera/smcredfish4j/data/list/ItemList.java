/* Replacement for the Redfish client library: a list of resources built from a JSON array, links or
 * items read in place. */
package com.velvera.smcredfish4j.data.list;

import com.fasterxml.jackson.databind.JsonNode;
import com.velvera.smcredfish4j.connect.client.SessionAuthClient;
import com.velvera.smcredfish4j.data.Resource;

import java.util.ArrayList;
import java.util.function.Supplier;

public class ItemList<T extends Resource> extends ArrayList<T> {
    private final transient SessionAuthClient client;
    private final transient JsonNode array;
    private final transient Supplier<T> type;

    public ItemList(SessionAuthClient client, JsonNode array, Supplier<T> type) {
        this.client = client;
        this.array = array;
        this.type = type;
    }

    public void initialize() {
        for (JsonNode item : array) {
            add(Resource.create(type, client, item));
        }
    }
}
