// Stand-in for the TopOn ad SDK's splash: no ad network; a load is ready at once, a show puts a blank view in the container and is dismissed.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ready = true;
        listener.onAdLoaded();
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        container.addView(new View(activity));
        ATAdInfo info = new ATAdInfo(placementId, "Splash");
        listener.onAdShow(info);
        listener.onAdDismiss(info);
    }

    public void onDestory() {
    }
}
