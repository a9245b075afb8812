// Stand-in for the IronSource ad SDK's interstitial listener (an ad service, not rebuilt), with the callbacks the app overrides.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;

public interface InterstitialListener {
    void onInterstitialAdClicked();

    void onInterstitialAdShowFailed(IronSourceError error);

    void onInterstitialAdLoadFailed(IronSourceError error);

    void onInterstitialAdReady();

    void onInterstitialAdOpened();

    void onInterstitialAdClosed();

    void onInterstitialAdShowSucceeded();
}
