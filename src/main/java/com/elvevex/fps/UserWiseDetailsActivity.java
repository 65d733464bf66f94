/*
 * Lists individual records for one owner. onCreate reads betweenDays, kalam and owner1 from the
 * intent, sets a dated title, shows the saved district and opens a progress dialog. It then starts
 * FetchDetailsRunnable on a new thread, which fills result and posts showResults through handler
 * to bind the list and close the dialog. Tapping a row opens FileStatusResult with that record's
 * file number.
 */
package com.elvevex.fps;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.elvevex.customview.GujaratiTextView;
import com.elvevex.fts.R;
import com.elvevex.model.UserDetail;
import com.elvevex.util.AppLog;
import com.elvevex.util.ServiceHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("NewApi")
public class UserWiseDetailsActivity extends Activity implements
        AdapterView.OnItemClickListener {
    protected ListView listView;
    /**
     * Filled by the fetch thread with UserDetail objects and read by the adapter and onItemClick;
     * it stays null unless a fetch gets a non-null response.
     */
    ArrayList result;
    ProgressDialog progressDialog;
    String tag = UserWiseDetailsActivity.class.getSimpleName();

    /**
     * Created during construction on the UI thread, so this Handler lets the fetch thread run
     * showResults back on that thread.
     */
    Handler handler = new Handler();

    String betweenDays, kalam, owner;

    private String[] districtNames;
    private void showDistrict() {
        districtNames = new String[4];
        districtNames[0] = getResources().getString(R.string.surat_guj_str);
        districtNames[1] = getResources().getString(R.string.navsari_guj_str);
        districtNames[2] = getResources().getString(R.string.bharuch_guj_str);
        districtNames[3] = getResources().getString(R.string.vadodara_guj_str);
        ServiceHelper serviceHelper = new ServiceHelper(this);
        GujaratiTextView districtLabel = (GujaratiTextView) findViewById(R.id.rws_collectorate);        
        // The saved district string is parsed to index the four-entry array, so a stored value
        // outside 0 to 3 or a non-number would throw here.
        districtLabel.setText(districtNames[Integer.parseInt(serviceHelper.getValue("district", "0"))] + " " + getResources().getString(R.string.district_guj_str));
    }
    private void loadDetails() {

        Thread thread = new Thread(new FetchDetailsRunnable(this));
        thread.start();
    }

    final Runnable showResults = new ShowDetailsListRunnable(this);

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
        setContentView(R.layout.activity_userwisedetails);
        // showDistrict has to follow setContentView because it looks up the district label in the
        // inflated layout.
        showDistrict();
        listView = (ListView) findViewById(R.id.uwd_list);
        // Extras are read with no null check, so this screen has to be started with an intent that
        // carries betweenDays, kalam and owner1.
        Bundle extras = getIntent().getExtras();
        betweenDays = extras.getString("betweenDays");
        kalam = extras.getString("kalam");
        owner = extras.getString("owner1");

        AppLog.logError(tag, betweenDays);
        AppLog.logError(tag, kalam);
        AppLog.logError(tag, owner);

        // The dialog is created before the thread starts, so the display step always has a dialog
        // to dismiss.
        showProgress();
        loadDetails();
        listView.setOnItemClickListener(this);

    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, FileStatusResult.class);
        // position indexes result directly, which relies on the adapter's rows keeping the same
        // order as result.
        intent.putExtra("FILENO", ((UserDetail)result.get(position)).getFileNo());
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
