/*
 * Service contract with one method that takes a string and returns a string.
 */
package com.mycompany.smciredfishvsphereclientpluginforhtml5.services;

public interface EchoService {
    public String echo(String foo);
}
