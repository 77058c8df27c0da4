/*
 * Wraps one rewarded-video ad unit and relays its playback events into the game's JavaScript. The
 * constructor creates the ad object and attaches the listener, so callers only need
 * loadRewardVideoAD to prefetch and showRewardVideoAD to play. The play-start, play-failure and
 * reward callbacks first copy the ad's placement, source and revenue fields into g.adData and then
 * call a matching g callback. Both the end of playback and a show with no ready ad call
 * g.onRewardVideoADLoss. Every call into script is queued with CocosHelper.runOnGameThread so that
 * it runs on the game thread rather than on the SDK's callback thread.
 */
package com.aries.fyfs.ad;

import android.app.Activity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.aries.fyfs.utils.ToastUtil;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class RewardVideoAD {
    /**
     * Created once in the constructor and reused for every load and show, so the listener set in
     * resultListener stays with it.
     */
    private ATRewardVideoAd atRewardVideoAd;

    /**
     * Kept because show needs an Activity, and because the toast shown when no ad is ready needs
     * one too.
     */
    private Activity activity;

    public RewardVideoAD(Activity activity) {
        this.activity = activity;

        atRewardVideoAd  = new ATRewardVideoAd(activity, Constants.REWARD_AD_ID);

        // Attaches the listener here so that it is in place before the first load or show call.
        resultListener();
    }

    private void resultListener() {
        atRewardVideoAd.setAdListener(new ATRewardVideoExListener() {
            // Load success and failure are not reported to the game; readiness is checked only at
            // show time through isAdReady.
            @Override
            public void onRewardedVideoAdLoaded() {

            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {

            }

            // String fields are wrapped in single quotes, while numeric and boolean ones such as
            // firm id, ecpm, index, the header-bidding flag and ecpm level go in bare. Because the
            // assignments come first in the script, g.onRewardVideoADShow already sees the updated
            // g.adData.
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo info) {
                //onRewardedVideoAdPlayStart
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.adData.ad_type=1;"+"g.adData.destoon_ad_place='"+info.getTopOnPlacementId()+"';"+"g.adData.adsource_id='"+info.getAdsourceId()+"';"+"g.adData.network_firm_id="+info.getNetworkFirmId()+";"+"g.adData.network_placement_id='"+info.getNetworkPlacementId()+"';"+"g.adData.adsource_price="+info.getEcpm()+";"+"g.adData.network_type='"+info.getAdNetworkType()+"';"+"g.adData.adsource_index="+info.getAdsourceIndex()+";"+"g.adData.adsource_isheaderbidding="+info.isHeaderBiddingAdsource()+";"+"g.adData.adunit_format='"+info.getTopOnAdFormat()+"';"+"g.adData.ecpm_level="+info.getEcpmLevel()+";"+"g.adData.precision_ecpm='"+info.getEcpmPrecision()+"';"+"g.adData.publisher_revenue='"+info.getPublisherRevenue()+"';g.onRewardVideoADShow()"));
            }

            // Sends no ad data, only g.onRewardVideoADLoss, which is the same call made when show
            // finds no ready ad.
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
                //onRewardedVideoAdPlayEnd
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.onRewardVideoADLoss()"));
            }

            // Builds the same g.adData payload as play start, with ad_type set to 1, but ends with
            // g.onRewardVideoADError instead.
            @Override
            public void onRewardedVideoAdPlayFailed(AdError error, ATAdInfo info) {
                //onRewardedVideoAdPlayFailed
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.adData.ad_type=1;"+"g.adData.destoon_ad_place='"+info.getTopOnPlacementId()+"';"+"g.adData.adsource_id='"+info.getAdsourceId()+"';"+"g.adData.network_firm_id="+info.getNetworkFirmId()+";"+"g.adData.network_placement_id='"+info.getNetworkPlacementId()+"';"+"g.adData.adsource_price="+info.getEcpm()+";"+"g.adData.network_type='"+info.getAdNetworkType()+"';"+"g.adData.adsource_index="+info.getAdsourceIndex()+";"+"g.adData.adsource_isheaderbidding="+info.isHeaderBiddingAdsource()+";"+"g.adData.adunit_format='"+info.getTopOnAdFormat()+"';"+"g.adData.ecpm_level="+info.getEcpmLevel()+";"+"g.adData.precision_ecpm='"+info.getEcpmPrecision()+"';"+"g.adData.publisher_revenue='"+info.getPublisherRevenue()+"';g.onRewardVideoADError()"));
            }

            // Starts the next load as soon as the ad closes, so an ad can be cached before the
            // next showRewardVideoAD call.
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo info) {
                //onRewardedVideoAdClosed
                //关闭后自动开始加载下次缓存
                atRewardVideoAd.load();
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo info) {

            }

            // This is the only path that calls g.onRewardVideoADComplete, and it is preceded by
            // the same g.adData fields as the other two payloads.
            @Override
            public void onReward(ATAdInfo info) {
                //onReward
                CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.adData.ad_type=1;"+"g.adData.destoon_ad_place='"+info.getTopOnPlacementId()+"';"+"g.adData.adsource_id='"+info.getAdsourceId()+"';"+"g.adData.network_firm_id="+info.getNetworkFirmId()+";"+"g.adData.network_placement_id='"+info.getNetworkPlacementId()+"';"+"g.adData.adsource_price="+info.getEcpm()+";"+"g.adData.network_type='"+info.getAdNetworkType()+"';"+"g.adData.adsource_index="+info.getAdsourceIndex()+";"+"g.adData.adsource_isheaderbidding="+info.isHeaderBiddingAdsource()+";"+"g.adData.adunit_format='"+info.getTopOnAdFormat()+"';"+"g.adData.ecpm_level="+info.getEcpmLevel()+";"+"g.adData.precision_ecpm='"+info.getEcpmPrecision()+"';"+"g.adData.publisher_revenue='"+info.getPublisherRevenue()+"';g.onRewardVideoADComplete();"));
            }

            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean success) {

            }
        });
    }

    public void loadRewardVideoAD() {
        atRewardVideoAd.load();
    }

    //展示视频
    public void showRewardVideoAD() {
        // With no cached ad, the else branch starts a load, tells the game through
        // g.onRewardVideoADLoss that nothing played, and shows a retry toast. The show does not
        // happen automatically after loading, so the caller has to call this method again.
        if(atRewardVideoAd.isAdReady()) {
            atRewardVideoAd.show(this.activity);
        } else {
            atRewardVideoAd.load();
            CocosHelper.runOnGameThread(() -> CocosJavascriptJavaBridge.evalString("g.onRewardVideoADLoss()"));
            //游戏中的Toast提示
            ToastUtil.makeShortToast(activity, "视频加载中,请稍后重试");
        }

    }
}
