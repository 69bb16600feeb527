// Stand-in for the AppBrain ad SDK's interstitial: it shows no ad and reaches no network. A preloaded
// interstitial "shows" and closes at once; one not preloaded is not shown.
package com.appbrain;

import android.app.Activity;
import android.content.Context;

public class InterstitialBuilder {

    private Runnable onDone;
    private Activity finishOnExit;
    private boolean preloaded;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public InterstitialBuilder setOnDoneCallback(Runnable onDone) {
        this.onDone = onDone;
        return this;
    }

    public InterstitialBuilder setFinishOnExit(Activity activity) {
        this.finishOnExit = activity;
        return this;
    }

    public InterstitialBuilder preload(Context context) {
        preloaded = true;
        return this;
    }

    /** Returns whether the interstitial was shown. */
    public boolean show(Context context) {
        if (!preloaded) {
            return false;
        }
        preloaded = false;
        if (onDone != null) {
            onDone.run();
        }
        if (finishOnExit != null) {
            finishOnExit.finish();
        }
        return true;
    }
}
