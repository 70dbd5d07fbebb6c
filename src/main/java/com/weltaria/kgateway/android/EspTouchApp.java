/*
 * Keeps the running application in a static field and puts the action string of each Wi-Fi
 * network-state or connectivity broadcast into one LiveData. Screens observe it without a
 * lifecycle owner, so each must remove its observer itself.
 */
package com.weltaria.kgateway.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * The application. It passes the system's Wi-Fi and network change broadcasts, by their action,
 * to the observers given to observeBroadcastForever.
 */
public class EspTouchApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null before the application is created.
     */
    private static EspTouchApp app;

    private final MutableLiveData<String> mBroadcastData = new MutableLiveData<>();

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // LiveData holds only the latest action, and a newly added observer receives that last
            // value straight away.
            mBroadcastData.setValue(intent.getAction());
        }
    };

    public static EspTouchApp getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        IntentFilter filter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered for the whole life of the process; nothing here unregisters it.
        registerReceiver(mReceiver, filter);
    }

    public void observeBroadcastForever(Observer<String> observer) {
        mBroadcastData.observeForever(observer);
    }

    public void removeBroadcastObserver(Observer<String> observer) {
        mBroadcastData.removeObserver(observer);
    }
}
