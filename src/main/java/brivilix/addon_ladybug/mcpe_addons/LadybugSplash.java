/*
 * Splash screen that starts App Center analytics and crash reporting, then the ad and push SDKs,
 * and after about 3.4 seconds opens LadybugMainAppManager. The SDKs are initialized here first so
 * that later screens' ad calls find them ready.
 */
package brivilix.addon_ladybug.mcpe_addons;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.integrity.check.core.PackageNameGuard;

import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.Timer;
import java.util.TimerTask;

public class LadybugSplash extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modladybugsplash);
        AppCenter.start(getApplication(), ModAdHelper.appCenterSecret, Analytics.class, Crashes.class);
        ModAdHelper.initSdks(this);

        // Package name check: crashes on purpose when the stored name does not match
        final PackageNameGuard pa = new PackageNameGuard();
        pa.put(getPackageName());
        if (!pa.get("").equals(getPackageName())) {
            ((String)null).getBytes();
            Analytics.L(getPackageName());
        }
        Timer timer = new Timer();
        // The task first runs after 3356 ms and then every 1 ms. It runs on the Timer's own
        // background thread, and timer.cancel inside it stops further runs after the first.
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                startActivity(new Intent(LadybugSplash.this, LadybugMainAppManager.class));
                finish();
                timer.cancel();
            }
        }, 3356L, 1L);

   }
}
