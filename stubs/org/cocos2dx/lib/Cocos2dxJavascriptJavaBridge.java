// Stand-in for the game engine's JavaScript bridge (the engine is not rebuilt here): each script
// that the game's JavaScript is handed is written to the log under the tag Cocos2dxJS.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJS";

    public static void evalString(String value) {
        Log.i(TAG, value);
    }
}
