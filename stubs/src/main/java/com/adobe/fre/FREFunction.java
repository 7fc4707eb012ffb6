/*
 * Stand-in for the Adobe AIR runtime's native function type, called by name from the context.
 */
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
