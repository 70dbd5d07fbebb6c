/*
 * Shows and edits a gateway's HTTP service settings (URL, SSL type and an optional simple
 * password) and sends them back as JSON. onCreateView inflates the layout and wires three
 * collapsible sections. onViewCreated reads the gateway address and a config string from the
 * fragment arguments, fills the views through updateConfigPara, and hooks the config button. The
 * button runs configHttpParaToDevice, which collects input through getInputConfigJsonObject and
 * passes it to mConfigCallback.startConfigService only when every check returned 0. mBinding is
 * set in onCreateView, and every other method needs it to exist first.
 */
package com.weltaria.kgateway.android.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weltaria.kgateway.android.KBUtility;
import com.weltaria.kgateway.android.R;
import com.weltaria.kgateway.android.databinding.FragmentCommonServicesBinding;
import com.weltaria.kgateway.android.databinding.FragmentConfigHttpParaBinding;

import org.json.JSONException;
import org.json.JSONObject;

public class HTTPFragment extends ServiceFragment {

    /**
     * Key of the nested object that holds the keys below, both in the config read from the
     * arguments and in the JSON built for sending.
     */
    public static String JSON_FIELD_HTTP_OBJECT = "http";
    public static String JSON_FIELD_HTTP_URL = "hurl";
    public static String JSON_FIELD_HTTP_SSL = "hssl";
    public static String JSON_FIELD_HTTP_AUTH_TYPE = "auth_type";

    public static String JSON_FIELD_HTTP_USERNAME = "hname";
    public static String JSON_FIELD_HTTP_PASSWORD = "hpassword";

    /**
     * Written as auth_type when the basic auth box is checked, and 0 otherwise.
     */
    public  static int AUTH_TYPE_SIMPLE_PASSWORD = 1;

    /**
     * Parsed config from the arguments, kept after onViewCreated. The shown code only writes it.
     */
    JSONObject mGatewayCfgPara;

    FragmentConfigHttpParaBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mBinding = FragmentConfigHttpParaBinding.inflate(getLayoutInflater(), container, false);

        // Each header arrow toggles its section between VISIBLE and GONE, and swaps the arrow
        // image to match: down when collapsed, up when expanded. The SSL and basic-auth sections
        // below follow the same pattern.
        mBinding.includeHttpUrl.ivHttpUrlExpend.setOnClickListener(view -> {
            if (mBinding.includeHttpUrl.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeHttpUrl.llExpandContent.setVisibility(View.GONE);
                mBinding.includeHttpUrl.ivHttpUrlExpend.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeHttpUrl.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeHttpUrl.ivHttpUrlExpend.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        mBinding.includeHttpSSL.ivSSLExpand.setOnClickListener(view -> {
            if (mBinding.includeHttpSSL.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeHttpSSL.llExpandContent.setVisibility(View.GONE);
                mBinding.includeHttpSSL.ivSSLExpand.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeHttpSSL.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeHttpSSL.ivSSLExpand.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        mBinding.includeHttpBasicAuthentication.ivHttpSimplePasswordExpend.setOnClickListener(view -> {
            if (mBinding.includeHttpBasicAuthentication.llExpandContent.getVisibility() == View.VISIBLE) {
                mBinding.includeHttpBasicAuthentication.llExpandContent.setVisibility(View.GONE);
                mBinding.includeHttpBasicAuthentication.ivHttpSimplePasswordExpend.setBackgroundResource(R.drawable.arrow_down);
            } else {
                mBinding.includeHttpBasicAuthentication.llExpandContent.setVisibility(View.VISIBLE);
                mBinding.includeHttpBasicAuthentication.ivHttpSimplePasswordExpend.setBackgroundResource(R.drawable.arrow_up);
            }
        });

        return mBinding.getRoot();
    }

    @Override
    public FragmentCommonServicesBinding getCommonServices() {
        // Returns the included common-services block. It is valid only after onCreateView has set
        // mBinding.
        return mBinding.includeCommonServices;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Expects arguments that carry both the gateway address and the config string.
        Bundle bundle =  getArguments();

        String ipAddress = bundle.getString(KEY_GW_IP_ADDRESS);

        initSSLClickEvent(mBinding.includeHttpSSL, ipAddress);

        String jsonStr = bundle.getString(KEY_CFG_PARA);

        // A JSON error is logged and told in a toast. Filling stops at the failing field: fields
        // already set keep their values, and the rest keep their layout defaults.
        try {
            // Parsing and filling share one try block, so a missing key or malformed text ends up
            // in the same toast.
            mGatewayCfgPara = new JSONObject(jsonStr);

            updateConfigPara(mGatewayCfgPara);

        } catch (Exception e) {
            e.printStackTrace();
            toastShow(R.string.parse_cfg_data_failed);
        }

        mBinding.btnHttpConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                configHttpParaToDevice();

            }
        });
    }

    public void configHttpParaToDevice() {

        JSONObject jsonObject = new JSONObject();

        try {

            // A non-zero result stops the send. When one of this class's checks fails, it has
            // already shown its toast.
            int ret = getInputConfigJsonObject(jsonObject);

            if(ret != 0)
                return;

            mConfigCallback.startConfigService(this, jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
            dialogShow(R.string.config_error_title, R.string.parse_cfg_data_failed);
        }
    }

    @Override
    public void updateConfigPara(JSONObject cfgParaJsonObject) throws JSONException {

        super.updateConfigPara(cfgParaJsonObject);

        // getJSONObject throws if "http" is absent. By then super has already filled the common
        // fields.
        JSONObject jsonHttpObject = cfgParaJsonObject.getJSONObject(JSON_FIELD_HTTP_OBJECT);

        mBinding.includeHttpUrl.etUrlAddress.setText(jsonHttpObject.getString(JSON_FIELD_HTTP_URL));

        JSONObject certObj = null;

        // The certificate object is optional; null is passed on when the key is missing.
        if(jsonHttpObject.has(JSON_FIELD_CERT_OBJECT))
            certObj = jsonHttpObject.getJSONObject(JSON_FIELD_CERT_OBJECT);

        this.updateConfig2SSLView(jsonHttpObject.getInt(JSON_FIELD_HTTP_SSL), certObj);

       // getInt throws when auth_type is absent, leaving the auth box in its layout state.
       int authType = jsonHttpObject.getInt(JSON_FIELD_HTTP_AUTH_TYPE);

       // Name and password are read only for the simple password type. Any other type unchecks
       // the box and leaves both text fields as they were.
       if(authType == AUTH_TYPE_SIMPLE_PASSWORD) {

           mBinding.includeHttpBasicAuthentication.cbHttpSimplePassword.setChecked(true);

           mBinding.includeHttpBasicAuthentication.etHttpName.setText(jsonHttpObject.getString(JSON_FIELD_HTTP_USERNAME));
           mBinding.includeHttpBasicAuthentication.etHttpPassword.setText(jsonHttpObject.getString(JSON_FIELD_HTTP_PASSWORD));
       } else {
           mBinding.includeHttpBasicAuthentication.cbHttpSimplePassword.setChecked(false);
       }
    }

    @Override
    public int getInputConfigJsonObject(JSONObject jsonObject) throws JSONException {

        // The common fields are validated first and may already add entries to jsonObject. Their
        // failure code is returned unchanged.
        int ret = super.getInputConfigJsonObject(jsonObject);

        if(ret != 0 )
            return ret;

        JSONObject jsonHttpObject = new JSONObject();

        String url = mBinding.includeHttpUrl.etUrlAddress.getText().toString();

        // An invalid URL returns -1 before anything is added to the nested object.
        if(KBUtility.isURLValid(url) == false) {

            this.toastShow(R.string.invalid_url_address);
            return -1;
        }

        int sslType = this.getSelectedSslType();

        // https urls need SSL, plain http urls must not use it
        if (url.indexOf("https") == 0) {
            if (sslType == SSL_TYPE_NONE) {
                this.toastShow(R.string.https_url_must_using_ssl);
                return -1;
            }
        } else if (sslType != SSL_TYPE_NONE) {
            this.toastShow(R.string.http_url_cannot_using_ssl);
            return -1;
        }

        // These puts run only after all checks pass, so a rejected input never leaves an "http"
        // entry in jsonObject.
        jsonHttpObject.put(JSON_FIELD_HTTP_URL, url);

        jsonHttpObject.put(JSON_FIELD_HTTP_SSL, sslType);

        if(mBinding.includeHttpBasicAuthentication.cbHttpSimplePassword.isChecked()) {

            jsonHttpObject.put(JSON_FIELD_HTTP_AUTH_TYPE, AUTH_TYPE_SIMPLE_PASSWORD);

            String name = mBinding.includeHttpBasicAuthentication.etHttpName.getText().toString();
            jsonHttpObject.put(JSON_FIELD_HTTP_USERNAME, name);

            String password = mBinding.includeHttpBasicAuthentication.etHttpPassword.getText().toString();
            jsonHttpObject.put(JSON_FIELD_HTTP_PASSWORD, password);
        } else {

            // 0 marks no authentication, and no name or password keys are written. Any text in
            // those fields is not sent.
            jsonHttpObject.put(JSON_FIELD_HTTP_AUTH_TYPE, 0);
        }

        jsonObject.put(JSON_FIELD_HTTP_OBJECT, jsonHttpObject);

        return 0;
    }

    @Override
    public String getServicesType() {
        // Returns "http", the same key used for the nested config object.
        return JSON_FIELD_HTTP_OBJECT;
    }
}
