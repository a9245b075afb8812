// Stand-in for the Appodeal ad SDK's native ad (an ad service, not rebuilt).
package com.appodeal.ads;

public interface NativeAd {
}
