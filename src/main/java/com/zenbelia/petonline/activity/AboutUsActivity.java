/*
 * Shows the about screen: onCreate wires the guide, website, protocol and back rows to this
 * activity's onClick and fills the version label from the installed package info. onClick then
 * either opens the guide screen with a marker extra, opens the user protocol page in an outside
 * viewer, or closes the screen.
 */
package com.zenbelia.petonline.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenbelia.petonline.R;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled once in onCreate with the installed version name.
     */
    private TextView versionText;

    /**
     * The guide and protocol rows and the back button act in onClick. Clicks on the website row
     * fall through the switch.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_us);

        versionText = (TextView) findViewById(R.id.version);
        findViewById(R.id.guideLayout).setOnClickListener(this);
        findViewById(R.id.websiteLayout).setOnClickListener(this);
        findViewById(R.id.ProtocolLayout).setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        // context comes from BaseActivity; getVersionName gives "1" when the package lookup fails.
        versionText.setText(getVersionName(context));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.guideLayout: {
                Intent intent = new Intent();
                intent.setClass(this, GuideActivity.class);
                // Flags the launch as coming from this screen under the key FROM_ABOUT_US.
                intent.putExtra("FROM_ABOUT_US", 1);
                startActivity(intent);
            }
                break;
            case R.id.ProtocolLayout: {
                Uri uri = Uri.parse("http://company.example/user.php#");
                // ACTION_VIEW hands the link to an app that handles http links; startActivity
                // throws ActivityNotFoundException if no such app is installed.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
                break;
            case R.id.back_button:
                finish();
                break;
        }
    }

    private String getVersionName(Context context) {
        // Returned as it stands if getPackageInfo throws NameNotFoundException.
        String versionName = "1";
        try {
            PackageInfo packageInfo = context
                    .getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(),
                            0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
