// Stand-in for the Tappx ad SDK's ad request.
package com.tappx.sdk.android;

public class AdRequest {

    public AdRequest useTestAds(boolean testAds) {
        return this;
    }
}
