/*
 * Shared base of the app's activities. It shows short toasts centred on the screen, from text or
 * from a string resource. It also shows a titled message dialog whose one button only closes it.
 */
package com.weltaria.kgateway.android.main;

import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltaria.kgateway.android.R;

/**
 * Base of every screen: the toast and dialog helpers, shown the same way as ServiceFragment's.
 */
public class AppBaseActivity extends AppCompatActivity {

    public void toastShow(String msg) {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void toastShow(int msgId) {
        Toast toast = Toast.makeText(this, msgId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void dialogShow(String title, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(msg);
        // A negative button with no listener only dismisses the dialog.
        builder.setNegativeButton(R.string.ok, null);
        builder.show();
    }
}
