/*
 * Login screen for the dashboard. onCreate points ReportClient at the service for the stored
 * district, then jumps straight to RoleWiseSummeryActivity when a user id is already stored. The
 * submit button clears the stored user id and name and, if both fields are filled, starts
 * LoginRunnable with this activity on a new thread. showLoginProgress posts LoginProgressRunnable
 * to the UI thread, so it may be called from a background thread.
 */
package com.elvevex.fps;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevex.fts.R;
import com.elvevex.util.ReportClient;
import com.elvevex.util.ServiceHelper;

public class DashboardLoginActivity extends Activity {
	String tag = DashboardLoginActivity.class.getSimpleName();
	TextView useridView, passwordView;
	ProgressDialog progressDialog;
	ServiceHelper session;
	
	final void openRoleWiseSummary(){
		Intent i = new Intent(this, RoleWiseSummeryActivity.class);
		startActivity(i);
		// finish removes the login screen, so going back from the summary does not return here.
		finish();
	}
	private void autoLogin(){
		// Any non-empty stored user id counts as an existing login.
		if(!session.getValue("userid", "").equals(""))
			openRoleWiseSummary();
	}
	
	private void attemptLogin(){
		if(useridView.getText().toString().equals("") ||passwordView.getText().toString().equals("")){
			Toast.makeText(this, "Please enter valid userid", Toast.LENGTH_LONG).show();
			return;
		}else{
			Thread thread = new Thread(new LoginRunnable(this));
			thread.start();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setTitle("Dashboard Login");
		setContentView(R.layout.activity_dashboard_login);
		session = new ServiceHelper(this);
		useridView = (TextView) findViewById(R.id.login_userid);
		passwordView = (TextView) findViewById(R.id.login_password);
		applyDistrictServer();
		autoLogin();
	}
	
	protected void showLoginProgress(){
		runOnUiThread(new LoginProgressRunnable(this));
	}
	
     private void applyDistrictServer(){
      	// A missing district defaults to 0; an index outside 0 to 3 leaves serviceUrl unchanged,
      	// and a non-numeric value throws NumberFormatException out of onCreate.
      	int index = Integer.parseInt(session.getValue("district", "0"));
      	switch(index){
      	case 0:
      		ReportClient.serviceUrl = "http://203.0.113.1/fmps_WebSvc/SERVICE.ASMX";
      		break;
      	case 1:
      		ReportClient.serviceUrl = "http://203.0.113.1/WebSvc_NAV/SERVICE.ASMX";
      		break;
      	case 2:
      		ReportClient.serviceUrl = "http://203.0.113.1/WebSvc_brh/SERVICE.ASMX";
      		break;
      	case 3:
      		ReportClient.serviceUrl = "http://203.0.113.1/WEBSVC_VAD/SERVICE.ASMX";
      		break;
      	}
     }
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		}
		return true;
	}
	@Override
	protected void onPause() { 
		super.onPause();
	}

	@Override
	protected void onResume() { 
		super.onResume();
	}

	@Override
	protected void onStop() { 
		super.onStop();
	}

	public void performAction(View view) {
		switch (view.getId()) {
		case R.id.login_submit:
			// Clearing first means a failed attempt leaves no earlier login for autoLogin to find.
			session.saveValue("userid", "");
			session.saveValue("username", "");
			
			attemptLogin();
			break;
		}
	}
}
