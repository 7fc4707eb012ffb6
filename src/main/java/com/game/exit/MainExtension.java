/*
 * Extension entry point whose createContext returns a new MainContext on each call. dispose only
 * logs and initialize does nothing.
 */
package com.game.exit;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class MainExtension implements FREExtension {

    @Override
    public FREContext createContext(String extId) {
        System.out.println("成功进入createContext方法--------WB");
        return new MainContext();
    }

    @Override
    public void dispose() {
        System.out.println("成功进入Jar包方法--------WB");
    }

    @Override
    public void initialize() {

    }

}
