/*
 * Presses each of MainActivity's two buttons and checks that SearchActivity is started with the
 * matching "SearchBy" value.
 */
package developer.mokadim.electrics.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import developer.mokadim.electrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachControlStartsSearchActivityInItsMode() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        main.findViewById(R.id.btn_search_by_category).performClick();
        // getNextStartedActivity removes the recorded Intent, so the second click is read on its
        // own.
        Intent byCategory = shadowOf(main).getNextStartedActivity();
        SplashActivityTest.assertOpens(SearchActivity.class, byCategory);
        assertEquals("Category", byCategory.getStringExtra("SearchBy"));

        main.findViewById(R.id.btn_search_by_name).performClick();
        Intent byName = shadowOf(main).getNextStartedActivity();
        SplashActivityTest.assertOpens(SearchActivity.class, byName);
        assertEquals("Name", byName.getStringExtra("SearchBy"));
    }
}
