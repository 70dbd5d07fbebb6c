/*
 * Tests the main gateway list screen: its launcher entry, title, menu, back-key toast and about
 * screen, and the hello probes it sends to stored gateways. setUp clears storage before each test.
 * The probe tests then write gateway JSON and the gateway list into preferences before building
 * the activity, so the screen loads them at start. storeHeldGateway holds a probe's reply until
 * the test opens its latch, and runAWhile then advances the looper so the test can see whether
 * further probes follow a late reply.
 */
package com.weltaria.kgateway.android.main;

import static com.weltaria.kgateway.android.FakeGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import com.weltaria.kgateway.android.FakeGateway;
import com.weltaria.kgateway.android.R;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KGWMainActivityTest {
    private static final String ANSWERING = "a4:c1:38:00:00:01";
    private static final String SILENT = "a4:c1:38:00:00:02";

    @Before
    public void setUp() throws Exception {
        FakeGateway.resetStorage();
    }

    /**
     * The result is "" while the row's view holder is not laid out yet, so a waitFor keeps polling
     * instead of failing on null.
     */
    private static String stateText(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(R.id.tvGatewayState)).getText().toString();
    }

    @Test
    public void startShowsTheListWithItsMenuAndAboutShowsTheVersion() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher intent for this package must resolve to the main activity.
        assertEquals(KGWMainActivity.class.getName(), app.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        KGWMainActivity activity = Robolectric.buildActivity(KGWMainActivity.class).setup().get();
        assertEquals(app.getString(R.string.device_list_view), activity.getTitle().toString());
        // A real MenuBuilder lets onCreateOptionsMenu inflate its items, so their order can be
        // checked: add first, then about.
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(R.id.menu_add, menu.getItem(0).getItemId());
        assertEquals(R.id.menu_about, menu.getItem(1).getItemId());

        // A single back press only shows the toast asking for a second press, and the activity
        // does not finish.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(app.getString(R.string.double_click_quit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_about));
        Intent about = shadowOf(activity).getNextStartedActivity();
        // The intent captured from the about item is used to build the about screen.
        CfgGWAboutUs aboutScreen = Robolectric.buildActivity(CfgGWAboutUs.class, about).setup().get();
        // The version line must be about_version formatted with "1.0.0".
        assertEquals(app.getString(R.string.about_version, "1.0.0"),
                ((TextView) aboutScreen.findViewById(R.id.textViewVersion)).getText().toString());
    }

    @Test
    public void probesEachStoredGatewayAndStoresItsState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String silentAddress;
        // This reuses the bound-then-closed port trick to get an address where the probe fails.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            silentAddress = "127.0.0.1:" + closed.getLocalPort();
        }
        try (FakeGateway gateway = new FakeGateway()) {
            SharePreferenceMgr prefs = SharePreferenceMgr.shareInstance(app);
            // The stored "conn" flags are the opposite of what the probes should find, so both
            // must change.
            prefs.saveGatewayCfg(ANSWERING, "{\"ip\":\"" + gateway.address() + "\",\"name\":\"Lab\",\"bssid\":\"" + ANSWERING + "\",\"conn\":false,\"alive\":0}");
            prefs.saveGatewayCfg(SILENT, "{\"ip\":\"" + silentAddress + "\",\"name\":\"Office\",\"bssid\":\"" + SILENT + "\",\"conn\":true,\"alive\":0}");
            prefs.saveGatewayList("[\"" + ANSWERING + "\",\"" + SILENT + "\"]");

            KGWMainActivity activity = Robolectric.buildActivity(KGWMainActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recyclerMainView);
            // Rows follow the list order: the answering gateway shows connected and the silent one
            // disconnected.
            waitFor(() -> stateText(list, 0).equals(app.getString(R.string.gateway_connected))
                    && stateText(list, 1).equals(app.getString(R.string.gateway_disconnected)));

            // The first request is a hello. The stored answering record gets conn true plus the
            // model and versions from the fake gateway's reply, and the silent one is set to
            // false.
            assertEquals("hello", gateway.requests.get(0).getString("msg"));
            JSONObject answering = new JSONObject(prefs.getGatewayCfg(ANSWERING));
            assertEquals(true, answering.getBoolean("conn"));
            assertEquals("KGW-1", answering.getString("model"));
            assertEquals("1.0", answering.getString("hver"));
            assertEquals("v1.0", answering.getString("ver"));
            assertEquals(false, new JSONObject(prefs.getGatewayCfg(SILENT)).getBoolean("conn"));
        }
    }

    /**
     * Stores one gateway that is due for a probe at each check (its alive time lies ahead) and
     * answers hello, without the fields that would renew it, once the returned latch opens.
     */
    private static CountDownLatch storeHeldGateway(FakeGateway gateway) {
        // The reply thread waits on this latch, which keeps the probe in flight until the test
        // releases it.
        CountDownLatch release = new CountDownLatch(1);
        gateway.reply = request -> {
            try {
                release.await();
            } catch (InterruptedException ignore) {
            }
            // Only "code" and "seq" are returned, which is a valid reply but carries no model or
            // version fields.
            return "{\"code\":0,\"seq\":" + request.optInt("seq") + "}";
        };
        SharePreferenceMgr prefs = SharePreferenceMgr.shareInstance(RuntimeEnvironment.getApplication());
        prefs.saveGatewayCfg(ANSWERING, "{\"ip\":\"" + gateway.address() + "\",\"name\":\"Lab\",\"bssid\":\"" + ANSWERING + "\",\"conn\":true,\"alive\":4102444800000}");
        prefs.saveGatewayList("[\"" + ANSWERING + "\"]");
        return release;
    }

    /** Runs the main looper for 10 s of its time, over about 4 s of real time for the replies. */
    private static void runAWhile() throws InterruptedException {
        // The loop makes 200 rounds: 200 × 50 ms is 10 s of looper time, and 200 × 20 ms is 4 s of
        // real sleep for replies on other threads.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    @Test
    public void aGatewayRemovedWhileItIsProbedIsLeftOut() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            CountDownLatch release = storeHeldGateway(gateway);
            Robolectric.buildActivity(KGWMainActivity.class).setup();
            // The first hello has arrived and is now blocked at the latch.
            waitFor(() -> !gateway.requests.isEmpty());
            // The gateway is removed while its probe is still in flight, and only then is the
            // reply let through.
            GatewayCfgDb.shareInstance(RuntimeEnvironment.getApplication()).removeCfg(ANSWERING);
            release.countDown();
            runAWhile();
            // The late reply must not add the gateway back, and no further probe may follow it.
            assertEquals(0, GatewayCfgDb.shareInstance(RuntimeEnvironment.getApplication()).getSize());
            assertEquals(1, gateway.requests.size());
        }
    }

    @Test
    public void aReplyAfterTheListIsLeftEndsTheProbesUntilItComesBack() throws Exception {
        try (FakeGateway gateway = new FakeGateway()) {
            CountDownLatch release = storeHeldGateway(gateway);
            ActivityController<KGWMainActivity> controller = Robolectric.buildActivity(KGWMainActivity.class).setup();
            waitFor(() -> !gateway.requests.isEmpty());
            // The screen is stopped before the held reply arrives. Over the next 10 s of looper
            // time no second hello may be sent, and restarting the screen must bring one.
            controller.pause().stop();
            release.countDown();
            runAWhile();
            assertEquals(1, gateway.requests.size());

            controller.start();
            waitFor(() -> gateway.requests.size() == 2);
        }
    }
}
