// Stand-in for the IronSource ad SDK (an ad service, not rebuilt), under the short member names the app calls: it never
// has an interstitial or a rewarded video ready.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.t1.l;

public class IronSource {

    public enum AD_UNIT { INTERSTITIAL, REWARDED_VIDEO }

    /** Initializes the SDK. */
    public static void a(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    /** Loads an interstitial. */
    public static void i() {
    }

    /** Whether an interstitial is ready. */
    public static boolean e() {
        return false;
    }

    /** Shows the interstitial. */
    public static void w() {
    }

    /** Sets the interstitial listener. */
    public static void o(l listener) {
    }

    /** Whether a rewarded video is available. */
    public static boolean f() {
        return false;
    }

    /** Shows the rewarded video. */
    public static void x() {
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
    }
}
