/*
 * Binds the activity_device_info layout to typed fields: four LinearLayout rows for config, IP
 * address, name and OTA, a remove-device button, and text views for hardware, model, name,
 * software and IP address. inflate creates the tree and bind resolves the ten children by id in a
 * fixed order. bind throws on the first missing view, so a returned binding never holds a null
 * field. The holder keeps its references for its lifetime and exposes the LinearLayout root
 * through getRoot.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDeviceConfig;

  @NonNull
  public final LinearLayout llDeviceIpAddress;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llDeviceOta;

  @NonNull
  public final Button removeDevice;

  @NonNull
  public final TextView tvDeviceHardware;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSoftware;

  @NonNull
  public final TextView tvIpAddress;

  /**
   * Private, so instances come only from bind after every child has been checked.
   */
  private ActivityDeviceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDeviceConfig, @NonNull LinearLayout llDeviceIpAddress,
      @NonNull LinearLayout llDeviceName, @NonNull LinearLayout llDeviceOta,
      @NonNull Button removeDevice, @NonNull TextView tvDeviceHardware,
      @NonNull TextView tvDeviceModel, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceSoftware, @NonNull TextView tvIpAddress) {
    this.rootView = rootView;
    this.llDeviceConfig = llDeviceConfig;
    this.llDeviceIpAddress = llDeviceIpAddress;
    this.llDeviceName = llDeviceName;
    this.llDeviceOta = llDeviceOta;
    this.removeDevice = removeDevice;
    this.tvDeviceHardware = tvDeviceHardware;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSoftware = tvDeviceSoftware;
    this.tvIpAddress = tvIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the view; when attachToParent is true, addView
    // attaches it instead.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in order and stop at the first null. Example: if removeDevice is
    // missing, the four row containers were found, id holds R.id.removeDevice, and the five
    // text-view lookups are never reached.
    missingId: {
      id = R.id.ll_device_config;
      LinearLayout llDeviceConfig = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceConfig == null) {
        break missingId;
      }

      id = R.id.ll_device_ip_address;
      LinearLayout llDeviceIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceIpAddress == null) {
        break missingId;
      }

      id = R.id.ll_device_name;
      LinearLayout llDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceName == null) {
        break missingId;
      }

      id = R.id.ll_device_ota;
      LinearLayout llDeviceOta = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceOta == null) {
        break missingId;
      }

      id = R.id.removeDevice;
      Button removeDevice = ViewBindings.findChildViewById(rootView, id);
      if (removeDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_hardware;
      TextView tvDeviceHardware = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceHardware == null) {
        break missingId;
      }

      id = R.id.tv_device_model;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_software;
      TextView tvDeviceSoftware = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceSoftware == null) {
        break missingId;
      }

      id = R.id.tv_ipAddress;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The cast requires the root to be a LinearLayout,
      // otherwise it throws ClassCastException.
      return new ActivityDeviceInfoBinding((LinearLayout) rootView, llDeviceConfig,
          llDeviceIpAddress, llDeviceName, llDeviceOta, removeDevice, tvDeviceHardware,
          tvDeviceModel, tvDeviceName, tvDeviceSoftware, tvIpAddress);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
