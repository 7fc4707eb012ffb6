/*
 * Stand-in for the Xiaomi Mimo ad SDK's plugin update info: keeps what it is given.
 */
package com.miui.zeus.pm.manager;

import com.miui.zeus.utils.k;

/**
 * Keeps the eight constructor values unchanged in public final fields.
 */
public class PluginUpdaterInfo {
    public final String name;
    public final k version;
    public final int apiVersion;
    public final String updateUrl;
    public final String updateKey;
    public final String md5;
    public final String signature;
    public final boolean forceUpdate;

    public PluginUpdaterInfo(String name, k version, int apiVersion, String updateUrl, String updateKey,
                             String md5, String signature, boolean forceUpdate) {
        this.name = name;
        this.version = version;
        this.apiVersion = apiVersion;
        this.updateUrl = updateUrl;
        this.updateKey = updateKey;
        this.md5 = md5;
        this.signature = signature;
        this.forceUpdate = forceUpdate;
    }
}
