/*
 * Status codes returned by VideoAd.getStatus, which also falls back to NO_AD when no ad can be
 * queried.
 */
package com.melsatix.ad.sdk.ui;

public interface VideoStatus {
    int NO_AD = 0;//没有缓存 没有广告
    int HAVE_AD_NO_LOCAL_CACHE = 1;
    int HAVE_AD_AND_LOCAL_CACHE = 2;
}
