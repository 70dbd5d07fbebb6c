// Stand-in for the EspTouch v2 library's interface of the same name (the library is not served).
package com.espressif.iot.esptouch2.provision;

/**
 * Called from the provisioning thread.
 */
public interface EspProvisioningListener {
    void onStart();

    void onResponse(EspProvisioningResult result);

    void onStop();

    void onError(Exception e);
}
