/*
 * Checks that the gateway database, loaded from preferences, keeps only list entries that are
 * valid MACs with a stored config, drops repeats, and keeps the list's order.
 */
package com.weltaria.kgateway.android.main;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.weltaria.kgateway.android.FakeGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GatewayCfgDbTest {

    @Test
    public void reloadSkipsInvalidMissingAndRepeatedEntriesAndKeepsTheOrder() throws Exception {
        FakeGateway.resetStorage();
        Application app = RuntimeEnvironment.getApplication();
        SharePreferenceMgr prefs = SharePreferenceMgr.shareInstance(app);
        String first = "a4:c1:38:00:00:09";
        String second = "a4:c1:38:00:00:03";
        prefs.saveGatewayCfg(first, new GatewayCfgRecord("First", first, "10.0.0.9").toObject().toString());
        prefs.saveGatewayCfg(second, new GatewayCfgRecord("Second", second, "10.0.0.3").toObject().toString());
        prefs.saveGatewayCfg("not-a-mac", new GatewayCfgRecord("Bad", "not-a-mac", "10.0.0.1").toObject().toString());
        // In order, the list holds an invalid MAC, first, a MAC with no saved config, first again,
        // and second.
        prefs.saveGatewayList("[\"not-a-mac\",\"" + first + "\",\"a4:c1:38:00:00:05\",\"" + first + "\",\"" + second + "\"]");

        // The database is obtained only after the preferences are written, because the test
        // expects it to load them.
        GatewayCfgDb db = GatewayCfgDb.shareInstance(app);

        // Only two records remain. "not-a-mac" is dropped even though a config exists for it, …:05
        // has no config, and the second "first" is a repeat; first still comes before second, as
        // in the list.
        assertEquals(2, db.getSize());
        assertEquals("First", db.getCfg(0).getName());
        assertEquals("Second", db.getCfg(1).getName());
    }
}
