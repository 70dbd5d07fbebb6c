/*
 * Binds a layout whose root is a ConstraintLayout. It holds a completion button, a device image, a
 * name input with its TextInputLayout, several LinearLayout rows, and description and label
 * TextViews. inflate builds the layout and passes its root to bind. bind casts the root, resolves
 * fifteen child views by id in a fixed order, and calls the private constructor only when all are
 * present. The first missing id stops bind with a NullPointerException, so any binding that exists
 * has every field set.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

/**
 * All seventeen fields are final and set once in the constructor; rootView and activityProvision
 * end up holding the same object.
 */
public final class ActivityCfgNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a child view but the layout root itself, so it can never be missing and always
   * equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityProvision;

  @NonNull
  public final Button btCompleteConfigName;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final LinearLayout llCfgCertificate;

  @NonNull
  public final LinearLayout llDeviceClientCert;

  @NonNull
  public final LinearLayout llDeviceClientKey;

  @NonNull
  public final LinearLayout llServerCaCert;

  @NonNull
  public final LinearLayout lyCfgNameStep;

  @NonNull
  public final TextInputEditText tiGatewayName;

  @NonNull
  public final TextInputLayout tilGatewayName;

  @NonNull
  public final TextView tvClientCaDesc;

  @NonNull
  public final TextView tvClientKeyDesc;

  @NonNull
  public final TextView tvGatewayIpLabel;

  @NonNull
  public final TextView tvGatewayMacLabel;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvServerCaDesc;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null.
   */
  private ActivityCfgNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProvision, @NonNull Button btCompleteConfigName,
      @NonNull ImageView imageViewDevice, @NonNull LinearLayout llCfgCertificate,
      @NonNull LinearLayout llDeviceClientCert, @NonNull LinearLayout llDeviceClientKey,
      @NonNull LinearLayout llServerCaCert, @NonNull LinearLayout lyCfgNameStep,
      @NonNull TextInputEditText tiGatewayName, @NonNull TextInputLayout tilGatewayName,
      @NonNull TextView tvClientCaDesc, @NonNull TextView tvClientKeyDesc,
      @NonNull TextView tvGatewayIpLabel, @NonNull TextView tvGatewayMacLabel,
      @NonNull TextView tvGatewayName, @NonNull TextView tvServerCaDesc) {
    this.rootView = rootView;
    this.activityProvision = activityProvision;
    this.btCompleteConfigName = btCompleteConfigName;
    this.imageViewDevice = imageViewDevice;
    this.llCfgCertificate = llCfgCertificate;
    this.llDeviceClientCert = llDeviceClientCert;
    this.llDeviceClientKey = llDeviceClientKey;
    this.llServerCaCert = llServerCaCert;
    this.lyCfgNameStep = lyCfgNameStep;
    this.tiGatewayName = tiGatewayName;
    this.tilGatewayName = tilGatewayName;
    this.tvClientCaDesc = tvClientCaDesc;
    this.tvClientKeyDesc = tvClientKeyDesc;
    this.tvGatewayIpLabel = tvGatewayIpLabel;
    this.tvGatewayMacLabel = tvGatewayMacLabel;
    this.tvGatewayName = tvGatewayName;
    this.tvServerCaDesc = tvServerCaDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfgNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfgNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated layout root rather than parent is passed
    // to bind; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_cfg_name, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfgNameBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup and assigns no id, so a root that is not a
      // ConstraintLayout throws ClassCastException at once instead of reaching the missing-view
      // message.
      ConstraintLayout activityProvision = (ConstraintLayout) rootView;

      // Checks follow this order; for example, if both imageViewDevice and tv_server_ca_desc are
      // absent, only imageViewDevice is reported.
      id = R.id.btCompleteConfigName;
      Button btCompleteConfigName = ViewBindings.findChildViewById(rootView, id);
      if (btCompleteConfigName == null) {
        break missingId;
      }

      id = R.id.imageViewDevice;
      ImageView imageViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.ll_cfg_certificate;
      LinearLayout llCfgCertificate = ViewBindings.findChildViewById(rootView, id);
      if (llCfgCertificate == null) {
        break missingId;
      }

      id = R.id.ll_device_client_cert;
      LinearLayout llDeviceClientCert = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceClientCert == null) {
        break missingId;
      }

      id = R.id.ll_device_client_key;
      LinearLayout llDeviceClientKey = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceClientKey == null) {
        break missingId;
      }

      id = R.id.ll_server_ca_cert;
      LinearLayout llServerCaCert = ViewBindings.findChildViewById(rootView, id);
      if (llServerCaCert == null) {
        break missingId;
      }

      id = R.id.ly_cfg_name_step;
      LinearLayout lyCfgNameStep = ViewBindings.findChildViewById(rootView, id);
      if (lyCfgNameStep == null) {
        break missingId;
      }

      // The edit field and its TextInputLayout wrapper are looked up separately, so each must
      // carry its own id in the layout.
      id = R.id.tiGatewayName;
      TextInputEditText tiGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tiGatewayName == null) {
        break missingId;
      }

      id = R.id.til_gateway_name;
      TextInputLayout tilGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tilGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_client_ca_desc;
      TextView tvClientCaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClientCaDesc == null) {
        break missingId;
      }

      id = R.id.tv_client_key_desc;
      TextView tvClientKeyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClientKeyDesc == null) {
        break missingId;
      }

      id = R.id.tvGatewayIpLabel;
      TextView tvGatewayIpLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayIpLabel == null) {
        break missingId;
      }

      id = R.id.tvGatewayMacLabel;
      TextView tvGatewayMacLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayMacLabel == null) {
        break missingId;
      }

      id = R.id.tv_gateway_name;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tv_server_ca_desc;
      TextView tvServerCaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCaDesc == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside activityProvision, giving the constructor the
      // same ConstraintLayout twice.
      return new ActivityCfgNameBinding((ConstraintLayout) rootView, activityProvision,
          btCompleteConfigName, imageViewDevice, llCfgCertificate, llDeviceClientCert,
          llDeviceClientKey, llServerCaCert, lyCfgNameStep, tiGatewayName, tilGatewayName,
          tvClientCaDesc, tvClientKeyDesc, tvGatewayIpLabel, tvGatewayMacLabel, tvGatewayName,
          tvServerCaDesc);
    }
    // getResourceName turns the failed id into its full resource name, so a missing
    // tv_gateway_name yields a message ending in ":id/tv_gateway_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
