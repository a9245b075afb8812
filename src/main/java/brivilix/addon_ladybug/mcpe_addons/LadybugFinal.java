/*
 * Shows the final screen: a native ad, preview images, and on creation a dialog offering to open
 * this app's store page. sTARTmCPE asks the user to watch an ad. On confirmation it shows an
 * IronSource rewarded video if one is ready, else an Appodeal one. The launch dialog opens when
 * the video closes or fails to show, or at once if neither network is ready. showLaunchDialog
 * checks whether the game package is installed. If it is, it offers to launch it; otherwise it
 * offers the game's store page. The dialog field holds the last launch dialog, which its buttons
 * dismiss.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ui.dialog.prompt.PromptDialog;
import ui.dialog.prompt.PromptDialogBuilder;
import ui.dialog.prompt.PromptDialogListener;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.RewardedVideoCallbacks;
import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

public class LadybugFinal extends AppCompatActivity {

    /**
     * launcherAdView holds the screen's native ad. dialogAdView is set only in showLaunchDialog's
     * not-installed branch.
     */
    NativeAdViewContentStream launcherAdView, dialogAdView;
    AlertDialog dialog;

    /**
     * Asks the package manager for the package info. NameNotFoundException leaves the flag false,
     * and a successful lookup sets it true.
     */
    private boolean isMinecraftInstalled() {
        boolean isPackageInstalled = false;

        try {
            getPackageManager().getPackageInfo("com.mojang.minecraftpe", 0);
            isPackageInstalled = true;
        } catch (PackageManager.NameNotFoundException packageNotInstalled) {
        }

        return isPackageInstalled;
    }

    @Override
    public void onBackPressed() {
        // Back leads to the download screen, not the install screen that opened this one.
        ModAdHelper.openActivityWithAd(LadybugFinal.this, LadybugDownloadMod.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybugstartmcpe);

        IronSource.loadInterstitial();

        launcherAdView = findViewById(R.id.natLauncher);
        ModAdHelper.loadNativeAd(this, launcherAdView);

        ModAdHelper.loadImage(this, ModAdHelper.decodeBase64(""), findViewById(R.id.imagMod));

        ModAdHelper.loadImage(this, ModAdHelper.decodeBase64(""), findViewById(R.id.modAct1));
        ModAdHelper.loadImage(this, ModAdHelper.decodeBase64(""), findViewById(R.id.modAct2));
        ModAdHelper.loadImage(this, ModAdHelper.decodeBase64(""), findViewById(R.id.modAct3));

        // This dialog uses the AndroidX builder, while showLaunchDialog uses the platform
        // AlertDialog stored in the dialog field.
        androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this);

        dialogBuilder.setTitle("Install Complete!");

        dialogBuilder
                .setMessage("If you like this app, please rate us in Google Play")
                .setPositiveButton("RATE APP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The market scheme opens the store app. If no activity handles it,
                            // ActivityNotFoundException falls back to the web store page for the
                            // same package id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                        }
                    }
                })
                .setNegativeButton("",null);

        // Runs on every onCreate, so the rating prompt appears each time the activity is created,
        // including after recreation.
        dialogBuilder.show();
    }

    /**
     * Called directly and from the ad callbacks. Each call builds a new dialog and overwrites the
     * dialog field.
     */
    public void showLaunchDialog() {
        if (isMinecraftInstalled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.modladybugmodappdialog, null);

            builder.setView(dialogView);
            dialog = builder.create();
            // The transparent window background lets the inflated layout supply its own background
            // instead of the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialog.setCancelable(true);
            // The dialog is shown first, and its text and button listeners are then set on the
            // already visible views.
            dialog.show();

            final Button dialogYesBtn = dialogView.findViewById(R.id.okSHoosed);
            final Button dialogNoBtn = dialogView.findViewById(R.id.canceledStart);
            final TextView dialogTitle = dialogView.findViewById(R.id.titlDialo);
            final TextView dialogMsg = dialogView.findViewById(R.id.msgDialog);

            NativeAdViewContentStream nativeAdViewDialog = dialogView.findViewById(R.id.natInDialog);
            ModAdHelper.loadNativeAd(this, nativeAdViewDialog);

            dialogTitle.setText("What To Do?!");
            dialogMsg.setText("Launch/Relaunch Minecraft now?");

            dialogYesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLaunchIntentForPackage returns null when the package has no launcher
                    // activity, so the flag is added only to a non-null intent.
                    Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                    if (launchIntent != null) {
                        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    startActivity(launchIntent);
                    dialog.dismiss();
                }
            });

            dialogNoBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = getLayoutInflater().inflate(R.layout.modladybugmodappdialog, null);
            builder.setView(dialogView);
            dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(true);
            dialog.show();

            final Button dialogYesBtn = dialogView.findViewById(R.id.okSHoosed);
            final Button dialogNoBtn = dialogView.findViewById(R.id.canceledStart);
            final TextView dialogTitle = dialogView.findViewById(R.id.titlDialo);
            final TextView dialogMsg = dialogView.findViewById(R.id.msgDialog);

            dialogAdView = dialogView.findViewById(R.id.natInDialog);
            ModAdHelper.loadNativeAd(this, dialogAdView);

            dialogTitle.setText("No Minecraft!");
            dialogMsg.setText("No Minecraft game detected on this device… Download from Google Play now?");

            // This branch keeps only one button, relabelled to lead to the store instead of
            // launching.
            dialogNoBtn.setVisibility(View.GONE);
            dialogYesBtn.setText("Install Mcpe");

            dialogYesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Uses the same market-then-web fallback as the rating dialog, here for
                        // the game's store page.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mojang.minecraftpe")));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mojang.minecraftpe")));
                    }

                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Takes a View so it can act as a click handler. It only builds and shows the prompt; the ad
     * and launch steps run when the positive button is pressed.
     */
    public void sTARTmCPE(View view) {
        PromptDialogBuilder builderForLaunch = new PromptDialogBuilder(this);
        builderForLaunch.setTitle("");
        builderForLaunch.setMessage("Watch an Ads to Launch this Mod in minecraft");
        builderForLaunch.setCancelable(true);
        builderForLaunch.setCanceledOnTouchOutside(false);

        builderForLaunch.setPositiveButton("", new PromptDialogListener() {
            @Override
            public void onClick(PromptDialog dialog) {

                // Show a rewarded video from IronSource, else Appodeal, then the launch dialog
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo();
                    // The listener is set right after showRewardedVideo. Only
                    // onRewardedVideoAdShowFailed and onRewardedVideoAdClosed call
                    // showLaunchDialog, so the launch dialog follows the video whether or not it
                    // played.
                    IronSource.setRewardedVideoListener(new RewardedVideoListener() {
                        @Override
                        public void onRewardedVideoAdShowFailed(IronSourceError error) {
                            showLaunchDialog();
                        }

                        @Override
                        public void onRewardedVideoAdStarted() {

                        }

                        @Override
                        public void onRewardedVideoAvailabilityChanged(boolean available) {

                        }

                        @Override
                        public void onRewardedVideoAdRewarded(Placement placement) {

                        }

                        @Override
                        public void onRewardedVideoAdOpened() {

                        }

                        @Override
                        public void onRewardedVideoAdClosed() {
                            showLaunchDialog();
                        }

                        @Override
                        public void onRewardedVideoAdClicked(Placement placement) {

                        }

                        @Override
                        public void onRewardedVideoAdEnded() {

                        }
                    });
                } else if (Appodeal.isLoaded(Appodeal.REWARDED_VIDEO)) {
                    Appodeal.show(LadybugFinal.this, Appodeal.REWARDED_VIDEO);
                    // As with IronSource, only a show failure or the video closing leads to
                    // showLaunchDialog. The other callbacks do nothing.
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoCallbacks() {
                        @Override
                        public void onRewardedVideoLoaded(boolean isPrecache) {

                        }

                        @Override
                        public void onRewardedVideoFailedToLoad() {

                        }

                        @Override
                        public void onRewardedVideoShown() {

                        }

                        @Override
                        public void onRewardedVideoShowFailed() {
                            showLaunchDialog();
                        }

                        @Override
                        public void onRewardedVideoFinished(double amount, String name) {

                        }

                        @Override
                        public void onRewardedVideoClosed(boolean finished) {
                            showLaunchDialog();
                        }

                        @Override
                        public void onRewardedVideoExpired() {

                        }

                        @Override
                        public void onRewardedVideoClicked() {

                        }
                    });
                } else {
                    // With neither network ready, the launch dialog opens at once without an ad.
                    showLaunchDialog();
                }

                // The prompt closes immediately in every branch. The launch dialog in the ad
                // branches comes later from the callbacks.
                dialog.dismiss();
            }
        });

        // The negative button only closes the prompt, so no ad or launch dialog follows.
        builderForLaunch.setNegativeButton("", new PromptDialogListener() {
            @Override
            public void onClick(PromptDialog dialog) {
                dialog.dismiss();
            }
        });

        PromptDialog dialog = builderForLaunch.build();
        dialog.show();
    }

}
