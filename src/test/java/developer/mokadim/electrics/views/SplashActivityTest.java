/*
 * Checks that the launcher opens SplashActivity and that it copies the shipped database. The same
 * database is read back through DBHandler, including after a copy that failed. The tests also fix
 * the timing of the move to MainActivity: exactly one start, whether it comes from skip, from the
 * twenty-second timer, or after a recreate.
 */
package developer.mokadim.electrics.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Looper;

import developer.mokadim.electrics.R;
import developer.mokadim.electrics.models.Category;
import developer.mokadim.electrics.utils.DBHandler;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherStartsSplashWhichCopiesTheShippedDatabase() {
        Context app = RuntimeEnvironment.getApplication();
        // The package manager resolves the launcher Intent, so this checks the manifest entry
        // rather than a hand-made Intent.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertOpens(SplashActivity.class, launch);
        Robolectric.buildActivity(SplashActivity.class, launch).setup();

        // Four categories with the expected first name show that the copied file, not an empty
        // database, is being read.
        List<Category> categories = new DBHandler(app).getAllCategories();
        assertEquals(4, categories.size());
        assertEquals("مولدات كهربائية", categories.get(0).toString());
    }

    @Test
    public void skipOpensMainActivityOnce() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        splash.findViewById(R.id.btn_skip).performClick();
        assertOpens(MainActivity.class, shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());

        // Idling a full twenty seconds after skip proves that the timer is cancelled and does not
        // start MainActivity a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void timerOpensMainActivityAfterTwentySeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);

        // At nineteen seconds nothing has started, and one second later MainActivity has. This
        // pins the delay at twenty seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        assertNull(shadow.getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpens(MainActivity.class, shadow.getNextStartedActivity());
        assertTrue(splash.isFinishing());
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void failedCopyIsRetriedOnTheNextStart() {
        Context app = RuntimeEnvironment.getApplication();
        // The system AssetManager does not have the app's database asset, so createDB through this
        // context fails.
        Context assetMissing = new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return Resources.getSystem().getAssets();
            }
        };
        new DBHandler(assetMissing).createDB();

        // A normal start afterwards must still give four categories, so the failed attempt leaves
        // nothing that stops the copy from being retried.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(4, new DBHandler(app).getAllCategories().size());
    }

    @Test
    public void rotatedSplashOpensMainActivityOnce() {
        ActivityController<SplashActivity> splash =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // recreate replaces the activity as a configuration change would. After twenty seconds the
        // new instance must have recorded exactly one start.
        splash.recreate();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        ShadowActivity shadow = shadowOf(splash.get());
        assertOpens(MainActivity.class, shadow.getNextStartedActivity());
        assertNull(shadow.getNextStartedActivity());
    }

    /**
     * Compares class names on the Intent's explicit component. An implicit Intent has no
     * component, so it fails here with a NullPointerException.
     */
    static void assertOpens(Class<?> activity, Intent started) {
        assertEquals(activity.getName(), started.getComponent().getClassName());
    }
}
