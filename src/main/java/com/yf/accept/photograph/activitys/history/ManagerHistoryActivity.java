/*
 * Hosts a ManagerHistoryFragment in its layout's container and adds no behavior of its own.
 */
package com.yf.accept.photograph.activitys.history;

import android.os.Bundle;

import com.yf.accept.R;
import com.yf.accept.photograph.activitys.base.BaseActivity;
import com.yf.accept.photograph.activitys.history.ui.managerhistory.ManagerHistoryFragment;

public class ManagerHistoryActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.manager_history_activity);
        // Added only on first creation; after a rebuild the fragment manager restores the existing
        // fragment, so adding again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, ManagerHistoryFragment.newInstance())
                    .commitNow();
        }
    }
}
