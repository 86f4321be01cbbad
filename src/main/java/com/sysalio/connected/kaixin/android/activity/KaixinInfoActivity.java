/*
 * Shows a static about screen for the kaixin mini-app. It sets an action bar whose up icon links
 * to MainActivity, inflates the shared about layout, and fills its headline and body from string
 * resources.
 */
package com.sysalio.connected.kaixin.android.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sysalio.connected.kaixin.R;
import com.sysalio.connected.util.ui.BaseActivity;
import com.sysalio.widget.base.ActionbarImgLS1;
import com.sysalio.widget.base.holder.ImageHolder;

public class KaixinInfoActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The null listener leaves this up-caret holder with only a target class, unlike the login
		// screen, which supplies an explicit click handler.
		final ImageHolder iHolderUpCaret = new ImageHolder(MainActivity.class,  R.drawable.kaixin_icon_48, null);
        ActionbarImgLS1.setAsActionBar(this, iHolderUpCaret, R.string.SID_CE_CA_KAIXIN_MAIN_TITLE);
       
        
        setContentView(R.layout.view_info_about);
        
        TextView txtAboutAppHeadline=(TextView) findViewById(R.id.about_app_headline);
        txtAboutAppHeadline.setText(R.string.SID_CE_CA_KAIXIN_MAIN_TITLE);
        
        TextView txtAboutContent = (TextView) findViewById(R.id.about_content);
        txtAboutContent.setText(R.string.SID_IP_MINIAPPS_MAIN_ITEM_KAIXIN_INFO);
        
        
        
	}

}
