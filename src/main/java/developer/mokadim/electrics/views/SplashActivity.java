/*
 * Shows a splash screen while making sure the bundled database has been copied into place, then
 * moves on to MainActivity after 20 seconds or as soon as the skip button is tapped. A Handler
 * holds the delayed Runnable so that both the skip path and onDestroy can cancel it. Either way
 * the splash finishes, so it is not left in the back stack.
 */
package developer.mokadim.electrics.views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageButton;
import android.view.View;

import developer.mokadim.electrics.R;
import developer.mokadim.electrics.utils.DBHandler;

public class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    private Handler handler;
    private Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        initDB();
        initViews();
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainActivity);
                finish();
            }
        };
        // The delay is in milliseconds, so 20000 ms is 20 seconds.
        handler.postDelayed(runnable, 20000);
    }

    @Override
    protected void onDestroy() {
        // A destroyed screen must not start MainActivity; one recreated by rotation posts its own
        // timer.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    /**
     * Left empty so the back key cannot leave the splash before it moves on.
     */
    @Override
    public void onBackPressed() {
        // disabled
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_skip:
                // Cancels the timer first so MainActivity is not started a second time when the
                // delay ends.
                handler.removeCallbacks(runnable);
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainActivity);
                finish();
                break;
        }
    }

    private void initDB() {
        DBHandler db = new DBHandler(this);
        // Runs on the main thread before the timer starts, so the first launch waits for the copy
        // to finish.
        db.createDB();
    }

    private void initViews() {
        AppCompatImageButton btnSkip = findViewById(R.id.btn_skip);
        assert btnSkip != null;
        btnSkip.setOnClickListener(this);
    }
}
