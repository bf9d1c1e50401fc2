/*
 * Shows two buttons that share one click listener, which chooses the search mode from the button's
 * id before it starts SearchActivity.
 */
package developer.mokadim.electrics.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import developer.mokadim.electrics.R;

/**
 * Opens SearchActivity by category or by name, the two modes it reads from the "SearchBy" extra.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initViews();
    }

    /**
     * A single Intent is built first and its extra is chosen by view id. A view with any other id
     * would start SearchActivity with no "SearchBy" extra.
     */
    @Override
    public void onClick(View v) {
        Intent search = new Intent(getApplicationContext(), SearchActivity.class);
        switch (v.getId()) {
            case R.id.btn_search_by_category:
                search.putExtra("SearchBy", "Category");
                break;
            case R.id.btn_search_by_name:
                search.putExtra("SearchBy", "Name");
                break;
        }
        startActivity(search);
    }

    /**
     * Both buttons are given this activity as their listener, which is why onClick must tell them
     * apart by id.
     */
    private void initViews() {
        AppCompatButton btnSearchByCategory = findViewById(R.id.btn_search_by_category);
        AppCompatButton btnSearchByName = findViewById(R.id.btn_search_by_name);
        assert btnSearchByCategory != null;
        btnSearchByCategory.setOnClickListener(this);
        assert btnSearchByName != null;
        btnSearchByName.setOnClickListener(this);
    }
}
