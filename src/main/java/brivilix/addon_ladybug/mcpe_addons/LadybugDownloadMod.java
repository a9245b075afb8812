/*
 * Copies the selected mod's zip from the app assets into the cache directory and unpacks it into a
 * games folder on external storage. It then shows a waiting dialog for a fixed delay before
 * opening the install screen. startDownloading is the entry point. If write-storage permission is
 * already granted, it extracts at once. Otherwise it requests the permission with code 1, and
 * onRequestPermissionsResult repeats the same extract-and-delay steps once the permission is
 * granted.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.appodeal.ads.native_ad.views.NativeAdViewContentStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import unzip.util.zip.core.ZipExtractor;

public class LadybugDownloadMod extends AppCompatActivity {

    AlertDialog dialog;
    AlertDialog.Builder dialogBuilder;

    /**
     * Copying and unzipping run on the calling thread and block until done. The waiting dialog is
     * shown only after the files are written.
     */
    private void extractMod() {
        Toast.makeText(this, "Start loading Mod Now..", Toast.LENGTH_SHORT).show();

        String assetsPath = null;

        // Mods 1 to 3 share the archive named by modAssetName, and only mod 4 uses
        // fourthModAssetName. For example, selectedMod 2 gives modAssetName + ".zip".
        if (ModAdHelper.selectedMod != 4)
            assetsPath = ModAdHelper.modAssetName + ".zip";
        else
            assetsPath = ModAdHelper.fourthModAssetName + ".zip";

        // The cached file takes the asset's name, so each archive is copied once and reused on
        // later taps.
        String cachedZipPath = getCacheDir() + "/" + assetsPath;

        File cachedZipFile = new File(cachedZipPath);

        // Copy the bundled zip out of the assets into the cache once
        if (!cachedZipFile.exists()) {
            try {
                InputStream input = getAssets().open(assetsPath);
                // The whole archive is read into one buffer in memory before it is written to the
                // cache.
                int size = input.available();
                byte[] buffer = new byte[size];
                input.read(buffer);
                input.close();

                FileOutputStream output = new FileOutputStream(cachedZipFile);
                output.write(buffer);
                output.close();
            } catch (Exception ex) {
                // Any read or write failure is rethrown unchecked, which ends extractMod before
                // the unzip and the dialog.
                throw new RuntimeException(ex);
            }
        }

        // Extraction targets a folder under the external storage root, which is why write-storage
        // permission is checked first.
        String extractStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/com.mojang/";

        ZipExtractor.unzip(cachedZipFile.getPath(),
                extractStoragePath,
                "");

        showWaitingDialog();

    }

    @Override
    public void onBackPressed() {
        ModAdHelper.openActivityWithAd(LadybugDownloadMod.this, LadybugMcpeModVers.class);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybugextractmod);

        NativeAdViewContentStream nativeAdViewExtract = findViewById(R.id.netUnziper);
        ModAdHelper.loadNativeAd(this, nativeAdViewExtract);

        switch (ModAdHelper.selectedMod) {
            case 1:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[0], findViewById(R.id.mainImag));
                break;
            case 2:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[1], findViewById(R.id.mainImag));

                break;
            case 3:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[2], findViewById(R.id.mainImag));

                break;
            case 4:
                ModAdHelper.loadImage(this, ModAdHelper.modImageUrls[3], findViewById(R.id.mainImag));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the request made in startDownloading. Only the first result is checked
        // because only one permission is asked for. If it is denied, nothing happens.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                extractMod();

                // Unlike startDownloading, this path opens the install screen directly rather than
                // through openActivityWithAd.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (dialog.isShowing() && dialog != null) {
                            dialog.dismiss();
                        }
                        startActivity(new Intent(LadybugDownloadMod.this, LadybugAppInslling.class));
                        finish();
                    }
                }, 4558);
            }
        }
    }

    /**
     * The dialog field set here is the one the delayed runnables dismiss.
     */
    public void showWaitingDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        final View dialogView = getLayoutInflater().inflate(R.layout.modladybugloadwaiting, null);
        dialogBuilder.setView(dialogView);

        dialog = dialogBuilder.create();

        NativeAdViewContentStream nativeAdViewWaitDialog = dialogView.findViewById(R.id.mywaiterNAt);
        ModAdHelper.loadNativeAd(this, nativeAdViewWaitDialog);

        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Takes a View so it can serve as a click handler.
     */
    public void startDownloading(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            extractMod();

            // After 4558 ms the runnable dismisses the waiting dialog and moves on to the install
            // screen with an ad.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing() && dialog != null) {
                        dialog.dismiss();
                    }
                    ModAdHelper.openActivityWithAd(LadybugDownloadMod.this, LadybugAppInslling.class);
                    finish();
                }
            }, 4558);


        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        }
    }
}
