/*
 * Stand-in for the Adobe AIR runtime's activity wrapper: only the two callback types that
 * LifeCycle combines.
 */
package com.adobe.air;

public class AndroidActivityWrapper {
    public interface ActivityResultCallback {
    }

    public interface StateChangeCallback {
    }
}
