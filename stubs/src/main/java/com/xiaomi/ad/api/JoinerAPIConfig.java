/*
 * Stand-in for the Xiaomi Mimo ad SDK's plugin API level.
 */
package com.xiaomi.ad.api;

public class JoinerAPIConfig {
    public static final int API_VERSION = 1;
}
