/*
 * Tests the firmware update screen against a FakeGateway that serves the model's release list over
 * HTTP and also answers the gateway's requests. Each test seeds a stored gateway on v1.0 and opens
 * the screen, which loads the list. Most tests then confirm the update and wait for the dialog it
 * ends in, or check the stored version. The two helpers run in a fixed order: open must set the
 * update URL and serve the list before the activity starts, and update must see the newest release
 * shown before it presses the menu.
 */
package com.weltaria.kgateway.android.main;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class CfgGWDFUActivityTest {
    private static final String MAC = "a4:c1:38:00:00:61";
    /**
     * The list is keyed by hardware version "1.0" and holds three entries in ascending order, so
     * the last one, v1.2 with f12.bin, is the target. The notes expected in the first test come
     * from the two entries after the current v1.0.
     */
    private static final String RELEASES = "{\"1.0\":[{\"appVersion\":\"v1.0\",\"appFileName\":\"f10.bin\",\"note\":\"first\"},"
            + "{\"appVersion\":\"v1.1\",\"appFileName\":\"f11.bin\",\"note\":\"faster scan\"},"
            + "{\"appVersion\":\"v1.2\",\"appFileName\":\"f12.bin\",\"note\":\"sooner reconnect\",\"size\":1000}]}";
    private final Context mContext = RuntimeEnvironment.getApplication();
    private ActivityController<CfgGWDFUActivity> mController;
    private CfgGWDFUActivity mActivity;

    /** Opens the update screen of a gateway on v1.0 whose model's release list is releases. */
    private void open(FakeGateway server, String releases) throws Exception {
        FakeGateway.resetStorage();
        // This is set before the activity is built so the screen fetches from the fake server. The
        // list is served under that base as the model name plus ".json", which matches
        // setModel("KGW-1") below.
        System.setProperty("kgw.update.url", "http://" + server.address() + "/update/");
        server.serve("/update/KGW-1.json", releases.getBytes(StandardCharsets.UTF_8));
        GatewayCfgRecord record = new GatewayCfgRecord("Lab", MAC, server.address());
        record.setModel("KGW-1");
        record.setHardwareVersion("1.0");
        record.setSoftwareVersion("v1.0");
        GatewayCfgDb.shareInstance(mContext).addCfg(record);
        Intent intent = new Intent(mContext, CfgGWDFUActivity.class).putExtra(CfgGWDFUActivity.DEVICE_MAC_ADDRESS, MAC);
        // setup() takes the activity through create, start and resume, so the release fetch begins
        // here with no further call.
        mController = Robolectric.buildActivity(CfgGWDFUActivity.class, intent).setup();
        mActivity = mController.get();
    }

    /**
     * Polls until the latest alert dialog is showing and its message starts with the given string.
     * The check uses startsWith because a message can carry a suffix: the non-JSON case in the
     * last test adds a second string after a space.
     */
    private void waitForDialog(int messageId) throws Exception {
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && shadowOf(dialog).getMessage() != null
                    && shadowOf(dialog).getMessage().toString().startsWith(mContext.getString(messageId));
        });
    }

    /** Confirms the update and lets the gateway answer hello with helloReply once it took it. */
    private void update(FakeGateway gateway, String helloReply) throws Exception {
        // Waiting for the newest version in the title makes sure the list has loaded before the
        // update menu is used.
        waitFor(() -> "v1.2".contentEquals(((TextView) mActivity.findViewById(R.id.releaseNotesTitle)).getText()));
        // A hello reply gets the request's own seq put in place of SEQ, since replies are checked
        // against their request; any other request is answered by FakeGateway.identity.
        gateway.reply = request -> request.optString("msg").equals("hello")
                ? helloReply.replace("SEQ", String.valueOf(request.optInt("seq")))
                : FakeGateway.identity(request);
        mActivity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_update));
        // Confirms the dialog that the update menu opens; the upgrade request is sent only after
        // this.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> gateway.last("upgrade") != null);
    }

    @Test
    public void theNewestReleaseIsInstalledAndTheVersionChecked() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            open(gateway, RELEASES);
            update(gateway, "{\"code\":0,\"seq\":SEQ,\"model\":\"KGW-1\",\"hver\":\"1.0\",\"ver\":\"v1.2\"}");
            // Only the notes of releases newer than v1.0 are shown, each followed by a newline, so
            // "first" is left out.
            assertEquals("faster scan\nsooner reconnect\n", ((TextView) mActivity.findViewById(R.id.releaseNotes)).getText().toString());
            JSONObject upgrade = gateway.last("upgrade");
            assertEquals("http://" + gateway.address() + "/update/f12.bin", upgrade.getString("url"));
            assertEquals(1, upgrade.getInt("keep"));
            // The success dialog comes after a hello reply that reports the target v1.2.
            waitForDialog(R.string.DFU_COMPLETE_SUCCESS);
            // The confirmed version is also written back to the stored record.
            assertEquals("v1.2", GatewayCfgDb.shareInstance(mContext).getCfg(MAC).getSoftwareVersion());
        }
    }

    @Test
    public void aFailedFetchOrAnotherVersionEndsInItsDialog() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            open(gateway, RELEASES);
            // The gateway still reports v1.0 and gives "ota" -1, which ends in the download-failed
            // dialog.
            update(gateway, "{\"code\":0,\"seq\":SEQ,\"model\":\"KGW-1\",\"hver\":\"1.0\",\"ver\":\"v1.0\",\"ota\":-1}");
            waitForDialog(R.string.DFU_DESC_DOWN_FILE_FAILED);
        }
        try (FakeGateway gateway = new FakeGateway()) {
            open(gateway, RELEASES);
            // v1.1 is neither the old version nor the target v1.2, so the version check fails.
            update(gateway, "{\"code\":0,\"seq\":SEQ,\"model\":\"KGW-1\",\"hver\":\"1.0\",\"ver\":\"v1.1\"}");
            waitForDialog(R.string.DFU_DESC_VER_FAILED);
        }
        try (FakeGateway gateway = new FakeGateway()) {
            open(gateway, RELEASES);
            // With no "ver" field the hello reply can't be read as a version, which ends in the
            // parse failure.
            update(gateway, "{\"code\":0,\"seq\":SEQ,\"model\":\"KGW-1\",\"hver\":\"1.0\"}");
            waitForDialog(R.string.parse_cfg_data_failed);
        }
    }

    @Test
    public void anUpdateScreenThatIsLeftPollsNoMore() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            open(gateway, RELEASES);
            update(gateway, "{\"code\":0,\"seq\":SEQ,\"model\":\"KGW-1\",\"hver\":\"1.0\",\"ver\":\"v1.2\"}");
            waitFor(() -> mContext.getString(R.string.UPDATE_FIRMWARE_DOING)
                    .contentEquals(((TextView) mActivity.findViewById(R.id.textStatusDescription)).getText()));
            // The screen is left while it shows the update in progress. After 30 s of looper time
            // and 1 s of real time for any thread, no hello may have reached the gateway.
            mController.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Thread.sleep(1000);
            assertNull(gateway.last("hello"));
        }
    }

    @Test
    public void releaseListsWithoutANewerLastReleaseOrNotReadableEndInTheirDialog() throws Exception {
        // Each row pairs a release list with its expected dialog. In the first, the last entry
        // v1.0 is not newer than the installed v1.0. The second has no entry for hardware "1.0",
        // and the third is not JSON at all.
        Object[][] lists = {
                {"{\"1.0\":[{\"appVersion\":\"v1.1\",\"appFileName\":\"f11.bin\",\"note\":\"n\"},"
                        + "{\"appVersion\":\"v1.0\",\"appFileName\":\"f10.bin\",\"note\":\"n\"}]}", R.string.DEVICE_LATEST_VERSION},
                {"{\"2.0\":[]}", R.string.NB_network_cloud_server_json_error},
                {"<html>not a list</html>", R.string.UPDATE_NETWORK_FAIL},
        };
        for (Object[] list : lists) {
            try (FakeGateway gateway = new FakeGateway()) {
                open(gateway, (String) list[0]);
                waitForDialog((Integer) list[1]);
            }
        }
        // After the loop the latest dialog is the one from the HTML case, whose message joins the
        // network failure and the JSON error with a space.
        AlertDialog notJson = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(mContext.getString(R.string.UPDATE_NETWORK_FAIL) + " " + mContext.getString(R.string.NB_network_cloud_server_json_error),
                shadowOf(notJson).getMessage().toString());
    }
}
