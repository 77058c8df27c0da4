// Stand-in for the Cocos Creator engine's script bridge: no JavaScript engine, it logs what the game is sent.
package com.cocos.lib;

import android.util.Log;

public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        Log.i("CocosJavascriptJavaBridge", script);
    }
}
