/*
 * Starts crash reporting tagged with the stored token, shows the main layout, then starts the
 * project load and logs its true/false result.
 */
package com.yf.accept.photograph.offline;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.bugly.crashreport.CrashReport;
import com.yf.accept.App;
import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.MessageActivity;

public class Main2Activity extends MessageActivity {

    DataLoaderViewModel dataLoaderViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CrashReport.putUserData(getApplicationContext(), "userkey", App.getKv().decodeString("token"));
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        setContentView(R.layout.activity_main);
        // The provider keeps the view model across configuration changes, but load runs again in
        // every onCreate and sends a new request each time.
        dataLoaderViewModel = new ViewModelProvider(this, new DataLoaderViewModelFactory()).get(DataLoaderViewModel.class);
        dataLoaderViewModel.load().observe(this, b -> Log.d("DOAING", b + ""));
    }
}
