package com.game.exit;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

/**
 * Extension context; its one function, "GameExit", shows the exit dialog.
 */
public class MainContext extends FREContext {

    @Override
    public Map<String, FREFunction> getFunctions() {
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
        // The key "GameExit" is the name callers use to find this function, so it must not change.
        functions.put("GameExit", new GameExit());
        return functions;
    }

    @Override
    public void dispose() {
    }

}
