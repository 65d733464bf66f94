/*
 * Shows per-owner counts for one kalam and date range. onCreate reads betweenDays, kalam, six
 * count values and a total from the intent, sets a dated title, shows the saved district and opens
 * a progress dialog. It then starts FetchSummaryRunnable on a new thread, which fills results and
 * posts showResults through handler to bind the list. Tapping a row opens UserWiseDetailsActivity
 * for that row's owner with the same kalam and betweenDays.
 */
package com.elvevex.fps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevex.customview.GujaratiTextView;
import com.elvevex.fts.R;
import com.elvevex.model.SummaryRecord;
import com.elvevex.util.AppLog;
import com.elvevex.util.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi")
public class UserWiseSummeryAppDateWiseActivity extends Activity implements
        AdapterView.OnItemClickListener {
    protected ListView listView;
    /**
     * Holds SummaryRecord objects added by the fetch thread; onItemClick reads the tapped row's
     * owner from it.
     */
    ArrayList results;
    ProgressDialog progressDialog;
    String tag = UserWiseSummeryAppDateWiseActivity.class.getSimpleName();

    /**
     * Built while the activity is constructed on the UI thread, so posts from the fetch thread run
     * there.
     */
    Handler handler = new Handler();

    /**
     * Intent strings forwarded unchanged to the summary service call; the six counts are never
     * parsed in this class.
     */
    String betweenDays, kalam, count0to30, count31to45, count46to60,
            count61to75, count76to90, count91;
    private String total;
    private String[] districtNames;
    private Typeface typeface;
    private void showDistrict() {
        districtNames = new String[4];
        districtNames[0] = getResources().getString(R.string.surat_guj_str);
        districtNames[1] = getResources().getString(R.string.navsari_guj_str);
        districtNames[2] = getResources().getString(R.string.bharuch_guj_str);
        districtNames[3] = getResources().getString(R.string.vadodara_guj_str);
        ServiceHelper serviceHelper = new ServiceHelper(this);
        GujaratiTextView districtLabel = (GujaratiTextView) findViewById(R.id.rws_collectorate);
        // The district preference is parsed to pick one of the four names, so any stored value
        // must be "0" through "3".
        districtLabel.setText(districtNames[Integer.parseInt(serviceHelper.getValue("district", "0"))]
                + " " + getResources().getString(R.string.district_guj_str));
    }
    private void loadSummary() {
        Thread thread = new Thread(new FetchSummaryRunnable(this));
        thread.start();
    }

    final Runnable showResults = new ShowSummaryListRunnable(this);

    protected void showProgress() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading please wait...");
        progressDialog.setIndeterminate(true);
        progressDialog.show();
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        final String DATE_FORMAT = "dd-MMM-yyyy";
        Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
        String formattedDate = sdf.format(c.getTime());

        getActionBar().setTitle("Dashboard as on ("+formattedDate+")");
        typeface = Typeface.createFromAsset(getAssets(), "shruti.ttf");
        setContentView(R.layout.activity_userwisesummeryappdatewise);
        showDistrict();
        listView = (ListView) findViewById(R.id.uwsad_list);
        // No null check on the extras, so the launching intent has to supply every key read below.
        Bundle extras = getIntent().getExtras();
        betweenDays = extras.getString("betweenDays");
        kalam = extras.getString("kalam");
        count0to30 = extras.getString("cnt0to30");
        count31to45 = extras.getString("cnt31to45");
        count46to60 = extras.getString("cnt46to60");
        count61to75 = extras.getString("cnt61to75");
        count76to90 = extras.getString("cnt76to90");
        count91 = extras.getString("cnt91");

        total = extras.getString("total");
        AppLog.logError(tag, betweenDays);
        AppLog.logError(tag, kalam);
        AppLog.logError(tag, count0to30);
        AppLog.logError(tag, count31to45);
        AppLog.logError(tag, count46to60);
        AppLog.logError(tag, count61to75);
        AppLog.logError(tag, count76to90);
        AppLog.logError(tag, count91);

        // The progress dialog exists before the fetch thread starts, so the display step can
        // always dismiss it.
        showProgress();
        loadSummary();
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this,
                UserWiseDetailsActivity.class);
        intent.putExtra("kalam", kalam);
        intent.putExtra("betweenDays", betweenDays);
        // The tapped record's getOwner value goes out under the owner1 key, which
        // UserWiseDetailsActivity reads into its owner field and passes to its service call.
        intent.putExtra("owner1",
                ((SummaryRecord) results.get(position)).getOwner());
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
        case android.R.id.home:
            finish();
            break;
        default:
            break;
        }

        return true;
    }
}
