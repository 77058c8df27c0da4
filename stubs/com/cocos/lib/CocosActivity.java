// Stand-in for the Cocos Creator engine's activity, the game's host: a plain Activity, no engine.
package com.cocos.lib;

import android.app.Activity;

public class CocosActivity extends Activity {
}
