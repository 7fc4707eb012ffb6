/*
 * Stand-in for the Xiaomi Mimo ad SDK's ad request, sent to the plugin as JSON text.
 */
package com.xiaomi.ad.common.api;

import org.json.JSONObject;

public class AdRequest {
    public String upId;
    public int adCount;

    @Override
    public String toString() {
        return "{\"upId\":" + JSONObject.quote(upId) + ",\"adCount\":" + adCount + "}";
    }
}
