// Stand-in for the TopOn ad SDK's ad data: its placement and format; no network, so the network's fields are zero or empty.
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final String format;

    public ATAdInfo(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public String getTopOnPlacementId() { return placementId; }
    public String getTopOnAdFormat() { return format; }
    public String getAdsourceId() { return ""; }
    public int getNetworkFirmId() { return 0; }
    public String getNetworkPlacementId() { return ""; }
    public double getEcpm() { return 0; }
    public String getAdNetworkType() { return ""; }
    public int getAdsourceIndex() { return 0; }
    public boolean isHeaderBiddingAdsource() { return false; }
    public int getEcpmLevel() { return 0; }
    public String getEcpmPrecision() { return ""; }
    public double getPublisherRevenue() { return 0; }
}
