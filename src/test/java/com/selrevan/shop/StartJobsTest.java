/*
 * Robolectric tests walk through the launch flow. On a first SplashActivity, the fragment tagged
 * "ONE" is shown until its confirm button sets the "guide" flag in the "config" preferences to
 * false. With that flag false, the splash finishes and starts MainActivity, whose tab views then
 * swap the visible fragment. The helpers run queued main-looper work before checking, because
 * fragment transactions and delayed splash work only run when the looper is advanced.
 */
package com.selrevan.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.selrevan.shop.ui.SplashActivity;
import com.selrevan.shop.ui.choices.ChoiceFragment;
import com.selrevan.shop.ui.home.HousesFragmentNew;
import com.selrevan.shop.ui.login.LogInActivityNew;
import com.selrevan.shop.ui.menu.MenuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubdevice.StartApp;

/** Jobs: the agreement on first launch, splash to the main screen, the five tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class StartJobsTest {

    /**
     * Runs up to 100 rounds, each sleeping 30 ms and then advancing the main looper clock by 100
     * ms, so the condition gets about 10 seconds of simulated time (100 × 100 ms). It returns
     * silently on timeout, leaving the caller's assertion to fail.
     */
    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // Rethrown unchecked so the helper needs no throws clause.
                throw new RuntimeException(e);
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void agreementShowsOnFirstLaunchOnlyUntilAccepted() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Fragment agreement = splash.getSupportFragmentManager().findFragmentByTag("ONE");
        assertTrue(agreement.isAdded());
        agreement.getView().findViewById(R.id.confirm).performClick();
        // The default true in this lookup stands for a launch that has not yet accepted the
        // agreement.
        assertFalse(splash.getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("guide", true));

        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("ONE"));
    }

    @Test
    public void splashCountsDownToTheMainScreen() {
        // commit writes synchronously, so the flag is stored before the splash below is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putBoolean("guide", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // waitFor keeps advancing the clock until the splash finishes itself after its countdown.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tabsShowTheirScreensAndBackTwiceGoesHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the pending initial fragment transaction so the first tab is attached before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main, HousesFragmentNew.class));
        main.findViewById(R.id.rlFour).performClick();
        assertTrue(shown(main, ChoiceFragment.class));
        main.findViewById(R.id.rlFive).performClick();
        assertTrue(shown(main, MenuFragment.class));
        main.findViewById(R.id.llTwo).performClick();
        assertTrue(started(main, LogInActivityNew.class.getName()));

        // From a non-home tab the first back press returns to the houses screen. On that screen
        // the next press starts nothing, and the press after it sends the HOME intent.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shown(main, HousesFragmentNew.class));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(started(main, null));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(started(main, null));
    }

    /** Whether the activity started the named one since the last call (null: the HOME screen). */
    private static boolean started(MainActivity main, String name) {
        boolean found = false;
        // Drains every recorded intent, so found is true if any one matches, and the next call
        // sees only newer starts.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            found |= name == null ? i.hasCategory(Intent.CATEGORY_HOME)
                    : i.getComponent() != null && name.equals(i.getComponent().getClassName());
        }
        return found;
    }

    /**
     * Idles first so pending transactions apply; fragments that are still held by the manager but
     * hidden do not count.
     */
    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }
}
