/*
 * Shows a menu of four mods, with two native ad slots and one image per mod, and asks for
 * confirmation in a dialog before moving on. Tapping a mod tile calls ModChooser, which maps the
 * tile's view id to a mod number from 1 to 4 and opens the dialog. Confirming stores that number
 * in the static ModAdHelper.selectedMod, opens LadybugMcpeModVers through the interstitial helper,
 * and closes this screen. Images come from ModAdHelper.modImageUrls at the index one below the mod
 * number.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ironsource.mediationsdk.IronSource;

public class LadybugMainModsToShoos extends AppCompatActivity {

    /**
     * Holds the dialog opened most recently. Each openModDialog call replaces it, so both button
     * listeners dismiss the latest dialog.
     */
    AlertDialog dialog;

    /**
     * Tap handler for the mod tiles. Any view id other than the four listed falls through the
     * switch and does nothing.
     */
    public void ModChooser(View v) {
        switch (v.getId()) {
            case R.id.idMod01:
openModDialog(1);
                break;
            case R.id.idMod02:
                openModDialog(2);
                break;
            case R.id.idMod03:
                openModDialog(3);
                break;
            case R.id.idMod04:
                openModDialog(4);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybugmodshouser);
        // Preloading the IronSource interstitial here lets openActivityWithAd find one ready
        // later. Mod n's image goes into view myMod0n from index n-1, so myMod01 gets
        // modImageUrls[0].
        IronSource.loadInterstitial(); ModAdHelper.loadNativeAd(this, findViewById(R.id.cycleNative)); ModAdHelper.loadNativeAd(this,findViewById(R.id.cycleNatBottm) ); ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[0],findViewById(R.id.myMod01)); ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[1],findViewById(R.id.myMod02)); ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[2],findViewById(R.id.myMod03)); ModAdHelper.loadImage(this,ModAdHelper.modImageUrls[3],findViewById(R.id.myMod04));



    }

  public void openModDialog(int modNo) {
      AlertDialog.Builder builder = new AlertDialog.Builder( LadybugMainModsToShoos.this);

      View layoutView = getLayoutInflater().inflate(R.layout.modladybugmodappdialog, null);

        builder.setView(layoutView);

        dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();

        TextView dialogTitle = layoutView.findViewById(R.id.titlDialo);
        TextView dialogMsg = layoutView.findViewById(R.id.msgDialog);
        ModAdHelper.loadNativeAd(this,layoutView.findViewById(R.id.natInDialog));

        dialogTitle.setText("Mod is Starting..");
        dialogMsg.setText("Please Make sure that Mcpe App is already installed");
        layoutView.findViewById(R.id.canceledStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LadybugMainModsToShoos.this,"Mod Start Canceled!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        layoutView.findViewById(R.id.okSHoosed).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedMod must be set before the next activity starts, because
                // LadybugMcpeModVers reads it in onCreate. Calling finish takes this menu off the
                // back stack, which is why the next screen reopens it on back.
                ModAdHelper.selectedMod = modNo; ModAdHelper.openActivityWithAd(LadybugMainModsToShoos.this, LadybugMcpeModVers.class);
                dialog.dismiss();
                finish();
            }
        });
    }


}
