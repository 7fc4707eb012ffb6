/*
 * Gives the extension context one function, UMAnalyticsActivate, stored under its NAME;
 * getFunctions builds a new map on each call, and dispose does nothing.
 */
package com.fenleren.umeng.umanalytics;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class MainContext extends FREContext {

	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put(UMAnalyticsActivate.NAME, new UMAnalyticsActivate());
		return functions;
	}

	@Override
	public void dispose() {
	}

}
