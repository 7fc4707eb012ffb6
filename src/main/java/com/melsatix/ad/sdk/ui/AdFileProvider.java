package com.melsatix.ad.sdk.ui;

import android.support.v4.content.FileProvider;

/**
 * 这里继承自兼容库中FileProvider.
 */

public class AdFileProvider extends FileProvider {
}
