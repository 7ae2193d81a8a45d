/*
 * Declares two actions on an arbitrary object, the second reporting a boolean outcome.
 */
package com.mycompany.smciredfishvsphereclientpluginforhtml5.services;

public interface SampleActionService {
    
    public void sampleAction1(Object foo);
    public boolean sampleAction2(Object foo);
}
