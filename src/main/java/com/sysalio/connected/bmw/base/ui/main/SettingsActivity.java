/*
 * BMW settings screen that matches the shared settings screen, except that the mini profile view
 * is hidden when the screen is created.
 */
package com.sysalio.connected.bmw.base.ui.main;

import android.os.Bundle;
import android.view.View;

import com.sysalio.connected.bmw.base.R;

public class SettingsActivity extends com.sysalio.connected.base.ui.main.SettingsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View miniProfile = findViewById(R.id.mini_profile);
        // GONE, unlike INVISIBLE, also frees the view's layout space.
        miniProfile.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
