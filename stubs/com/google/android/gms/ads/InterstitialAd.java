// Stand-in for the ad SDK's interstitial ad, an ad service that is not rebuilt here: it keeps the
// unit id and the request it is given, fetches nothing and shows no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdRequest request;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Only stores the request; the SDK's loadAd fetches an ad to show later.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void show() {
    }
}
