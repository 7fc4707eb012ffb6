/*
 * Stand-in for the Xiaomi Mimo ad SDK's version number.
 */
package com.miui.zeus.utils;

public class k {
    private final int major;
    private final int minor;
    private final int patch;

    public k(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
