/*
 * Application subclass that, at process start, keeps itself as a static singleton and sets up
 * WeChat registration, the device-ID library, AnyThink ads and Umeng analytics before any activity
 * is created.
 */
package com.cocos.game;

import android.app.Application;

import com.anythink.core.api.ATSDK;
import com.aries.fyfs.ad.Constants;
import com.aries.fyfs.utils.WechatUtil;
import com.bun.miitmdid.core.JLibrary;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MainApplication extends Application {

    /**
     * Stays null until onCreate runs, so getInstance returns null before that.
     */
    private static MainApplication instance;

    public String splashAdInfo;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        WechatUtil.regToWX(this);
        JLibrary.InitEntry(this);
        ATSDK.integrationChecking(getApplicationContext());
        ATSDK.init(getApplicationContext(), Constants.APP_ID, Constants.APP_KEY);

        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","2",UMConfigure.DEVICE_TYPE_PHONE,"YOUR_UMENG_PUSH_SECRET");
        UMConfigure.setLogEnabled(true);
        // AUTO mode lets Umeng record page views without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }
}
