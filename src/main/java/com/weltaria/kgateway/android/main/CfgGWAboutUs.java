/*
 * Fills the version text with the package's versionName, read from the package manager and
 * formatted through the about_version string.
 */
package com.weltaria.kgateway.android.main;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.weltaria.kgateway.android.R;

/**
 * About screen: shows the app's version.
 */
public class CfgGWAboutUs extends AppBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        setTitle(R.string.menu_about);
        TextView versionView = findViewById(R.id.textViewVersion);
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionView.setText(getString(R.string.about_version, version));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
