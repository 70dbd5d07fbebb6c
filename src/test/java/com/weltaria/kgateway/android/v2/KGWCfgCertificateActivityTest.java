/*
 * Tests the certificate screen in one sequence against a FakeGateway that serves a PEM file and
 * records requests. Content that is too short is refused on upload, and no cert request is sent. A
 * download from an impossible URL shows a network failure without Java exception text or a
 * leftover progress dialog. A download from the served URL fills the content box, and uploading it
 * sends the text with the file type from the intent.
 */
package com.weltaria.kgateway.android.v2;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class KGWCfgCertificateActivityTest {

    @Test
    public void aDownloadedCertificateIsUploadedAndAShortOneOrAnImpossibleUrlIsRefused() throws Exception {
        FakeGateway.resetStorage();
        Context context = RuntimeEnvironment.getApplication();
        // 150 repeats of "MIIB" give a 600-character body, long enough to pass the content check
        // that "too short" fails.
        String certificate = "-----BEGIN CERTIFICATE-----\n" + "MIIB".repeat(150) + "\n-----END CERTIFICATE-----\n";
        try (FakeGateway gateway = new FakeGateway()) {
            // serve returns the full URL of the file it serves, which is later typed into the
            // download field.
            String url = gateway.serve("/ca.pem", certificate.getBytes(StandardCharsets.UTF_8));
            Intent intent = new Intent(context, KGWCfgCertificateActivity.class)
                    .putExtra(KGWCfgCertificateActivity.DEVICE_IP_ADDRESS, gateway.address())
                    .putExtra(KGWCfgCertificateActivity.DEVICE_CERT_FILE_TYPE, 0);
            KGWCfgCertificateActivity activity = Robolectric.buildActivity(KGWCfgCertificateActivity.class, intent).setup().get();
            TextView content = activity.findViewById(R.id.certificate_content);

            content.setText("too short");
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_upload));
            assertEquals(context.getString(R.string.certificate_content_invalid),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
            assertNull(gateway.last("cert"));

            ((TextView) activity.findViewById(R.id.download_address)).setText("http://127.0.0.1:99999/ca.pem");
            activity.findViewById(R.id.button_download).performClick();
            // String.valueOf keeps the wait from throwing while the latest dialog has no message
            // yet.
            waitFor(() -> String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())
                    .startsWith(context.getString(R.string.UPDATE_NETWORK_FAIL) + " "));
            // The message must not contain "java.", so no exception class name is shown to the
            // user.
            assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("java."));
            // No progress dialog may still be showing after the failure.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
            }

            ((TextView) activity.findViewById(R.id.download_address)).setText(url);
            activity.findViewById(R.id.button_download).performClick();
            // The content box must hold exactly the served text.
            waitFor(() -> content.getText().toString().equals(certificate));
            assertEquals(context.getString(R.string.certificate_download_success),
                    ((TextView) activity.findViewById(R.id.textStatusDescription)).getText().toString());

            activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_upload));
            // Upload sends a cert request whose "ca_file" is the downloaded content.
            waitFor(() -> gateway.last("cert") != null);
            assertEquals(0, gateway.last("cert").getInt("type"));
            assertEquals(certificate, gateway.last("cert").getString("ca_file"));
        }
    }
}
