/*
 * Holds the TopOn app id and key and the reward and splash placement ids that the ad code loads
 * under.
 */
package com.aries.fyfs.ad;

public class Constants {
    public static final String APP_ID = "YOUR_TOPON_APP_ID";
    public static final String APP_KEY = "YOUR_TOPON_APP_KEY";
    public static final String REWARD_AD_ID = "YOUR_TOPON_REWARD_PLACEMENT_ID";
    public static final String SPLASH_AD_ID = "YOUR_TOPON_SPLASH_PLACEMENT_ID";
}
