/*
 * Runs the whole path from a name search to tapping the first result. It then checks every field
 * the details screen shows, including empty fields that fall back to the "none" text. Finally it
 * checks that the Up control closes the screen.
 */
package developer.mokadim.electrics.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import developer.mokadim.electrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyDetailsActivityTest {

    @Test
    public void tappingAResultShowsThatCompany() {
        // Reusing the SearchActivity helpers means the details screen gets the same Intent the app
        // builds, carrying the Company extra.
        SearchActivity search = SearchActivityTest.openSearch(R.id.btn_search_by_name);
        RecyclerView companies = SearchActivityTest.searchFor(search, "الكابلات");

        // Row 0 is the only match for this word. Robolectric records the started Intent instead of
        // opening the screen.
        companies.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent tapped = shadowOf(search).getNextStartedActivity();
        SplashActivityTest.assertOpens(CompanyDetailsActivity.class, tapped);
        // The details activity is built from the tapped Intent, so it reads the extra exactly as
        // the adapter put it.
        CompanyDetailsActivity details =
                Robolectric.buildActivity(CompanyDetailsActivity.class, tapped).setup().get();

        assertEquals("مصنع الكابلات العربية", details.getTitle().toString());
        assertText(details, R.id.tv_company_name, "مصنع الكابلات العربية");
        assertText(details, R.id.tv_cat_name, "أسلاك وكابلات");
        assertText(details, R.id.tv_address, "العاشر من رمضان");
        assertText(details, R.id.tv_mobile1, "01501234561");
        // Expected text for empty fields comes from the string resource, so the test does not
        // depend on the wording.
        String none = details.getString(R.string.none);
        assertText(details, R.id.tv_phone1, none);
        assertText(details, R.id.tv_email, none);
        assertText(details, R.id.tv_trading_record, none);

        // Pressing the home item must finish the activity rather than start a new one.
        shadowOf(details).clickMenuItem(android.R.id.home);
        assertTrue(details.isFinishing());
    }

    private static void assertText(CompanyDetailsActivity details, int view, String text) {
        assertEquals(text, ((TextView) details.findViewById(view)).getText().toString());
    }
}
