/*
 * Finds the app's launcher activity by asking the package manager for the launch intent, then
 * starts it with full lifecycle setup. It waits on the wall clock until the splash records a
 * started activity. It then checks that the target is LadybugMainAppManager, that the splash is
 * finishing, and that the main menu inflates with its startMods view.
 */
package brivilix.addon_ladybug.mcpe_addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as a launcher would: the manifest's launcher activity, then the screen its timer opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherSplashOpensMainMenuAfterItsTimer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent names its component only as a string, so the class is loaded by
        // reflection; asSubclass throws at once if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName());

        // the splash's java.util.Timer runs in real time
        Intent next = null;
        // Checks every 50 ms for at most 10 s; on timeout next stays null and the assertion below
        // reports it.
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash opened nothing", next);
        assertEquals(LadybugMainAppManager.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The main menu is built from the exact intent the splash sent, not a fresh one.
        Activity mainMenu = Robolectric.buildActivity(LadybugMainAppManager.class, next).setup().get();
        assertNotNull(mainMenu.findViewById(R.id.startMods));
        System.out.println("After its timer it opened " + mainMenu.getClass().getSimpleName());
    }
}
