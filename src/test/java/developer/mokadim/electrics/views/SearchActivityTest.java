/*
 * Starts SearchActivity the way the app does, through the splash and main screens, and checks both
 * modes against the shipped database. These checks cover the category spinner, name matching with
 * trimming, the no-result view and the three-character minimum. The static helpers are shared with
 * CompanyDetailsActivityTest.
 */
package developer.mokadim.electrics.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import developer.mokadim.electrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void choosingACategoryListsItsCompanies() {
        SearchActivity search = openSearch(R.id.btn_search_by_category);
        Spinner categories = search.findViewById(R.id.spr_categories);
        assertEquals(View.GONE, search.findViewById(R.id.et_name).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.btn_search).getVisibility());
        // Five spinner entries are a prompt at position 0 plus the four categories the database
        // holds.
        assertEquals(5, categories.getCount());
        assertEquals("اختر فئة:", categories.getItemAtPosition(0).toString());

        // Because the prompt takes position 0, position 3 is the third category. Idling the looper
        // lets the selection callback fill the list.
        categories.setSelection(3);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView companies = search.findViewById(R.id.rv_companies);
        assertEquals(2, companies.getAdapter().getItemCount());
        assertRow(companies, 0, "شركة الضياء للإنارة", "شارع التحرير، المنصورة");
        assertRow(companies, 1, "معرض النور الساطع", "وسط البلد، القاهرة");
    }

    @Test
    public void aNameListsEveryCompanyThatContainsIt() {
        SearchActivity search = openSearch(R.id.btn_search_by_name);
        assertEquals(View.GONE, search.findViewById(R.id.spr_categories).getVisibility());

        // The padded word still matches two names, so the input is trimmed before a contains
        // match.
        RecyclerView companies = searchFor(search, "  النور ");

        assertEquals(View.VISIBLE, companies.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.tv_no_result).getVisibility());
        assertEquals(2, companies.getAdapter().getItemCount());
        assertRow(companies, 0, "شركة النور للمولدات", "شارع الجمهورية، القاهرة");
        assertRow(companies, 1, "معرض النور الساطع", "وسط البلد، القاهرة");
    }

    @Test
    public void aNameThatMatchesNoneShowsNoResult() {
        SearchActivity search = openSearch(R.id.btn_search_by_name);
        // The first search fills the list, so the second one proves that a failed search hides
        // earlier results again.
        searchFor(search, "النور");

        RecyclerView companies = searchFor(search, "محولات");

        assertEquals(View.GONE, companies.getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tv_no_result).getVisibility());
    }

    @Test
    public void aNameShorterThanThreeCharactersIsRefused() {
        SearchActivity search = openSearch(R.id.btn_search_by_name);

        // Trimmed, " ال " has two characters, which is below the minimum of three. The field shows
        // an error, no adapter is attached, and the no-result view stays hidden.
        RecyclerView companies = searchFor(search, " ال ");

        EditText name = search.findViewById(R.id.et_name);
        assertEquals(search.getString(R.string.caution), name.getError().toString());
        assertNull(companies.getAdapter());
        assertEquals(View.GONE, search.findViewById(R.id.tv_no_result).getVisibility());
    }

    /** Starts the app at its splash screen, skips it and presses the main screen's control. */
    static SearchActivity openSearch(int control) {
        // Each activity is built from the Intent recorded by the one before it, so the extras
        // arrive exactly as the app sets them.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.findViewById(R.id.btn_skip).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(control).performClick();
        Intent search = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(SearchActivity.class, search).setup().get();
    }

    /**
     * Types the word, presses search and idles the main looper so that posted work finishes before
     * the list is returned. The list is returned even when it is hidden.
     */
    static RecyclerView searchFor(SearchActivity search, String word) {
        EditText name = search.findViewById(R.id.et_name);
        name.setText(word);
        search.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return search.findViewById(R.id.rv_companies);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers pass
     * only positions that are on screen.
     */
    private static void assertRow(RecyclerView companies, int position, String name, String address) {
        View row = companies.findViewHolderForAdapterPosition(position).itemView;
        assertEquals(name, ((TextView) row.findViewById(R.id.tv_company_name)).getText().toString());
        assertEquals(address, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
    }
}
