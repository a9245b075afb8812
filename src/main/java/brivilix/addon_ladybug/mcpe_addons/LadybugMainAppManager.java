/*
 * The main screen loads a native ad, preloads an IronSource interstitial and, if needed, asks for
 * write-storage permission when it opens. mainActClicker serves two buttons. One opens the mod
 * list through openActivityWithAd. The other shows a dialog whose confirm button opens
 * ModAdHelper.guideUrl in a viewer app.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;
import com.ironsource.mediationsdk.IronSource;

public class LadybugMainAppManager extends AppCompatActivity {

    /**
     * Holds the activation dialog so the button listeners can dismiss it. It is replaced each time
     * that dialog opens.
     */
    AlertDialog dialog;
    NativeAdViewContentStream adView;

    /**
     * The switch uses R.id values as case labels. The annotation silences the lint warning raised
     * when resource ids are not compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    public void mainActClicker(View view) {
        // Views with any other id fall through the switch and do nothing.
        switch (view.getId()) {

            case R.id.startMods:
                ModAdHelper.openActivityWithAd(LadybugMainAppManager.this, LadybugMainModsToShoos.class);
                break;

            case R.id.dialogToActivate:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View dialogView = getLayoutInflater().inflate(R.layout.modladybugmodappdialog, null);
                builder.setView(dialogView);
                dialog = builder.create();
                // The transparent window background lets the inflated layout show its own
                // background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(true);
                dialog.show();

                final TextView dialogTitle = dialogView.findViewById(R.id.titlDialo);
                final TextView dialogMsg = dialogView.findViewById(R.id.msgDialog);

                NativeAdViewContentStream dialogAdView = dialogView.findViewById(R.id.natInDialog);
                ModAdHelper.loadNativeAd(this, dialogAdView);

                dialogTitle.setText("Mod Activation");
                dialogMsg.setText("How to activate This mods in Minecraft?");

                final Button dialogNoBtn = dialogView.findViewById(R.id.canceledStart);
                dialogNoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialogView.findViewById(R.id.okSHoosed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If no app can handle the view intent, ActivityNotFoundException
                            // shows a toast instead. The dialog is dismissed in both cases.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ModAdHelper.guideUrl)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            Toast.makeText(LadybugMainAppManager.this, "No Internet Connection!", Toast.LENGTH_SHORT).show();
                        }

                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybugnewmain);

        adView = findViewById(R.id.natovAMAin);
        ModAdHelper.loadNativeAd(this, adView);

        IronSource.loadInterstitial();

        // Request code 123 is not handled in this class. The download screen checks the permission
        // again before it extracts anything.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    123);
        }

    }

}
