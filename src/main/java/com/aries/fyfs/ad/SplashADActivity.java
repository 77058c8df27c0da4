/*
 * Full-screen activity that shows one splash ad and then closes itself. onCreate shows a cached ad
 * or starts a load, and onAdLoaded shows the ad once it arrives. A load error and the ad's
 * dismissal both end the activity through jumpToMainActivity. When the ad appears, onAdShow builds
 * a script describing it and stores it on the MainApplication instance for later use.
 */
package com.aries.fyfs.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.aries.fyfs.R;
import com.cocos.game.MainApplication;

public class SplashADActivity extends Activity implements ATSplashAdListener {
    private static String VERSION_KEY = "version_key";

    private FrameLayout content = null;

    private ATSplashAd atSplashAd = null;

    /**
     * Holds the script built in onAdShow, and stays empty if no ad is shown.
     */
    private String adInfo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_ad);
        content = this.findViewById(R.id.splash_content);

        //展示开屏
        atSplashAd = new ATSplashAd(this, Constants.SPLASH_AD_ID, this);
        // A ready ad is shown at once; otherwise loadAd starts a fetch and onAdLoaded shows the
        // result.
        if(atSplashAd.isAdReady()){
            atSplashAd.show(this, content);
        }else{
            atSplashAd.loadAd();
        }
    }

    @Override
    public void onAdLoaded() {
        atSplashAd.show(this, content);
    }

    @Override
    public void onNoAdError(AdError adError) {
        // With no ad available, the activity finishes straight away instead of waiting.
        jumpToMainActivity();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        // The try/catch makes the script work whether or not g exists yet: it falls back to an
        // empty object, so isJSB and splashADShow=true can be set even before the game defines g.
        // The script is only stored here, never evaluated.
        adInfo = "try{var adData = g?g.adData:{};}catch(error){adData={}}adData.isJSB=true;"+"adData.destoon_ad_place='"+atAdInfo.getTopOnPlacementId()+"';"+"adData.adsource_id='"+atAdInfo.getAdsourceId()+"';"+"adData.network_firm_id="+atAdInfo.getNetworkFirmId()+";"+"adData.network_placement_id='"+atAdInfo.getNetworkPlacementId()+"';"+"adData.adsource_price="+atAdInfo.getEcpm()+";"+"adData.network_type='"+atAdInfo.getAdNetworkType()+"';"+"adData.adsource_index="+atAdInfo.getAdsourceIndex()+";"+"adData.adsource_isheaderbidding="+atAdInfo.isHeaderBiddingAdsource()+";"+"adData.adunit_format='"+atAdInfo.getTopOnAdFormat()+"';"+"adData.ecpm_level="+atAdInfo.getEcpmLevel()+";"+"adData.precision_ecpm='"+atAdInfo.getEcpmPrecision()+"';"+"adData.publisher_revenue='"+atAdInfo.getPublisherRevenue()+"';"+"adData.splashADShow=true;";

        MainApplication.getInstance().splashAdInfo = adInfo;
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {

    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo) {
        jumpToMainActivity();
    }

    public void jumpToMainActivity() {
        // Only finishes this activity; nothing new is started from here.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the splash ad object if onCreate got as far as creating it.
        if (atSplashAd != null) {
            atSplashAd.onDestory();
        }
    }
}
