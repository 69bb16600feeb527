// Stand-in for the Tappx ad SDK's banner: a plain empty View that shows no ad and reaches no network.
package com.tappx.sdk.android;

import android.content.Context;
import android.view.View;

public class TappxBanner extends View {

    public enum AdSize { SMART_BANNER, BANNER_320x50 }

    public TappxBanner(Context context, String appKey) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setRefreshTimeSeconds(int seconds) {
    }

    public void setEnableAutoRefresh(boolean enabled) {
    }

    public void loadAd(AdRequest request) {
    }
}
