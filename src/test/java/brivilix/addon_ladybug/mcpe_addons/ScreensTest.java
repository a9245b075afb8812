/*
 * Drives each activity under Robolectric by clicking the views its layout binds, then reads the
 * dialogs, toasts and started intents that follow. Delayed work is advanced with after, which
 * moves the paused main looper's clock, so a wait such as 4558 ms passes at once and the edge of a
 * delay can be hit to the millisecond. ModAdHelper holds static state that every screen shares, so
 * it is reset before each test. The stub dialog and ad classes decide what the dialogs contain and
 * that no ad is ever ready.
 */
package brivilix.addon_ladybug.mcpe_addons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import javax.imageio.ImageIO;

/** What each screen of the app does, with the views from the layouts and the handlers bound there. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    /**
     * Both fields are static and outlive an activity, so without this a test would see values left
     * by the one before, such as a counter the ad-navigation test has advanced.
     */
    @Before
    public void resetSharedState() {
        ModAdHelper.interstitialCounter = 0;
        ModAdHelper.selectedMod = 0;
    }

    @Test
    public void mainMenuAsksForStorageAndShowsActivationHelp() {
        LadybugMainAppManager menu = Robolectric.buildActivity(LadybugMainAppManager.class).setup().get();
        // The shadow records the menu's permission request made during setup without showing any
        // system prompt; 123 is the code the menu uses.
        assertEquals(123, shadowOf(menu).getLastRequestedPermission().requestCode);

        // With this on, startActivity fails for an intent that no declared activity can handle.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        menu.findViewById(R.id.dialogToActivate).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertEquals("Mod Activation", text(help, R.id.titlDialo));
        assertEquals("How to activate This mods in Minecraft?", text(help, R.id.msgDialog));
        help.findViewById(R.id.okSHoosed).performClick();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(help.isShowing());

        // A second click builds a new dialog, so the cancel path runs on its own instance.
        menu.findViewById(R.id.dialogToActivate).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.canceledStart).performClick();
        assertFalse(again.isShowing());
    }

    @Test
    public void modListOpensAndEachTilePicksItsMod() {
        LadybugMainAppManager menu = Robolectric.buildActivity(LadybugMainAppManager.class).setup().get();
        // Drops anything started during setup, so the next started activity is the one the
        // startMods click causes.
        shadowOf(menu).clearNextStartedActivities();
        menu.findViewById(R.id.startMods).performClick();
        Intent toList = shadowOf(menu).getNextStartedActivity();
        assertEquals(LadybugMainModsToShoos.class.getName(), toList.getComponent().getClassName());

        // Each pair is a tile id and the mod number it must store; tile 3 runs first, so the
        // second round proves tile 1 overwrites the stored 3.
        for (int[] tile : new int[][] {{R.id.idMod03, 3}, {R.id.idMod01, 1}}) {
            // A new list each round, because the previous one finished after it opened the version
            // screen.
            LadybugMainModsToShoos list = Robolectric.buildActivity(LadybugMainModsToShoos.class, toList).setup().get();
            list.findViewById(tile[0]).performClick();
            Dialog starting = ShadowDialog.getLatestDialog();
            assertEquals("Mod is Starting..", text(starting, R.id.titlDialo));
            starting.findViewById(R.id.canceledStart).performClick();
            assertEquals("Mod Start Canceled!", ShadowToast.getTextOfLatestToast());
            assertFalse(starting.isShowing());
            // Null means cancelling started no activity at all.
            assertNull(shadowOf(list).getNextStartedActivity());

            list.findViewById(tile[0]).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.okSHoosed).performClick();
            assertEquals(tile[1], ModAdHelper.selectedMod);
            assertOpened(list, LadybugMcpeModVers.class);
            assertTrue(list.isFinishing());
        }
    }

    @Test
    public void versionCheckWaitsThenOpensDownload() {
        LadybugMcpeModVers versions = Robolectric.buildActivity(LadybugMcpeModVers.class).setup().get();
        onlyButton(versions).performClick();
        assertEquals("Please wait, checking this version..", text(ShadowDialog.getLatestDialog(), R.id.waiterDialog));
        // The open is due at 4589 ms: idling 4588 ms leaves it pending, and one more millisecond
        // runs it.
        after(4588);
        assertNull(shadowOf(versions).getNextStartedActivity());
        after(1);
        assertOpened(versions, LadybugDownloadMod.class);
        assertTrue(versions.isFinishing());
    }

    @Test
    public void downloadWithPermissionUnpacksTheModThenOpensInstall() throws Exception {
        // The grant is made before setup, so the permission check passes and the click downloads
        // without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        LadybugDownloadMod download = Robolectric.buildActivity(LadybugDownloadMod.class).setup().get();
        onlyButton(download).performClick();

        // Checked before any looper time passes, so the unpacking must be done by the time the
        // click returns.
        assertUnpacked(download);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        after(4558);
        assertOpened(download, LadybugAppInslling.class);
    }

    @Test
    public void downloadWithoutPermissionAsksAndActsOnTheAnswer() throws Exception {
        LadybugDownloadMod refused = Robolectric.buildActivity(LadybugDownloadMod.class).setup().get();
        onlyButton(refused).performClick();
        // Without the grant the click only asks for it, with request code 1, which both answers
        // below reuse.
        assertEquals(1, shadowOf(refused).getLastRequestedPermission().requestCode);
        // Cleared so that a launch can come only from the answer handler.
        shadowOf(refused).clearNextStartedActivities();
        refused.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_DENIED});
        // A denial opens nothing and shows no dialog, even after 5000 ms, which is longer than the
        // 4558 ms the granted path needs.
        after(5000);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // A new activity, so the granted answer runs on a screen that never saw a denial.
        LadybugDownloadMod granted = Robolectric.buildActivity(LadybugDownloadMod.class).setup().get();
        onlyButton(granted).performClick();
        shadowOf(granted).clearNextStartedActivities();
        granted.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {PackageManager.PERMISSION_GRANTED});
        assertUnpacked(granted);
        after(4558);
        assertOpened(granted, LadybugAppInslling.class);
    }

    @Test
    public void installWaitsThenOpensFinal() {
        LadybugAppInslling install = Robolectric.buildActivity(LadybugAppInslling.class).setup().get();
        install.findViewById(R.id.donloadNow).performClick();
        assertEquals("Start installing the mod.. please wait", ShadowToast.getTextOfLatestToast());
        assertEquals("Installing Mod, Please Wait..", text(ShadowDialog.getLatestDialog(), R.id.waiterDialog));
        after(4558);
        assertOpened(install, LadybugFinal.class);
    }

    @Test
    public void finalScreenAsksForARating() {
        LadybugFinal finalScreen = Robolectric.buildActivity(LadybugFinal.class).setup().get();
        // The final screen shows its rating dialog during setup; the appcompat stub builds a
        // framework AlertDialog, hence this cast.
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Install Complete!", shadowOf(rate).getTitle().toString());
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The framework dialog delivers a button click as a main-looper message, so idling 0 ms is
        // what runs the listener.
        after(0);
        Intent store = shadowOf(finalScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=brivilix.addon_ladybug.mcpe_addons", store.getDataString());
    }

    @Test
    public void launchPromptLeadsToTheStoreOrTheGame() {
        LadybugFinal finalScreen = Robolectric.buildActivity(LadybugFinal.class).setup().get();
        Dialog prompt = openLaunchPrompt(finalScreen);
        // In the prompt stub's layout, button2 carries the negative listener; declining only
        // dismisses, so no newer dialog replaces this one.
        prompt.findViewById(android.R.id.button2).performClick();
        assertFalse(prompt.isShowing());
        assertSame(prompt, ShadowDialog.getLatestDialog());

        // No game package is registered yet, so accepting leads to the No Minecraft dialog, whose
        // button opens the store page.
        openLaunchPrompt(finalScreen).findViewById(android.R.id.button1).performClick();
        Dialog noGame = ShadowDialog.getLatestDialog();
        assertEquals("No Minecraft!", text(noGame, R.id.titlDialo));
        assertEquals("Install Mcpe", text(noGame, R.id.okSHoosed));
        noGame.findViewById(R.id.okSHoosed).performClick();
        assertEquals("market://details?id=com.mojang.minecraftpe",
                shadowOf(finalScreen).getNextStartedActivity().getDataString());

        // Once the package exists with a launcher activity, the third try takes the launch path
        // instead.
        installGame();
        openLaunchPrompt(finalScreen).findViewById(android.R.id.button1).performClick();
        Dialog launch = ShadowDialog.getLatestDialog();
        assertEquals("What To Do?!", text(launch, R.id.titlDialo));
        launch.findViewById(R.id.okSHoosed).performClick();
        assertEquals("com.mojang.minecraftpe", shadowOf(finalScreen).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void backGoesWhereEachScreenSays() {
        // Each row is a screen and the screen its back press must open; the final screen goes back
        // to download, not to install.
        Class<?>[][] backs = {
                {LadybugMcpeModVers.class, LadybugMainModsToShoos.class},
                {LadybugDownloadMod.class, LadybugMcpeModVers.class},
                {LadybugAppInslling.class, LadybugDownloadMod.class},
                {LadybugFinal.class, LadybugDownloadMod.class}};
        for (Class<?>[] back : backs) {
            Activity screen = Robolectric.buildActivity(back[0].asSubclass(Activity.class)).setup().get();
            screen.onBackPressed();
            assertOpened(screen, back[1]);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void everyThirdNavigationTriesAnAdThenStillOpensAndCountsAgain() {
        LadybugMainAppManager menu = Robolectric.buildActivity(LadybugMainAppManager.class).setup().get();
        // The counter reads 1, then 2, then wraps to 0 on the third call, then 1 again; the target
        // must still open on every call, including the one where it wraps.
        for (int expectedCount : new int[] {1, 2, 0, 1}) {
            ModAdHelper.openActivityWithAd(menu, LadybugMainModsToShoos.class);
            assertOpened(menu, LadybugMainModsToShoos.class);
            assertEquals(expectedCount, ModAdHelper.interstitialCounter);
        }
    }

    @Test
    public void picturesKeepTheirPlaceholderUntilOneIsRead() throws Exception {
        // A mod is chosen before any screen is built, as it would be after a tile was tapped.
        ModAdHelper.selectedMod = 1;
        Object[][] screens = {
                {LadybugMainModsToShoos.class, R.id.myMod01}, {LadybugMainModsToShoos.class, R.id.myMod04},
                {LadybugMcpeModVers.class, R.id.modVersionImg}, {LadybugDownloadMod.class, R.id.mainImag},
                {LadybugAppInslling.class, R.id.loadModImg}, {LadybugFinal.class, R.id.modAct3}};
        ImageView[] views = new ImageView[screens.length];
        for (int i = 0; i < screens.length; i++) {
            Class<? extends Activity> screen = ((Class<?>) screens[i][0]).asSubclass(Activity.class);
            views[i] = Robolectric.buildActivity(screen).setup().get().findViewById((Integer) screens[i][1]);
        }
        // After 500 ms of looper time, every picture still shows its ColorDrawable placeholder.
        after(500);
        for (ImageView view : views) {
            assertTrue(view.getDrawable() instanceof ColorDrawable);
        }

        ImageView tile = views[0];
        File picture = File.createTempFile("mod", ".png");
        // A 7 by 5 black PNG; a width of 7 on the shown bitmap proves the decoded file replaced
        // the placeholder.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", picture);
        picture.deleteOnExit();
        ModAdHelper.loadImage(tile.getContext(), picture.toURI().toString(), tile);
        Drawable shown = tile.getDrawable();
        // Reading runs on the wall clock, so each round sleeps 20 ms and then idles the looper to
        // run anything posted back, for at most 10 s.
        for (long end = System.currentTimeMillis() + 10_000; shown instanceof ColorDrawable && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            after(0);
            shown = tile.getDrawable();
        }
        assertTrue(shown instanceof BitmapDrawable);
        assertEquals(7, ((BitmapDrawable) shown).getBitmap().getWidth());
    }

    /**
     * Taps the final screen's only button and checks the prompt's message, which the prompt stub
     * places under android.R.id.message.
     */
    private static Dialog openLaunchPrompt(LadybugFinal finalScreen) {
        onlyButton(finalScreen).performClick();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Watch an Ads to Launch this Mod in minecraft", text(prompt, android.R.id.message));
        return prompt;
    }

    /**
     * A launch-intent lookup needs an activity that answers MAIN with the LAUNCHER category, so
     * the fake game package registers exactly that.
     */
    private static void installGame() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        PackageInfo game = new PackageInfo();
        game.packageName = "com.mojang.minecraftpe";
        shadowOf(packageManager).installPackage(game);
        ComponentName gameActivity = new ComponentName(game.packageName, game.packageName + ".MainActivity");
        shadowOf(packageManager).addActivityIfNotPresent(gameActivity);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(packageManager).addIntentFilterForActivity(gameActivity, launcher);
    }

    private static void assertUnpacked(Activity activity) throws Exception {
        // The download sits in the cache directory under the bare name .zip, and its content is
        // unpacked below games/com.mojang/behavior_packs on external storage.
        assertTrue(new File(activity.getCacheDir(), ".zip").isFile());
        File unpacked = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/behavior_packs/ladybug.txt");
        assertEquals("Ladybug add-on\n", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        // Consumes the next started activity, so repeated calls check successive launches; if
        // nothing was started, this fails with a NullPointerException rather than an assertion
        // message.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The screen's one button, whose handler the layout binds. */
    private static Button onlyButton(Activity activity) {
        // The search starts at the content view, so the window decoration is skipped.
        return onlyButton(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    /**
     * Depth-first in child order, returning the first Button found; returns null when there is
     * none, and a caller then fails on click.
     */
    private static Button onlyButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = onlyButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }

    private static void after(long millis) {
        // Moves the paused main looper's clock forward and runs every task due by then; 0 runs
        // only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
