/*
 * Implements the echo contract by handing back its argument unchanged, null included.
 */
package com.mycompany.smciredfishvsphereclientpluginforhtml5.services;

public class EchoServiceImpl implements EchoService {
    
    // Implement service interface:
    @Override
    public String echo(String foo) {
        return foo;
    }
    
}
