/*
 * Shows every detail of one company on its own screen. onCreate loads the layout, then getExtras
 * copies fields out of the serialized Company passed under the "Company" key into the activity's
 * string fields. initTB uses the company name as the title, and initViews writes the fields into
 * their text views. The order matters: the title and the views read the fields that getExtras
 * fills, and findViewById needs the layout set first.
 */
package developer.mokadim.electrics.views;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.view.MenuItem;
import android.view.View;

import developer.mokadim.electrics.R;
import developer.mokadim.electrics.models.Company;

public class CompanyDetailsActivity extends AppCompatActivity {

    /**
     * Filled only by getExtras; each stays null when the intent has no "Company" extra.
     */
    private String companyName;
    private String catName;
    private String address;
    private String email;
    private String phone1;
    private String phone2;
    private String mobile1;
    private String mobile2;
    private String mobile3;
    private String notes;
    private String manager;
    private String tradingRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_details);
        getExtras();
        initTB();
        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow is handled the same as the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getExtras() {
        if (getIntent().hasExtra("Company")) {
            // The cast expects a Company under this key, which is what CompaniesAdapter puts
            // there.
            Company company = (Company) getIntent().getSerializableExtra("Company");
            companyName = company.getName();
            // A "CatName" extra, when present, takes the place of the category name stored in the
            // Company.
            if(getIntent().hasExtra("CatName"))
                catName = getIntent().getStringExtra("CatName");
            else
                catName = company.getCatName();
            address = company.getAddress();
            email = company.getEmail();
            phone1 = company.getPhone1();
            phone2 = company.getPhone2();
            mobile1 = company.getMobile1();
            mobile2 = company.getMobile2();
            mobile3 = company.getMobile3();
            notes = company.getNotes();
            manager = company.getRESP_MANAGER();
            tradingRecord = company.getTRADING_RECORD();
        }
    }

    @SuppressLint("ObsoleteSdkInt")
    private void initTB() {
        setTitle(companyName);
        assert getSupportActionBar() != null;
        // Shows the up arrow that onOptionsItemSelected turns into a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // setLayoutDirection exists from API 17, so older devices keep the default direction,
        // while newer ones lay the screen out right to left.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
            getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    }

    private void initViews() {

        // Each id must exist in activity_company_details, or findViewById returns null.
        AppCompatTextView tvCompanyName = findViewById(R.id.tv_company_name);
        AppCompatTextView tvAddress = findViewById(R.id.tv_address);
        AppCompatTextView tvCatName = findViewById(R.id.tv_cat_name);
        AppCompatTextView tvEmail = findViewById(R.id.tv_email);
        AppCompatTextView tvPhone1 = findViewById(R.id.tv_phone1);
        AppCompatTextView tvPhone2 = findViewById(R.id.tv_phone2);
        AppCompatTextView tvMobile1 = findViewById(R.id.tv_mobile1);
        AppCompatTextView tvMobile2 = findViewById(R.id.tv_mobile2);
        AppCompatTextView tvMobile3 = findViewById(R.id.tv_mobile3);
        AppCompatTextView tvNotes = findViewById(R.id.tv_notes);
        AppCompatTextView tvManager = findViewById(R.id.tv_manager);
        AppCompatTextView tvTradingRecord = findViewById(R.id.tv_trading_record);

        assert tvCompanyName != null;
        // Name and category are set as they are, without the fallback the other fields get, so a
        // missing value leaves the view empty.
        tvCompanyName.setText(companyName);
        assert tvAddress != null;
        // Each optional field shows the R.string.none text when null or empty; a value of only
        // spaces is not equal to "" and is shown as is.
        if(address!=null && !address.equals(""))
            tvAddress.setText(address);
        else
            tvAddress.setText(getString(R.string.none));
        assert tvCatName != null;
        tvCatName.setText(catName);
        assert tvEmail != null;
        if(email!=null && !email.equals(""))
            tvEmail.setText(email);
        else
            tvEmail.setText(getString(R.string.none));
        assert tvPhone1 != null;
        if(phone1!=null && !phone1.equals(""))
            tvPhone1.setText(phone1);
        else
            tvPhone1.setText(getString(R.string.none));
        assert tvPhone2 != null;
        if(phone2!=null && !phone2.equals(""))
            tvPhone2.setText(phone2);
        else
            tvPhone2.setText(getString(R.string.none));
        assert tvMobile1 != null;
        if(mobile1!=null && !mobile1.equals(""))
            tvMobile1.setText(mobile1);
        else
            tvMobile1.setText(getString(R.string.none));
        assert tvMobile2 != null;
        if(mobile2!=null && !mobile2.equals(""))
            tvMobile2.setText(mobile2);
        else
            tvMobile2.setText(getString(R.string.none));
        assert tvMobile3 != null;
        if(mobile3!=null && !mobile3.equals(""))
            tvMobile3.setText(mobile3);
        else
            tvMobile3.setText(getString(R.string.none));
        assert tvNotes != null;
        if(notes!=null && !notes.equals(""))
            tvNotes.setText(notes);
        else
            tvNotes.setText(getString(R.string.none));
        assert tvManager != null;
        if(manager!=null && !manager.equals(""))
            tvManager.setText(manager);
        else
            tvManager.setText(getString(R.string.none));
        assert tvTradingRecord != null;
        if(tradingRecord!=null && !tradingRecord.equals(""))
            tvTradingRecord.setText(tradingRecord);
        else
            tvTradingRecord.setText(getString(R.string.none));
    }
}
