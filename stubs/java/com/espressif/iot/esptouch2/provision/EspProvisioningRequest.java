// Stand-in for the EspTouch v2 library's class of the same name (the library is not served): a
// small replacement with only the members that the app calls.
package com.espressif.iot.esptouch2.provision;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Wi-Fi credentials that a provisioning run sends to the gateways.
 */
public class EspProvisioningRequest implements Parcelable {
    public final byte[] ssid;
    public final byte[] bssid;
    public final byte[] password;

    private EspProvisioningRequest(byte[] ssid, byte[] bssid, byte[] password) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }

    public static final Creator<EspProvisioningRequest> CREATOR = new Creator<EspProvisioningRequest>() {
        @Override
        public EspProvisioningRequest createFromParcel(Parcel in) {
            return new EspProvisioningRequest(in.createByteArray(), in.createByteArray(), in.createByteArray());
        }

        @Override
        public EspProvisioningRequest[] newArray(int size) {
            return new EspProvisioningRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(ssid);
        dest.writeByteArray(bssid);
        dest.writeByteArray(password);
    }

    public static class Builder {
        private byte[] mSsid;
        private byte[] mBssid;
        private byte[] mPassword;

        public Builder(Context context) {
        }

        public Builder setSSID(byte[] ssid) {
            mSsid = ssid;
            return this;
        }

        public Builder setBSSID(byte[] bssid) {
            mBssid = bssid;
            return this;
        }

        public Builder setPassword(byte[] password) {
            mPassword = password;
            return this;
        }

        public EspProvisioningRequest build() {
            return new EspProvisioningRequest(mSsid, mBssid, mPassword);
        }
    }
}
