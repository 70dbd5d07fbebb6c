/*
 * Callbacks a ServiceFragment uses to submit service parameters and request camera permission.
 */
package com.weltaria.kgateway.android.v2;

import org.json.JSONObject;

public interface ServicesConfigCallback {
    void startConfigService( ServiceFragment serviceFragment,  JSONObject servicePara );
    boolean requestCameraPermission( ServiceFragment serviceFragment );
}
