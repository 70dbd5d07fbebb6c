/*
 * Lists every stored gateway with its name, MAC, IP and connected state, and keeps those states
 * current with a check that a Handler message reschedules itself. Each message looks at one
 * gateway in turn. It probes the gateway with a hello command only when the gateway's last known
 * state is older than its window, and the reply updates the record, saves it and redraws its row.
 * The chain runs between onStart and onStop, and mCheckInFlight stops a restart from starting a
 * second chain while a probe is still out. The menu opens gateway setup or the about screen, rows
 * open the detail screen, and a double back press ends the process.
 */
package com.weltaria.kgateway.android.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.network.HelloCommand;
import com.weltaria.kgateway.android.v2.KGWWiFiPrepareActivity;
import com.weltaria.kgateway.android.v2.ServiceFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class KGWMainActivity extends AppBaseActivity
{

    /**
     * Window for a gateway marked disconnected: it is probed again once its last failure is more
     * than 30 s old.
     */
    public final static long DISCONN_ALIVE_TIME_MS = 30000;
    /**
     * Window for a connected gateway: it is probed once its last successful contact is more than
     * 60 s old.
     */
    public final static long KEEP_ALIVE_TIME_MS = 60000;
    public static final int MSG_CHECK_BEACON_ALIVE = 301;
    private static final String LOG_TAG = KGWMainActivity.class.getSimpleName();
    /**
     * Static, so every instance shares it. The first back press sets it, and a timer clears it 2 s
     * later.
     */
    private static Boolean isExit = false;
    GatewayCfgDb mGatewayCfgDB = null;
    ItemAdapter mGatewayAdapter;
    private ActivityResultLauncher<Intent> mProvisionLauncher;
    /**
     * Grows without bound and is reduced modulo the list size when used, so gateways are visited
     * in turn even when the list changes size.
     */
    private int mNextCheckGatewayIndex = 0;
    /**
     * True while a hello command runs. Its reply schedules the next check, so onStart begins a
     * chain only when no command is running.
     */
    private boolean mCheckInFlight = false;
    /**
     * Built during construction on the main thread, so handleMessage and every reschedule run on
     * the UI thread's looper.
     */
    private Handler mMsgHandler = new Handler(new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message msg)
        {
            if (msg.what == MSG_CHECK_BEACON_ALIVE)
            {
                if (mGatewayCfgDB.getSize() > 0)
                {
                    // With 3 gateways and a counter of 7, record 1 is checked.
                    int gatewayIndex = mNextCheckGatewayIndex % mGatewayCfgDB.getSize();
                    final GatewayCfgRecord gatewayPara = mGatewayCfgDB.getCfg(gatewayIndex);

                    Long curAliveTime = System.currentTimeMillis();
                    Long aliveTime = 0L;
                    Long keepTime = 0L;

                    // A connected gateway is measured from its last success against 60 s, and a
                    // disconnected one from its last failure against 30 s.
                    if (gatewayPara.getConnectable() == true)
                    {
                        aliveTime = gatewayPara.getAliveTime();
                        keepTime = KEEP_ALIVE_TIME_MS;
                    }
                    else
                    {
                        aliveTime = gatewayPara.getDisConnectedTime();
                        keepTime = DISCONN_ALIVE_TIME_MS;
                    }
                    // A negative difference, as after the clock moves back, also triggers a probe.
                    // For a connected gateway last alive 70000 ms ago, 70000 > 60000, so it is
                    // probed; at 40000 ms ago it is skipped.
                    if (curAliveTime - aliveTime > keepTime || curAliveTime - aliveTime < 0)
                    {
                        HelloCommand helloCommand = new HelloCommand(KGWMainActivity.this, gatewayPara.getIp(), 2500);
                        mCheckInFlight = true;
                        helloCommand.execCommand((errNet, jsonObject) ->
                        {
                            runOnUiThread(() ->
                            {
                                mCheckInFlight = false;
                                // The next check is scheduled only after this reply, so two probes
                                // never overlap. After onStop the chain ends here.
                                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED))
                                {
                                    mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 5000);
                                }
                                // The record is looked up again by bssid instead of reusing
                                // gatewayPara, since the list may have changed while the probe
                                // ran.
                                GatewayCfgRecord curGatewayInfo = mGatewayCfgDB.getCfg(gatewayPara.getBssid());
                                if (curGatewayInfo == null)
                                {
                                    // The gateway was removed meanwhile, so nothing is left to
                                    // update.
                                    return;
                                }
                                if (errNet == null)
                                {
                                    Log.i(LOG_TAG, "update gateway " + gatewayPara.getIp() + " 's alive time");
                                    try
                                    {
                                        // All three fields are read before anything changes. If
                                        // one is missing, the record keeps its old values, yet the
                                        // counter still advances and updateCfg still runs.
                                        String modelCfg = jsonObject.getString(ServiceFragment.JSON_FIELD_MODEL);
                                        String hardWareVer = jsonObject.getString(ServiceFragment.JSON_FIELD_HARD_VER);
                                        String softVer = jsonObject.getString(ServiceFragment.JSON_FIELD_SOFT_VER);
                                        curGatewayInfo.setAliveTime(System.currentTimeMillis());
                                        curGatewayInfo.setModel(modelCfg);
                                        curGatewayInfo.setHardwareVersion(hardWareVer);
                                        curGatewayInfo.setSoftwareVersion(softVer);
                                        if (curGatewayInfo.setConnectable(true))
                                        {
                                            // The row is redrawn only on a real state change.
                                            // gatewayIndex is the index captured when the probe
                                            // was sent.
                                            mGatewayAdapter.notifyItemChanged(gatewayIndex);
                                        }

                                    }
                                    catch (JSONException e)
                                    {
                                        e.printStackTrace();
                                    }

                                    // On success, the next message moves on to the next gateway.
                                    mNextCheckGatewayIndex++;
                                }
                                else
                                {
                                    // On failure the counter doesn't move. Because the failure
                                    // time is now set, the same gateway falls inside its 30 s
                                    // window 5 s later and is skipped, so the check still moves
                                    // on.
                                    curGatewayInfo.setDisConnectedTime(System.currentTimeMillis());
                                    if (curGatewayInfo.setConnectable(false))
                                    {
                                        mGatewayAdapter.notifyItemChanged(gatewayIndex);
                                    }
                                }
                                // The record goes to the store on both paths.
                                mGatewayCfgDB.updateCfg(curGatewayInfo);
                            });
                        });
                    }
                    else
                    {
                        // The gateway is still within its window, so the check moves on and looks
                        // again in 5 s without any network traffic.
                        mNextCheckGatewayIndex++;
                        mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 5000);
                    }
                }
                else
                {
                    // With no gateways, the store is checked again every 10 s until one appears.
                    mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 10000);
                }
            }
            return true;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        mProvisionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result ->
                {
                    // Both result codes handled here redraw the whole list, because rows map to
                    // store indices that may have shifted.
                    if (result.getResultCode() == KGWDeviceInfoActivity.RESULT_REMOVE_DEVICE)
                    {
                        mGatewayAdapter.notifyDataSetChanged();
                    }
                    if (result.getResultCode() == 12)
                    {
                        mGatewayAdapter.notifyDataSetChanged();
                    }
                });
        setTitle(R.string.device_list_view);

        RecyclerView recyclerView = findViewById(R.id.recyclerMainView);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mGatewayAdapter = new ItemAdapter();
        recyclerView.setAdapter(mGatewayAdapter);

        mGatewayCfgDB = GatewayCfgDb.shareInstance(this);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Log.i(LOG_TAG, "on start, start timer");
        // The first check runs 1 s after the screen becomes visible. onStop removes pending
        // checks; a command still running schedules the next one itself.
        if (!mCheckInFlight)
        {
            mMsgHandler.sendEmptyMessageDelayed(MSG_CHECK_BEACON_ALIVE, 1000);
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        Log.i(LOG_TAG, "on stop, stop timer");
        // Pending checks are dropped. A probe that is still running sees the stopped state and
        // doesn't reschedule.
        mMsgHandler.removeMessages(MSG_CHECK_BEACON_ALIVE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.menu_add)
        {
            Intent intent = new Intent(this, KGWWiFiPrepareActivity.class);
            // Gateway setup runs through the launcher so that its result can refresh the list.
            mProvisionLauncher.launch(intent);

        }
        else if (id == R.id.menu_about)
        {
            startActivity(new Intent(KGWMainActivity.this, CfgGWAboutUs.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Only the back key is acted on, super is never called, and false is returned for every
        // key.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click()
    {
        // The first press warns the user and arms the exit. A second press while armed finishes
        // the screen and ends the process.
        if (!isExit)
        {
            isExit = true;
            Toast.makeText(this, R.string.double_click_quit, Toast.LENGTH_SHORT).show();

            // The timer's own thread clears the flag after 2000 ms, which gives a 2 s window for
            // the second press.
            Timer timer = new Timer();
            timer.schedule(new TimerTask()
            {
                @Override
                public void run()
                {
                    isExit = false;
                }
            }, 2000);
        }
        else
        {
            finish();
            // System.exit ends the whole process, not just this screen.
            System.exit(0);
        }

    }

    private class ItemHolder extends RecyclerView.ViewHolder
    {

        TextView tvMac;
        TextView tvName;
        TextView tvIp;

        TextView tvState;
        /**
         * Set on each bind, so a click looks up the record at the row's current bound index.
         */
        int position;

        ItemHolder(View itemView)
        {

            super(itemView);

            tvName = itemView.findViewById(R.id.tvGatewayName);
            tvMac = itemView.findViewById(R.id.tvGatewayMac);
            tvState = itemView.findViewById(R.id.tvGatewayState);
            tvIp = itemView.findViewById(R.id.tvGatewayIP);
            itemView.setOnClickListener(v ->
            {
                GatewayCfgRecord record = mGatewayCfgDB.getCfg(position);
                // Null-checked because the store may have shrunk since the row was bound.
                if (record != null)
                {
                    Intent intent = new Intent(KGWMainActivity.this, KGWDeviceInfoActivity.class);
                    intent.putExtra(KGWDeviceInfoActivity.DEVICE_MAC_ADDRESS, record.getBssid());
                    mProvisionLauncher.launch(intent);
                }
            });
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<ItemHolder>
    {

        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View itemView = getLayoutInflater().inflate(R.layout.item_gateway_list, parent, false);
            return new ItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position)
        {
            holder.position = position;
            // Row positions map straight to store indices. A null record leaves the recycled views
            // unchanged.
            GatewayCfgRecord record = mGatewayCfgDB.getCfg(position);
            if(record != null)
            {
                holder.tvMac.setText(record.getBssid());
                holder.tvName.setText(record.getName());
                holder.tvIp.setText(record.getIp());
                if (record.getConnectable())
                {
                    holder.tvState.setText(R.string.gateway_connected);
                    holder.tvState.setBackgroundResource(R.drawable.shape_gateway_state_connected);
                }
                else
                {
                    holder.tvState.setText(R.string.gateway_disconnected);
                    holder.tvState.setBackgroundResource(R.drawable.shape_gateway_state_disconnected);
                }
            }
        }

        @Override
        public int getItemCount()
        {
            // Counted straight from the store, so the list size follows additions and removals
            // once the adapter is notified.
            return mGatewayCfgDB.getSize();
        }
    }
}
