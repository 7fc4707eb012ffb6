/*
 * Entry point for the AIR native extension: it creates one MainContext on the first createContext
 * call and returns that same context for every later extId.
 */
package com.fenleren.umeng.umanalytics;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MainExtension implements FREExtension{  
    public static final String LogTag = "ane_debug"; 
	
    private MainContext ctx;  
    public void initialize() {  
    }  
    public FREContext createContext(String extId) {  
        if (ctx == null) {  
            ctx = new MainContext();  
        }  
        return ctx;  
    }  
    public void dispose() {  
    }  

}
