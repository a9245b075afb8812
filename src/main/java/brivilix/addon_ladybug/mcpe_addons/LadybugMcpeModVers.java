/*
 * Shows the chosen mod's image and a native ad. On request it shows a waiting dialog for about 4.6
 * seconds, then moves to LadybugDownloadMod. The image index comes from the static
 * ModAdHelper.selectedMod set by the menu, and a value outside 1 to 4 leaves the image unset. Back
 * returns to the menu through the ad helper, because the menu finished itself when it opened this
 * screen.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class LadybugMcpeModVers extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        ModAdHelper.openActivityWithAd(this,LadybugMainModsToShoos.class);
        finish();
    }

    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybugmodversions);
        ModAdHelper.loadNativeAd(this,findViewById(R.id.modVersionNat));

        // Each mod number maps to the array index one lower, so selectedMod 3 loads
        // modImageUrls[2].
        switch (ModAdHelper.selectedMod) {
            case 1:
                ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[0],findViewById(R.id.modVersionImg));
                break;
            case 2:
                ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[1],findViewById(R.id.modVersionImg));
                break;
            case 3:
                ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[2],findViewById(R.id.modVersionImg));
                break;
            case 4:
                ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[3],findViewById(R.id.modVersionImg));
                break;

        }
    }


    public void startModAct(View v) {
        // A new builder and dialog are made on every tap, so repeated taps each schedule their own
        // delayed navigation.
        dialogBuilder = new AlertDialog.Builder(this);

        final View dialogView = this.getLayoutInflater().inflate(R.layout.modladybugloadwaiting, null);
        ((TextView)dialogView.findViewById(R.id.waiterDialog)).setText("Please wait, checking this version..");
        this.dialogBuilder.setView(dialogView);
        this.dialog = this.dialogBuilder.create();
        ModAdHelper.loadNativeAd(this,dialogView.findViewById(R.id.mywaiterNAt));
        this.dialog.setCancelable(true);
        this.dialog.show();
        // Handler() binds to the calling thread's looper, here the main thread, so the runnable
        // may touch the dialog and start activities. Cancelling the dialog does not remove the
        // posted runnable, so navigation still happens after 4589 ms.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                ModAdHelper.openActivityWithAd(LadybugMcpeModVers.this, LadybugDownloadMod.class);
                finish();
            }
        }, 4589L);
    }
}
