/*
 * Registers the app with the WeChat OpenSDK: regToWX creates the API object with signature
 * checking on, then registers the app id.
 */
package com.aries.fyfs.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WechatUtil {
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void regToWX(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
    }
}
