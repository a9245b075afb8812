// Stand-in for the IronSource ad SDK's interstitial listener (an ad service, not rebuilt), under the names the app overrides.
package com.ironsource.mediationsdk.t1;

import com.ironsource.mediationsdk.q1.c_2;

public interface l {
    void onInterstitialAdClicked();

    /** The interstitial failed to load. */
    void a(c_2 error);

    /** The interstitial failed to show. */
    void e(c_2 error);

    void c();

    void g();

    /** The interstitial was closed. */
    void f();

    void j();
}
