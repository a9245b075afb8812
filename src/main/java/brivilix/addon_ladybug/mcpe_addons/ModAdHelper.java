/*
 * Static helper shared by every screen. It holds SDK keys, the selected mod number and image URLs,
 * and it wraps ad display and image loading. openActivityWithAd counts navigations and on every
 * third one tries an IronSource interstitial, then Appodeal, then plain navigation; when an ad is
 * shown, the target activity is started from its callbacks. loadNativeAd caches one Appodeal
 * native ad and adds it to a given container once loaded. initSdks must run before these, as the
 * splash screen does.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.widget.ImageView;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.NativeAd;
import com.appodeal.ads.NativeCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.bumptech.glide.Glide;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.onesignal.OneSignal;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ModAdHelper {


    public static String appodealKey = "";
    public static String ironSourceKey = "";
    public static String appCenterSecret = "";
    /**
     * Replaced by each loadNativeAd call and again by every native load callback.
     */
    public static List<NativeAd> nativeAds;
    /**
     * Set from 1 to 4 by the menu and read by the versions screen. As a static field it lasts
     * between activities but not across process restarts.
     */
    public static int selectedMod;

    public static String guideUrl = decodeBase64("");
    public static String modAssetName = "";
    public static String fourthModAssetName = "";


    // Shows an interstitial on every (interstitialInterval + 1)-th navigation, otherwise opens the activity directly
    public static void openActivityWithAd(Context from, Class to) {
        // Starting from 0 with interval 2: the first call navigates and makes the counter 1, the
        // second makes it 2, and the third matches, resets to 0 and tries an ad.
        if(interstitialCounter==interstitialInterval) {
            interstitialCounter = 0;
            if (IronSource.isInterstitialReady()) {
                IronSource.showInterstitial();
                // The listener is registered after showInterstitial and replaces any earlier one.
                // Here navigation waits until the ad closes or fails to show.
                IronSource.setInterstitialListener(new InterstitialListener() {
                    @Override
                    public void onInterstitialAdClicked() {

                    }

                    @Override
                    public void onInterstitialAdShowFailed(IronSourceError error) {
                        IronSource.loadInterstitial();
                        from.startActivity(new Intent(from, to));
                    }

                    @Override
                    public void onInterstitialAdLoadFailed(IronSourceError error) {

                    }

                    @Override
                    public void onInterstitialAdReady() {

                    }

                    @Override
                    public void onInterstitialAdOpened() {

                    }

                    @Override
                    public void onInterstitialAdClosed() {
                        from.startActivity(new Intent(from, to));
                    }

                    @Override
                    public void onInterstitialAdShowSucceeded() {

                    }
                });
            } else {
                if (Appodeal.isLoaded(Appodeal.INTERSTITIAL)) {
                    // The cast requires from to be an Activity, or a ClassCastException is thrown.
                    Appodeal.show((Activity) from, Appodeal.INTERSTITIAL);

                    Appodeal.setInterstitialCallbacks(new InterstitialCallbacks() {
                        @Override
                        public void onInterstitialLoaded(boolean isPrecache) {

                        }

                        @Override
                        public void onInterstitialFailedToLoad() {
                            // In the Appodeal branch, only a load failure or a close starts the
                            // target activity.
                            from.startActivity(new Intent(from, to));
                        }

                        @Override
                        public void onInterstitialShown() {

                        }

                        @Override
                        public void onInterstitialShowFailed() {

                        }

                        @Override
                        public void onInterstitialClicked() {

                        }

                        @Override
                        public void onInterstitialClosed() {
                            from.startActivity(new Intent(from, to));
                        }

                        @Override
                        public void onInterstitialExpired() {

                        }
                    });
                } else {
                    // Neither network has an ad ready, so navigation happens at once. The counter
                    // stays at the 0 it was reset to.
                    from.startActivity(new Intent(from, to));
                }
            }
        } else {
            from.startActivity(new Intent(from,to));
            // The counter advances only on calls that do not reach the ad branch.
            interstitialCounter++;
        }
    }

    public static void loadNativeAd(Context context, NativeAdViewContentStream nativeAdsContainer) {
        nativeAds = new ArrayList<>();
        // With auto-cache off, each cache call requests exactly one native load.
        Appodeal.setAutoCache(Appodeal.NATIVE,false);
        Appodeal.cache((Activity) context,Appodeal.NATIVE);
        // The callbacks are set globally, so when onCreate calls this twice, the later container's
        // callback is the one that receives loads.
        Appodeal.setNativeCallbacks(new NativeCallbacks() {
            @Override
            public void onNativeLoaded() {
                // Asks for at most one ad; get(0) expects the list to hold at least one when the
                // load callback fires.
                nativeAds = Appodeal.getNativeAds(1);
                NativeAdViewContentStream stream = new NativeAdViewContentStream(context,nativeAds.get(0));
                nativeAdsContainer.addView(stream);
            }

            @Override
            public void onNativeFailedToLoad() {

            }

            @Override
            public void onNativeShown(NativeAd nativeAd) {

            }

            @Override
            public void onNativeShowFailed(NativeAd nativeAd) {

            }

            @Override
            public void onNativeClicked(NativeAd nativeAd) {

            }

            @Override
            public void onNativeExpired() {

            }
        });
    }

    public static int interstitialCounter = 0;
    public static int interstitialInterval = 2;

    public static void initSdks(Context context) {

        Appodeal.disableLocationPermissionCheck();
        // The OR-ed flags initialize interstitial, rewarded video and native ads in one call.
        Appodeal.initialize((Activity) context,appodealKey,Appodeal.INTERSTITIAL|Appodeal.REWARDED_VIDEO|Appodeal.NATIVE);

        OneSignal.Builder builder = OneSignal.startInit(context);
        // Notifications that arrive while the app is in the foreground are still shown as system
        // notifications.
        builder.inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification);
        builder.unsubscribeWhenNotificationsAreDisabled(true);
        builder.init();

        IronSource.init((Activity)context ,ironSourceKey,IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO);




    }

    public static String[] modImageUrls = {decodeBase64(""),decodeBase64(""),decodeBase64(""),decodeBase64("")}; // Base64-encoded mod image URLs shown on the main menu


    public static String decodeBase64(String base64) {
        // Base64.DEFAULT accepts standard Base64 with line breaks. Malformed input throws
        // IllegalArgumentException, and for the static fields that happens during class
        // initialization.
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }




    public static void loadImage(Context context,String url,ImageView view) {
        // Glide loads the image asynchronously and ties the request to the lifecycle of the given
        // context.
        Glide.with(context).load(url).into(view);
    }

}
