/*
 * A Robolectric test that drives the app as a scripted session. It fakes a Wi-Fi connection and a
 * back camera, stores the given gateways, launches the manifest's launcher activity and prints a
 * text dump of the top screen after each step. Robolectric's shadows only record the activities an
 * app starts, so the test keeps its own stack of ActivityControllers. settle builds each recorded
 * intent, and when the top activity finishes it pops it, resumes the one below and hands over the
 * result. print lists the menu, visible text views, stored gateways, and dialogs and toasts that
 * are new since the last dump.
 */
package com.weltaria.kgateway.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.content.pm.ResolveInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.weltaria.kgateway.android.main.GatewayCfgDb;
import com.weltaria.kgateway.android.main.GatewayCfgRecord;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/**
 * Starts the app under Robolectric: `mvn test -Dtest=StartApp`. It opens the activity of the
 * manifest's launcher intent and prints what the screen shows, then runs the steps of the system
 * property "steps" (separated by ";") and prints the screen after each one:
 * wait:SECONDS, menu:ID, click:ID, text:ID=VALUE, pick:ID=INDEX (a dropdown's item), row:INDEX (a
 * list row), tab:INDEX, ok, cancel (a dialog's buttons), grant (the permission asked for last),
 * scan:TEXT (the QR scanner reads TEXT), wifi:off, back.
 * The property "gateways" (NAME/IP/MAC,...) stores gateways before the start. The phone is on the
 * Wi-Fi "LabWiFi".
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * The head is the screen shown; settle never pops the last entry, the launcher activity.
     */
    private final Deque<ActivityController<? extends Activity>> mStack = new ArrayDeque<>();
    /**
     * Remembered by identity, so each toast is printed only once.
     */
    private CharSequence mLastToast;
    /**
     * The latest dialog at the last dump, used to report a dialog that has closed since then.
     */
    private AlertDialog mLastDialog;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The connection is set before launch, so the first screens already see Wi-Fi.
        setWifi(true);
        Camera.CameraInfo camera = new Camera.CameraInfo();
        camera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers camera 0 as a back camera so code that opens a camera finds one.
        ShadowCamera.addCameraInfo(0, camera);
        String gateways = System.getProperty("gateways", "");
        for (String gateway : gateways.split(",")) {
            String[] parts = gateway.split("/");
            if (parts.length == 3) {
                GatewayCfgRecord record = new GatewayCfgRecord(parts[0], parts[2], parts[1]);
                record.setAliveTime(0L);
                GatewayCfgDb.shareInstance(app).addCfg(record);
            }
        }
        // Limited to the app's own package, so the activity resolved is the app's launcher entry.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(app, info.activityInfo.name);
        open(launch);
        // The first screen gets 8 s by default to load, overridable by the property "startWait".
        settle(Double.parseDouble(System.getProperty("startWait", "8")));
        print("start");
        // Steps are trimmed and blank ones skipped, so "click:btAdd; wait:3" runs two steps.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                run(step.trim());
                print(step.trim());
            }
        }
    }

    /**
     * push and peek both work at the deque's head, so this is the activity opened last.
     */
    private Activity top() {
        return mStack.peek().get();
    }

    private void open(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!mStack.isEmpty()) {
            // The screen below is paused and stopped before the new one is created, started and
            // resumed by setup().
            mStack.peek().pause().stop();
        }
        // The intent is passed on, so the new activity's getIntent sees its extras.
        mStack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private View view(String id) {
        // The id is looked up by its resource name in the app's package and searched only in the
        // top activity's views.
        int resId = top().getResources().getIdentifier(id, "id", top().getPackageName());
        View view = top().findViewById(resId);
        if (view == null) {
            throw new IllegalArgumentException("no view " + id + " on this screen");
        }
        return view;
    }

    private void run(String step) throws Exception {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "wait":
                settle(Double.parseDouble(arg));
                // wait settles only for its own time and skips the 2 s settle that other steps
                // get.
                return;
            case "menu":
                int id = top().getResources().getIdentifier(arg, "id", top().getPackageName());
                // The item is handed straight to onOptionsItemSelected; RoboMenuItem carries only
                // the id, not an inflated menu.
                top().onOptionsItemSelected(new RoboMenuItem(id));
                break;
            case "click":
                view(arg).performClick();
                break;
            case "text":
                // Splits at the first "=", so the value may contain "=".
                String[] text = arg.split("=", 2);
                ((TextView) view(text[0])).setText(text[1]);
                break;
            case "pick":
                String[] pick = arg.split("=", 2);
                AutoCompleteTextView dropDown = (AutoCompleteTextView) view(pick[0]);
                int index = Integer.parseInt(pick[1]);
                // Passing false sets the text without filtering, and setText doesn't fire the item
                // listener, so the listener is called by hand with the index as both position and
                // id.
                dropDown.setText(dropDown.getAdapter().getItem(index).toString(), false);
                if (dropDown.getOnItemClickListener() != null) {
                    dropDown.getOnItemClickListener().onItemClick(null, dropDown, index, index);
                }
                break;
            case "row":
                RecyclerView list = find(top().getWindow().getDecorView(), RecyclerView.class);
                // Uses the first RecyclerView found; only rows that are laid out have a view
                // holder.
                list.findViewHolderForAdapterPosition(Integer.parseInt(arg)).itemView.performClick();
                break;
            case "tab":
                find(top().getWindow().getDecorView(), TabLayout.class).getTabAt(Integer.parseInt(arg)).select();
                break;
            case "ok":
            case "cancel":
                AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
                // When no positive button is visible, the negative one is pressed, so "ok" also
                // closes a dialog whose only button is negative, as dialogShow builds.
                View button = dialog.getButton(parts[0].equals("ok") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE);
                if (button == null || button.getVisibility() != View.VISIBLE) {
                    button = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                }
                button.performClick();
                break;
            case "grant":
                ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
                shadowOf(top().getApplication()).grantPermissions(request.requestedPermissions);
                // PERMISSION_GRANTED is 0, so a new zero-filled array reports every requested
                // permission as granted.
                int[] results = new int[request.requestedPermissions.length];
                top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                break;
            case "scan":
                // Finishes the top screen with the result a QR scan would return; settle then pops
                // it and delivers the result to the screen below.
                top().setResult(Activity.RESULT_OK, new Intent("com.google.zxing.client.android.SCAN")
                        .putExtra("SCAN_RESULT", arg).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
                top().finish();
                break;
            case "wifi":
                // Any argument other than "off" connects.
                setWifi(!arg.equals("off"));
                // The broadcast reaches receivers registered for this action, such as the
                // application's, which forward it to their observers.
                top().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));
                break;
            case "back":
                // a screen that takes the key down goes back when it comes up
                if (top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))) {
                    top().onBackPressed();
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step except wait is followed by 2 s of settling.
        settle(2);
    }

    private void setWifi(boolean connected) throws Exception {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // A disconnected phone gets a WifiInfo with nothing set: no SSID, BSSID or network id.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        if (connected) {
            shadowOf(wifiInfo).setSSID("LabWiFi");
            shadowOf(wifiInfo).setBSSID("a4:c1:38:12:34:56");
            shadowOf(wifiInfo).setNetworkId(1);
            // The phone's IP is the loopback address.
            shadowOf(wifiInfo).setInetAddress(InetAddress.getByName("127.0.0.1"));
        }
        shadowOf(wifiManager).setConnectionInfo(wifiInfo);
    }

    /**
     * Runs the main thread for that many seconds of real time, so that the app's network threads
     * finish, and follows the screens that open and close.
     */
    private void settle(double seconds) throws Exception {
        // The do-while runs at least once, so settle(0) still makes one 100 ms pass.
        long end = System.nanoTime() + (long) (seconds * 1e9);
        do {
            // idleFor moves the paused main looper's clock forward and runs due tasks, while the
            // sleep gives background network threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            // Each pass takes only one started intent, so activities started together open over
            // several passes.
            Intent next = shadowOf(top()).getNextStartedActivity();
            if (next != null) {
                if (next.getComponent() != null) {
                    open(next);
                    print("opened " + next.getComponent().getShortClassName());
                } else {
                    System.out.println("-- opens the system's " + next.getAction());
                }
            }
            if (top().isFinishing() && mStack.size() > 1) {
                ActivityController<? extends Activity> closed = mStack.pop();
                // The intent, result code and data are read before destroy.
                Intent started = closed.getIntent();
                int resultCode = shadowOf(closed.get()).getResultCode();
                Intent data = shadowOf(closed.get()).getResultIntent();
                closed.pause().stop().destroy();
                // The activity below is restarted and resumed before the result is delivered to
                // it.
                mStack.peek().restart().resume();
                try {
                    // The result goes to the resumed activity's result callbacks; for example,
                    // code 12 reaches KGWWiFiPrepareActivity's provisioning launcher.
                    shadowOf(top()).receiveResult(started, resultCode, data);
                } catch (RuntimeException notForResult) {
                    // started without asking for a result
                }
                print("back on " + top().getClass().getSimpleName() + " with result " + resultCode);
            }
        } while (System.nanoTime() < end);
    }

    /**
     * Depth-first search in child order; returns the first match, or null if none.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void print(String step) {
        Activity activity = top();
        StringBuilder out = new StringBuilder("== after " + step + ": " + activity.getClass().getSimpleName()
                + " \"" + activity.getTitle() + "\"\n");
        // A fresh menu is built on each dump, so the items shown reflect the screen's current
        // state.
        Menu menu = new MenuBuilder(activity);
        if (activity.onCreateOptionsMenu(menu) && menu.size() > 0) {
            out.append("  menu:");
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                out.append(" [").append(item.getTitle()).append("] (").append(activity.getResources().getResourceEntryName(item.getItemId())).append(")");
            }
            out.append("\n");
        }
        describe(activity.findViewById(android.R.id.content), out, "  ");
        GatewayCfgDb db = GatewayCfgDb.shareInstance(activity);
        // Stored gateways are listed only after start and wait steps.
        for (int i = 0; i < db.getSize() && (step.equals("start") || step.startsWith("wait")); i++) {
            GatewayCfgRecord record = db.getCfg(i);
            out.append("  stored: ").append(record.getName()).append(", model ").append(record.getModel()).append(", hver ")
                    .append(record.getHardwareVersion()).append(", ver ").append(record.getSoftwareVersion()).append("\n");
        }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A dialog still showing is printed in full; one that is no longer showing but differs
        // from the last dump's dialog is reported as closed.
        if (dialog != null && dialog.isShowing()) {
            out.append("  dialog: ").append(shadowOf(dialog).getTitle()).append(" / ").append(shadowOf(dialog).getMessage()).append("\n");
        } else if (dialog != mLastDialog && dialog != null) {
            out.append("  (dialog closed: ").append(shadowOf(dialog).getTitle()).append(")\n");
        }
        mLastDialog = dialog;
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // Compared by identity with the last printed text, so a toast is repeated only if a new
        // one is shown.
        if (toast != null && ShadowToast.getLatestToast() != null && toast != mLastToast) {
            out.append("  toast: ").append(toast).append("\n");
            mLastToast = toast;
        }
        System.out.print(out);
    }

    /**
     * Invisible views and everything under them are skipped. A RecyclerView gets a row count and
     * its children are still walked.
     */
    private static void describe(View view, StringBuilder out, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView) {
            out.append(indent).append("list of ").append(((RecyclerView) view).getAdapter().getItemCount()).append(" rows\n");
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Views without an id have NO_ID, which is -1, and get an empty name, so they are not
            // printed.
            String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
            if (name.startsWith("zxing") || name.isEmpty()) {
                return;
            }
            // Line breaks become " | " so each view stays on one output line.
            String text = textView.getText().toString().replace("\n", " | ");
            out.append(indent).append(name).append(": ")
                    .append(view instanceof EditText ? "[" + text + "]" : text)
                    .append(view.isEnabled() ? "" : " (disabled)").append("\n");
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A ViewGroup whose parent is a RecyclerView is a row, so its contents are indented
            // two more spaces.
            boolean row = view.getParent() instanceof RecyclerView;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), out, row ? indent + "  " : indent);
            }
        }
    }
}
