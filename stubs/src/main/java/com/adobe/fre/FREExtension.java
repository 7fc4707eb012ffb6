/*
 * Stand-in for the Adobe AIR runtime's extension entry point (the runtime is not served by any
 * registry). The runtime creates the extension, calls initialize(), then createContext(type).
 */
package com.adobe.fre;

public interface FREExtension {
    void initialize();

    FREContext createContext(String type);

    void dispose();
}
