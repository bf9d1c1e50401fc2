/*
 * Lets the user find companies either by picking a category from a spinner or by typing part of a
 * name, chosen by the "SearchBy" extra. onCreate reads that extra, opens a DBHandler, sets up the
 * toolbar and then shows only the controls for the chosen mode. Each result list is handed to
 * initRV, which attaches a fresh CompaniesAdapter to the RecyclerView. The DBHandler is shared by
 * the spinner and search callbacks and closed in onDestroy.
 */
package developer.mokadim.electrics.views;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import developer.mokadim.electrics.R;
import developer.mokadim.electrics.adapters.CompaniesAdapter;
import developer.mokadim.electrics.models.Category;
import developer.mokadim.electrics.models.Company;
import developer.mokadim.electrics.utils.DBHandler;

import java.util.List;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    private Spinner sprCategories;
    private AppCompatEditText etName;
    private RecyclerView rvCompanies;
    private AppCompatTextView tvNoResult;
    private AppCompatImageButton btnSearch;

    private String searchBy;
    private DBHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Must run before initViews, whose switch reads searchBy; initDB must also run before
        // initViews, because category mode queries db while building the spinner.
        getExtras();
        initDB();
        initTB();
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        db.close();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    private void getExtras() {
        if (getIntent().hasExtra("SearchBy")) {
            searchBy = getIntent().getStringExtra("SearchBy");
        }
    }

    private void initDB() {
        db = new DBHandler(this);
        // Opens the read-only connection in myDB, while the queries used here go through the
        // helper's own connection.
        db.openDB();
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initTB() {
        setTitle(getString(R.string.search));
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    private void initViews() {

        sprCategories = findViewById(R.id.spr_categories);
        etName = findViewById(R.id.et_name);
        rvCompanies = findViewById(R.id.rv_companies);
        tvNoResult = findViewById(R.id.tv_no_result);
        btnSearch = findViewById(R.id.btn_search);
        assert btnSearch != null;
        // In name mode this listener is replaced below by one that runs the search.
        btnSearch.setOnClickListener(this);

        // Only "Category" and "Name" set anything up; any other value leaves all controls as the
        // layout defines them.
        switch (searchBy) {
            case "Category":
                // Category mode runs a query as soon as a category is selected, so the text field
                // and button are hidden.
                etName.setVisibility(View.GONE);
                btnSearch.setVisibility(View.GONE);
                initSpr();
                break;
            case "Name":
                sprCategories.setVisibility(View.GONE);
                btnSearch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // Hides the keyboard so the results are not covered.
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        String word = etName.getText().toString().trim();
                        // Checked after trimming, so "ab " counts as 2 characters and only shows
                        // the error, with no query.
                        if (word.length() < 3) {
                            etName.setError(getString(R.string.caution));
                        } else {
                            List<Company> companyList = db.search(word);
                            // An empty result hides the list and shows the no-result text instead;
                            // otherwise the reverse.
                            if (companyList.size() > 0) {
                                rvCompanies.setVisibility(View.VISIBLE);
                                tvNoResult.setVisibility(View.GONE);
                                initRV(companyList);
                            } else {
                                rvCompanies.setVisibility(View.GONE);
                                tvNoResult.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                break;
        }
    }

    private void initSpr() {
        List<Category> categoryList = db.getAllCategories();
        // Inserted at position 0 with id -1 so the spinner opens on a prompt rather than a real
        // category; choosing it still runs a query with category id -1.
        categoryList.add(0, new Category(-1,"اختر فئة:"));
        ArrayAdapter<Category> categoryAdapter = new ArrayAdapter<>(getApplicationContext(), R.layout.spinner_item, categoryList);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sprCategories.setAdapter(categoryAdapter);
        sprCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads the category from the spinner's current selection, which is the item at
                // this position.
                int catID = ((Category)sprCategories.getSelectedItem()).getId();
                List<Company> companyList = db.getCompaniesByCatID(catID);
                initRV(companyList);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Builds a new layout manager and adapter on every call, replacing whatever list was shown
     * before.
     */
    private void initRV(List<Company> companyList) {

        // Create adapter passing in the company list
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        CompaniesAdapter adapter = new CompaniesAdapter(companyList);
        // Attach the adapter to the recyclerview to populate items
        rvCompanies.setLayoutManager(layoutManager);
        rvCompanies.setAdapter(adapter);
    }
}
