/*
 * Shows one editable text field, filled from the starting intent and with a note beneath it, and
 * returns the edited text to the caller when the save menu item is tapped. The caller must pass a
 * default value under FIELD_DEFAULT_VALUE, or the screen closes at once. The text comes back under
 * FIELD_RESULT with result code EDIT_STRING_COMPLETE.
 */
package com.weltaria.kgateway.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.weltaria.kgateway.android.R;

public class CfgEditStringActivity extends AppBaseActivity {

    public static String FIELD_DEFAULT_VALUE = "BEACON_FIELD_DEFAULT_VALUE";
    public static String FIELD_HINT = "BEACON_FIELD_HINT";
    public static String FIELD_RESULT = "FIELD_RESULT";

    /**
     * Passed to setResult in place of RESULT_OK, so a caller's onActivityResult must compare the
     * result code against 20.
     */
    public static int EDIT_STRING_COMPLETE = 20;

    protected EditText mFieldEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cfg_string);

        Intent intent = getIntent();
        String defaultValue = intent.getStringExtra(FIELD_DEFAULT_VALUE);
        // Only a missing default ends the screen; an empty string still opens it with a blank
        // field.
        if (defaultValue == null) {
            this.finish();
            return;
        }

        String hintString = intent.getStringExtra(FIELD_HINT);
        mFieldEdit = findViewById(R.id.string_input_value);
        mFieldEdit.setText(defaultValue);

        TextView textView = findViewById(R.id.string_input_notes);
        textView.setText(hintString);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        if (id != R.id.menu_save) {
            return super.onOptionsItemSelected(item);
        }

        String inputStoreValue = mFieldEdit.getText().toString();

        Intent intent = new Intent();
        intent.putExtra(FIELD_RESULT, inputStoreValue);
        setResult(EDIT_STRING_COMPLETE, intent);

        finish();
        return true;

    }
}
