/*
 * Hosts the game and links it to ads and APK downloads. onCreate keeps a static reference to
 * itself and opens SplashADActivity only on a fresh start, not on recreation. It loads the first
 * reward video and registers InstallReceiver for package added, removed and replaced broadcasts,
 * which onDestroy unregisters. onResume hands any splash script left in
 * MainApplication.splashAdInfo to the game once. The static methods, called by the game, use the
 * stored activity, so onCreate must have run first.
 */
package com.cocos.game;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.aries.fyfs.ad.RewardVideoAD;
import com.aries.fyfs.ad.SplashADActivity;
import com.aries.fyfs.receiver.InstallReceiver;
import com.aries.fyfs.utils.DownloadUtil;
import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class MainActivity extends CocosActivity {
    /**
     * Empty until DownloadUtil.installApk stores the name of the APK it opened.
     */
    public static String installName = "";

    private static MainActivity activity;

    private RewardVideoAD rewardVideoAD;

    private InstallReceiver installReceiver = new InstallReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        if (savedInstanceState == null) {
            startActivity(new Intent(this, SplashADActivity.class));
        }
        rewardVideoAD = new RewardVideoAD(this);
        rewardVideoAD.loadRewardVideoAD();

        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: URI, so the filter matches them only with this
        // scheme.
        filter.addDataScheme("package");
        registerReceiver(installReceiver, filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String adInfo = MainApplication.getInstance().splashAdInfo;
        if (adInfo != null) {
            // Cleared before the script runs, so later resumes send nothing; two pause and resume
            // cycles still give one script.
            MainApplication.getInstance().splashAdInfo = null;
            CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString(adInfo));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(installReceiver);
    }

    //游戏调用: 展示激励视频
    public static void showRewardVideoAD() {
        // Runs the show on the UI thread, whatever thread the game calls from.
        activity.runOnUiThread(() -> activity.rewardVideoAD.showRewardVideoAD());
    }

    //游戏调用: 下载APK
    public static void downloadApk(String url, String name) {
        DownloadUtil.downloadApk(activity, url, name);
    }
}
