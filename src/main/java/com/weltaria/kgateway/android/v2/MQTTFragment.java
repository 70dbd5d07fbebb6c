/*
 * Shows the gateway's MQTT settings in collapsible form sections, checks the user's edits and
 * hands only the changed values to the configuration callback. onViewCreated wires the expand
 * toggles and the SSL controls, loads the QoS choices into the static MQTT_QOS_ARRAY and the
 * dropdown, then parses KEY_CFG_PARA and calls updateConfigPara. updateConfigPara stores the mqtt
 * object in mMqttPara and fills the fields. The Configure button runs configMqttParaToDevice,
 * which calls getInputConfigJsonObject to validate the input and compare it with mMqttPara before
 * startConfigService is called. If no mqtt object was loaded, sending is refused.
 */
package com.weltaria.kgateway.android.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.databinding.FragmentCommonServicesBinding;
import com.weltaria.kgateway.android.databinding.FragmentConfigMqttParaBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class MQTTFragment extends ServiceFragment {
    /**
     * Key of the nested object in the gateway parameters; the keys below are all read from inside
     * that object.
     */
    public static String JSON_FIELD_MQTT_OBJECT = "mqtt";
    public static String JSON_FIELD_MQTT_HOST = "mhost";
    public static String JSON_FIELD_MQTT_PORT = "mport";
    public static String JSON_FIELD_MQTT_SSL = "mssl";
    public static String JSON_FIELD_MQTT_USER_NAME = "musername";
    public static String JSON_FIELD_MQTT_USER_PWD = "mpassword";
    public static String JSON_FIELD_MQTT_CLIENT_ID = "client_id";
    public static String JSON_FIELD_MQTT_QOS = "qos";
    public static String JSON_FIELD_MQTT_KEEP_ALIVE_INTERVAL = "keep_alive";
    public static String JSON_FIELD_MQTT_SUB_TOPIC = "subscribe_topic";
    public static String JSON_FIELD_MQTT_PUB_TOPIC = "publish_topic";
    public static String JSON_FIELD_MQTT_RSP_TOPIC = "response_topic";

    /**
     * Static and filled in onViewCreated; getInputConfigJsonObject maps the dropdown text back to
     * an index in it, so it has to be loaded before input is read.
     */
    public static String[] MQTT_QOS_ARRAY;


    ArrayAdapter<String> mqttQosAdapter;

    FragmentConfigMqttParaBinding mBinding;

    String ipAddress;
    /**
     * The mqtt object as loaded from the gateway; it is the baseline for the change comparison and
     * stays null if loading failed before it was read.
     */
    JSONObject mMqttPara = null;
    JSONObject mGatewayCfgPara = null;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentConfigMqttParaBinding.inflate(getLayoutInflater(), container, false);

        return mBinding.getRoot();
    }

    @Override
    public FragmentCommonServicesBinding getCommonServices() {
        return mBinding.includeCommonServices;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();

        // Each of the five headers toggles only its own section between visible and gone and swaps
        // its arrow to match.
        mBinding.includeMqttConnection.ivMqttServerExpand.setOnClickListener(v -> {
            if (mBinding.includeMqttConnection.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeMqttConnection.llExpandContent.setVisibility(View.GONE);
                mBinding.includeMqttConnection.ivMqttServerExpand.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeMqttConnection.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeMqttConnection.ivMqttServerExpand.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        mBinding.includeMqttSSL.ivSSLExpand.setOnClickListener(v -> {
            if (mBinding.includeMqttSSL.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeMqttSSL.llExpandContent.setVisibility(View.GONE);
                mBinding.includeMqttSSL.ivSSLExpand.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeMqttSSL.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeMqttSSL.ivSSLExpand.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        mBinding.includeMqttCount.ivMqttAccountExpand.setOnClickListener(v -> {
            if (mBinding.includeMqttCount.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeMqttCount.llExpandContent.setVisibility(View.GONE);
                mBinding.includeMqttCount.ivMqttAccountExpand.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeMqttCount.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeMqttCount.ivMqttAccountExpand.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        mBinding.includeMqttQos.ivMqttQosExpand.setOnClickListener(v -> {
            if (mBinding.includeMqttQos.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeMqttQos.llExpandContent.setVisibility(View.GONE);
                mBinding.includeMqttQos.ivMqttQosExpand.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeMqttQos.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeMqttQos.ivMqttQosExpand.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        mBinding.includeMqttTopic.ivMqttTopicExpand.setOnClickListener(v -> {
            if (mBinding.includeMqttTopic.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeMqttTopic.llExpandContent.setVisibility(View.GONE);
                mBinding.includeMqttTopic.ivMqttTopicExpand.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeMqttTopic.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeMqttTopic.ivMqttTopicExpand.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        // Arguments are required here, and the gateway IP is passed on to the shared SSL controls.
        String ip = arguments.getString(KEY_GW_IP_ADDRESS);

        initSSLClickEvent(mBinding.includeMqttSSL, ip);

        // Loaded before the adapter is built and before updateConfigPara runs, because both the
        // dropdown and the QoS index lookup depend on it.
        MQTT_QOS_ARRAY = getResources().getStringArray(R.array.mqtt_qos_array);

        mqttQosAdapter = new ArrayAdapter<>(getActivity(), R.layout.item_drop_down, MQTT_QOS_ARRAY);
        mBinding.includeMqttQos.etMqttQosType.setAdapter(mqttQosAdapter);

        mBinding.btnMqttCfg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configMqttParaToDevice();
            }
        });


        // If KEY_CFG_PARA is missing or malformed, or any MQTT key is absent, filling stops at
        // that point and a toast tells of it. Fields set before the failure keep their values.
        String gatewayParamsJsonString = arguments.getString(KEY_CFG_PARA);
        try {
            mGatewayCfgPara = new JSONObject(gatewayParamsJsonString);
            updateConfigPara(mGatewayCfgPara);
        } catch (Exception e) {
            e.printStackTrace();
            toastShow(R.string.parse_cfg_data_failed);
        }
    }


    @Override
    public void updateConfigPara(JSONObject gatewayParams) throws JSONException {
        // The parent fills its own part first; if it throws, none of the MQTT fields are set.
        super.updateConfigPara(gatewayParams);

        // Assigned before any field is read, so if a later key is missing the baseline is still
        // set while the form is only partly filled.
        mMqttPara = gatewayParams.getJSONObject(JSON_FIELD_MQTT_OBJECT);
        mBinding.includeMqttConnection.etMqttHost.setText(mMqttPara.getString(JSON_FIELD_MQTT_HOST));
        // getString also returns numeric JSON values as text, so a port stored as a number still
        // shows in the field.
        mBinding.includeMqttConnection.etMqttPort.setText(mMqttPara.getString(JSON_FIELD_MQTT_PORT));
        mBinding.includeMqttConnection.etMqttClientID.setText(mMqttPara.getString(JSON_FIELD_MQTT_CLIENT_ID));

        // The SSL view takes the mqtt ssl value together with the certificate object from the top
        // level of the gateway parameters, not from the mqtt object.
        updateConfig2SSLView(mMqttPara.getInt(JSON_FIELD_MQTT_SSL), gatewayParams.getJSONObject(JSON_FIELD_CERT_OBJECT));

        mBinding.includeMqttCount.etMqttName.setText(mMqttPara.getString(JSON_FIELD_MQTT_USER_NAME));
        mBinding.includeMqttCount.etMqttPassword.setText(mMqttPara.getString(JSON_FIELD_MQTT_USER_PWD));

        int qosIndex = mMqttPara.getInt(JSON_FIELD_MQTT_QOS);
        // An index beyond the list leaves the dropdown text unchanged; e.g. with three QoS
        // entries, 1 selects the second and 3 is ignored. Passing false to setText keeps the
        // dropdown from filtering on the new text.
        if (qosIndex < mqttQosAdapter.getCount()) {
            String item = mqttQosAdapter.getItem(qosIndex).toString();
            mBinding.includeMqttQos.etMqttQosType.setText(item, false);
        }

        mBinding.includeMqttQos.etQosKeepAliveInterval.setText(mMqttPara.getString(JSON_FIELD_MQTT_KEEP_ALIVE_INTERVAL));

        mBinding.includeMqttTopic.etMqttPubTopic.setText(mMqttPara.getString(JSON_FIELD_MQTT_PUB_TOPIC));
        mBinding.includeMqttTopic.etMqttSubTopic.setText(mMqttPara.getString(JSON_FIELD_MQTT_SUB_TOPIC));
        mBinding.includeMqttTopic.etMqttRspTopic.setText(mMqttPara.getString(JSON_FIELD_MQTT_RSP_TOPIC));
    }

    public void configMqttParaToDevice() {
        JSONObject cfgPara = new JSONObject();

        try {
            // A non-zero result means validation failed, and in the checks shown here a dialog has
            // already said why, so nothing is sent.
            if (getInputConfigJsonObject(cfgPara) != 0)
                return;

            // cfgPara now holds the parent's entries plus the mqtt changes, if there are any.
            mConfigCallback.startConfigService(this, cfgPara);
        } catch (JSONException e) {
            e.printStackTrace();
            dialogShow(R.string.config_error_title, R.string.parse_cfg_data_failed);
        }
    }


    @Override
    public int getInputConfigJsonObject(JSONObject cfgPara) throws JSONException {
        // Parent checks run first, and their failure code is returned unchanged before any MQTT
        // field is read.
        int result = super.getInputConfigJsonObject(cfgPara);
        if (result != 0)
            return result;
        // No MQTT object was loaded to compare the input with.
        if (mMqttPara == null) {
            dialogShow(R.string.config_error_title, R.string.parse_cfg_data_failed);
            return -1;
        }

        JSONObject mqttCfgPara = new JSONObject();

        String newMqttHost = mBinding.includeMqttConnection.etMqttHost.getText().toString();
        // A host of five characters or fewer is refused: "a.com" fails and "ab.com" passes.
        if (newMqttHost.length() <= 5) {
            dialogShow(R.string.config_error_title, R.string.mqtt_host_name_invalid);
            return -1;
        }

        // non-numeric input falls through to the range check below
        int newMqttPort;
        try {
            newMqttPort = Integer.parseInt(mBinding.includeMqttConnection.etMqttPort.getText().toString());
        } catch (NumberFormatException e) {
            newMqttPort = -1;
        }
        // An empty or non-numeric field has become -1 and is refused here; e.g. 1883 passes and 0
        // does not.
        if (newMqttPort <= 0 || newMqttPort >= 65535) {
            dialogShow(R.string.config_error_title, R.string.mqtt_port_invalid);
            return -1;
        }

        String newClientId = mBinding.includeMqttConnection.etMqttClientID.getText().toString();
        if (newClientId.length() == 0) {
            dialogShow(R.string.config_error_title, R.string.mqtt_client_id_invalid);
            return -1;
        }

        // The QoS selection is mapped back to its position in MQTT_QOS_ARRAY, the same index
        // scheme updateConfigPara uses to show it.
        int newQosIndex = getSelectIndex(MQTT_QOS_ARRAY, mBinding.includeMqttQos.etMqttQosType.getText().toString());

        int keepAliveInterval;
        try {
            keepAliveInterval = Integer.parseInt(mBinding.includeMqttQos.etQosKeepAliveInterval.getText().toString());
        } catch (NumberFormatException e) {
            keepAliveInterval = -1;
        }
        // Values from 30 to 1800 inclusive are accepted; e.g. 29 and 1801 are refused, and
        // unparsable text has become -1 and is refused too.
        if (keepAliveInterval < 30 || keepAliveInterval > 30 * 60) {
            dialogShow(R.string.config_error_title, R.string.mqtt_keep_alive_invalid);
            return -1;
        }

        // User name and password are not validated; empty values are allowed and are sent if they
        // differ from the loaded ones.
        String userName = mBinding.includeMqttCount.etMqttName.getText().toString();
        String password = mBinding.includeMqttCount.etMqttPassword.getText().toString();

        // The SSL type comes from the shared SSL controls handled by ServiceFragment.
        int sslType = getSelectedSslType();

        // From here on, each value is compared with mMqttPara as loaded at fill time, and only
        // changed ones go into mqttCfgPara. The gateway therefore receives a partial object.
        if (mMqttPara.getInt(JSON_FIELD_MQTT_SSL) != sslType) {
            mqttCfgPara.put(JSON_FIELD_MQTT_SSL, sslType);
        }
        if (mMqttPara.getString(JSON_FIELD_MQTT_HOST).compareTo(newMqttHost) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_HOST, newMqttHost);
        }
        // getInt reads the port whether it was stored as a number or as a numeric string; e.g. a
        // loaded 1883 and a typed 8883 put only mport 8883 into the change set.
        if (mMqttPara.getInt(JSON_FIELD_MQTT_PORT) != newMqttPort) {
            mqttCfgPara.put(JSON_FIELD_MQTT_PORT, newMqttPort);
        }
        if (mMqttPara.getString(JSON_FIELD_MQTT_CLIENT_ID).compareTo(newClientId) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_CLIENT_ID, newClientId);
        }

        if (mMqttPara.getString(JSON_FIELD_MQTT_USER_NAME).compareTo(userName) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_USER_NAME, userName);
        }

        if (mMqttPara.getString(JSON_FIELD_MQTT_USER_PWD).compareTo(password) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_USER_PWD, password);
        }

        if (mMqttPara.getInt(JSON_FIELD_MQTT_QOS) != newQosIndex) {
            mqttCfgPara.put(JSON_FIELD_MQTT_QOS, newQosIndex);
        }
        if (mMqttPara.getInt(JSON_FIELD_MQTT_KEEP_ALIVE_INTERVAL) != keepAliveInterval) {
            mqttCfgPara.put(JSON_FIELD_MQTT_KEEP_ALIVE_INTERVAL, keepAliveInterval);
        }

        String pubTopic = mBinding.includeMqttTopic.etMqttPubTopic.getText().toString();
        String subTopic = mBinding.includeMqttTopic.etMqttSubTopic.getText().toString();
        String rspTopic = mBinding.includeMqttTopic.etMqttRspTopic.getText().toString();
        // Failing here returns before cfgPara is touched, because mqttCfgPara is only attached at
        // the end.
        if (pubTopic.length() == 0 || subTopic.length() == 0 || rspTopic.length() == 0) {
            dialogShow(R.string.config_error_title, R.string.mqtt_topic_len_invalid);
            return -1;
        }
        if (mMqttPara.getString(JSON_FIELD_MQTT_PUB_TOPIC).compareTo(pubTopic) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_PUB_TOPIC, pubTopic);
        }
        if (mMqttPara.getString(JSON_FIELD_MQTT_SUB_TOPIC).compareTo(subTopic) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_SUB_TOPIC, subTopic);
        }
        if (mMqttPara.getString(JSON_FIELD_MQTT_RSP_TOPIC).compareTo(rspTopic) != 0) {
            mqttCfgPara.put(JSON_FIELD_MQTT_RSP_TOPIC, rspTopic);
        }

        // With no changes the mqtt key is left out, so cfgPara carries only the parent's entries
        // and 0 is still returned.
        if (mqttCfgPara.length() > 0)
            cfgPara.put(JSON_FIELD_MQTT_OBJECT, mqttCfgPara);

        return 0;
    }

    @Override
    public String getServicesType() {
        return JSON_FIELD_MQTT_OBJECT;
    }
}
