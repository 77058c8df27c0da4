/*
 * Reacts to package broadcasts. For an added package it tells the game through
 * g.onRefreshComplete. For added, removed or replaced packages it deletes the file that
 * DownloadUtil.getFilePath resolves for MainActivity.installName, unless that name is empty.
 */
package com.aries.fyfs.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.aries.fyfs.utils.DownloadUtil;
import com.cocos.game.MainActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class InstallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The three action checks are independent ifs, but an intent carries one action, so at
        // most one branch runs.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.onRefreshComplete()"));
            // An empty installName means no APK is pending, so nothing is deleted.
            if (!MainActivity.installName.equals("")) {
                DownloadUtil.getFilePath(MainActivity.installName).delete();
            }
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            if (!MainActivity.installName.equals("")) {
                DownloadUtil.getFilePath(MainActivity.installName).delete();
            }
        }
        if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            if (!MainActivity.installName.equals("")) {
                DownloadUtil.getFilePath(MainActivity.installName).delete();
            }
        }
    }
}
