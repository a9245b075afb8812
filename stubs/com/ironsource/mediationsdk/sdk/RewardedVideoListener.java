// Stand-in for the IronSource ad SDK's rewarded-video listener (an ad service, not rebuilt), under the names the app overrides.
package com.ironsource.mediationsdk.sdk;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;

public interface RewardedVideoListener {
    void onRewardedVideoAdShowFailed(IronSourceError error);

    void m();

    void onRewardedVideoAvailabilityChanged(boolean available);

    void n(Placement placement);

    void onRewardedVideoAdOpened();

    void onRewardedVideoAdClosed();

    void s(Placement placement);

    void d();
}
