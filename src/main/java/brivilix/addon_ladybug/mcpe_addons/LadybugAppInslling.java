/*
 * Shows the install step for the selected mod: a native ad, the mod's preview image, and a button
 * that shows a toast and a waiting dialog, then opens the final screen after a fixed delay. The
 * shared ModAdHelper.selectedMod value picks the image. Back returns to the download screen
 * through ModAdHelper.openActivityWithAd.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

public class LadybugAppInslling extends AppCompatActivity {

    /**
     * Written by showWaitingDialog and dismissed by the delayed runnable in the click handler.
     */
    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;

    @Override
    public void onBackPressed() {
        ModAdHelper.openActivityWithAd(LadybugAppInslling.this, LadybugDownloadMod.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybuginstallmcpe);

        NativeAdViewContentStream nativeAdViewInstall = findViewById(R.id.mNatInstall);
        ModAdHelper.loadNativeAd(this, nativeAdViewInstall);

        // Maps selectedMod 1 to 4 onto modImageUrls index 0 to 3; for example, selectedMod 3 shows
        // modImageUrls[2]. Any other value leaves the image view unloaded.
        switch (ModAdHelper.selectedMod) {
            case 1:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[0], findViewById(R.id.loadModImg));
                break;
            case 2:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[1], findViewById(R.id.loadModImg));

                break;
            case 3:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[2], findViewById(R.id.loadModImg));

                break;
            case 4:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[3], findViewById(R.id.loadModImg));
                break;
        }

        findViewById(R.id.donloadNow).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Toast.makeText(LadybugAppInslling.this, "Start installing the mod.. please wait", Toast.LENGTH_SHORT).show();
                // The dialog is built before the runnable is posted, so the dialog field is set
                // when the runnable reads it.
                showWaitingDialog();
                // The Handler is created on the main thread inside onClick, so the runnable runs
                // on the UI thread after 4558 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing() && dialog != null) {
                            dialog.dismiss();
                        }
                        // Finishing here keeps this screen out of the back stack behind the final
                        // screen.
                        startActivity(new Intent(LadybugAppInslling.this, LadybugFinal.class));
                        finish();
                    }
                }, 4558);
            }
        });
    }

    /**
     * Each call builds a new dialog with its own native ad slot and replaces the dialog field. The
     * dialog is cancelable, so the user can close it before the delay ends.
     */
    public void showWaitingDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.modladybugloadwaiting, null);
        TextView textView = dialogView.findViewById(R.id.waiterDialog);
        textView.setText("Installing Mod, Please Wait..");
        dialogBuilder.setView(dialogView);

        NativeAdViewContentStream nativeAdViewWaitDialog = dialogView.findViewById(R.id.mywaiterNAt);
        ModAdHelper.loadNativeAd(this, nativeAdViewWaitDialog);

        dialog = dialogBuilder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

}
