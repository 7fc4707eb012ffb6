/*
 * Native function registered under NAME that logs the call and runs the analytics setup through
 * UMAnalyticsManage.Init. It ignores args and returns null.
 */
package com.fenleren.umeng.umanalytics;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class UMAnalyticsActivate implements FREFunction  {

	public static final String NAME = "UMAnalyticsActivate";
		
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i(MainExtension.LogTag, "UMAnalyticsActivate called");
		UMAnalyticsManage.Init(ctx);
		return null;
	}

}
