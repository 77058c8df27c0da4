/*
 * Robolectric tests that drive MainActivity, the ad classes and the download and install flow
 * against the stub SDKs, then check what reached the game. Because runOnGameThread runs at once
 * and evalString logs under its class name, the bridge's log lists every script in order. Each
 * test launches MainActivity first so its static activity reference is set before the static
 * methods are called.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.aries.fyfs.R;
import com.aries.fyfs.ad.Constants;
import com.aries.fyfs.ad.RewardVideoAD;
import com.aries.fyfs.ad.SplashADActivity;
import com.aries.fyfs.utils.DownloadUtil;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    // what the game was sent, as the Cocos stand-in logs it
    private static List<String> sent() {
        // ShadowLog keeps entries for the whole test, so each call returns every script so far;
        // installedApkFileIsDeleted clears it between steps.
        return ShadowLog.getLogsForTag("CocosJavascriptJavaBridge").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private ActivityController<MainActivity> launch() {
        // Launches through the package's launch intent, so the manifest must name MainActivity as
        // launcher; setup drives create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, app.getPackageManager().getLaunchIntentForPackage("com.aries.fyfs")).setup();
    }

    private void broadcast(Intent intent) {
        app.sendBroadcast(intent);
        // Idling the main looper delivers the broadcast to its receivers before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() {
        assertSame(app, MainApplication.getInstance());
        assertFalse(launch().get().isFinishing());
    }

    @Test
    public void splashAdReachesTheGameOnce() {
        ActivityController<MainActivity> main = launch();
        // Takes the intent MainActivity's onCreate started; with the stub SDK the splash loads,
        // shows and is dismissed during setup.
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The stub's show adds exactly one blank view to the container.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.splash_content)).getChildCount());
        assertTrue(splash.isFinishing());
        main.pause().resume().pause().resume();
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).contains("adData.destoon_ad_place='" + Constants.SPLASH_AD_ID + "'"));
        assertTrue(sent().get(0).endsWith("adData.splashADShow=true;"));
    }

    @Test
    public void noSplashAdSendsNothing() {
        ActivityController<MainActivity> main = launch();
        // Built but not set up, so no ad loads; the no-ad callback alone must finish the splash
        // and leave no script for MainActivity.
        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).get();
        splash.onNoAdError(new AdError());
        assertTrue(splash.isFinishing());
        main.pause().resume();
        assertTrue(sent().isEmpty());
    }

    @Test
    public void rewardVideoPlaysAndReloads() {
        launch();
        // Each show sends three scripts: show, complete and loss. The second show repeats the
        // first exactly, so the ad is ready again after a play.
        MainActivity.showRewardVideoAD();
        MainActivity.showRewardVideoAD();
        List<String> sent = sent();
        assertEquals(6, sent.size());
        assertTrue(sent.get(0).contains("'" + Constants.REWARD_AD_ID + "'") && sent.get(0).endsWith("g.onRewardVideoADShow()"));
        assertTrue(sent.get(1).endsWith("g.onRewardVideoADComplete();"));
        assertEquals("g.onRewardVideoADLoss()", sent.get(2));
        assertEquals(sent.subList(0, 3), sent.subList(3, 6));
    }

    @Test
    public void rewardVideoNotReadyLoads() {
        // A fresh RewardVideoAD with nothing loaded: the first show reports loss and toasts, and
        // the second show playing proves the failed attempt started a load.
        RewardVideoAD ad = new RewardVideoAD(launch().get());
        ad.showRewardVideoAD();
        assertEquals(List.of("g.onRewardVideoADLoss()"), sent());
        assertEquals("视频加载中,请稍后重试", ShadowToast.getTextOfLatestToast());
        ad.showRewardVideoAD();
        assertTrue(sent().get(1).endsWith("g.onRewardVideoADShow()"));
    }

    @Test
    public void rewardVideoPlayFailed() {
        RewardVideoAD ad = new RewardVideoAD(launch().get());
        // Fetches the listener RewardVideoAD gave the stub ad, to fire a play failure the stub
        // never raises by itself.
        ATRewardVideoExListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(ad, "atRewardVideoAd"), "listener");
        listener.onRewardedVideoAdPlayFailed(new AdError(), new ATAdInfo(Constants.REWARD_AD_ID, "RewardedVideo"));
        assertEquals(1, sent().size());
        assertTrue(sent().get(0).contains("'" + Constants.REWARD_AD_ID + "'") && sent().get(0).endsWith("g.onRewardVideoADError()"));
    }

    @Test
    public void downloadReportsProgress() {
        launch();
        MainActivity.downloadApk("http://localhost/a.apk", "a.apk");
        DownloadManager.Request request = shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0);
        shadowOf(request).setBytesSoFar(50);
        // The test expects progress of bytesSoFar over totalSize: totals of -1 and 0 send nothing,
        // and 200 gives 50 / 200 = 0.25, the only script sent.
        for (long total : new long[] {-1, 0, 200}) {
            shadowOf(request).setTotalSize(total);
            // A child of the watched my_downloads URI, reaching the observer because it was
            // registered for descendants.
            app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/0"), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("g.deviceData.downloadAPKProgress=0.25"), sent());
    }

    @Test
    public void finishedDownloadsOpenTheirOwnInstaller() {
        launch();
        MainActivity.downloadApk("http://localhost/a.apk", "a.apk");
        MainActivity.downloadApk("http://localhost/b.apk", "b.apk");
        // The shadow DownloadManager numbers requests from 0, so ids 0 and 1 are a.apk and b.apk,
        // and each must open its own file.
        for (long id = 0; id < 2; id++) {
            broadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            assertEquals("下载完毕...", ShadowToast.getTextOfLatestToast());
            Intent installer = shadowOf(app).getNextStartedActivity();
            assertEquals(Uri.fromFile(DownloadUtil.getFilePath(id == 0 ? "a.apk" : "b.apk")), installer.getData());
            assertEquals("application/vnd.android.package-archive", installer.getType());
        }
    }

    @Test
    public void installedApkFileIsDeleted() throws Exception {
        launch();
        // Records a.apk as the install in progress; the file is created afterwards so the receiver
        // has something to delete.
        DownloadUtil.installApk(app, "a.apk");
        File apk = DownloadUtil.getFilePath("a.apk");
        assertTrue(apk.createNewFile());
        // A package being added both deletes the recorded APK and tells the game to refresh.
        broadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertEquals(List.of("g.onRefreshComplete()"), sent());
        assertFalse(apk.exists());
        ShadowLog.clear();
        assertTrue(apk.createNewFile());
        // A package being removed deletes the file too but sends the game nothing.
        broadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertFalse(apk.exists());
        assertTrue(sent().isEmpty());
    }
}
