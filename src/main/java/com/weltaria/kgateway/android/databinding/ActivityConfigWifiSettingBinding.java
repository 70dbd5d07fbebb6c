/*
 * Binds the activity_config_wifi_setting layout to typed fields: access-point labels and text, a
 * password field inside its TextInputLayout, change and confirm buttons, a ConstraintLayout Group,
 * and hint, IP and message text views. inflate builds the tree and passes it to bind, which
 * resolves all twelve children by id in a fixed order. bind returns a fully populated, immutable
 * holder or throws on the first missing view. Because the constructor is private, callers can get
 * an instance only from inflate or bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

public final class ActivityConfigWifiSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView apBssidLabel;

  @NonNull
  public final TextInputEditText apPasswordEdit;

  @NonNull
  public final TextView apSsidLabel;

  @NonNull
  public final TextView apSsidText;

  @NonNull
  public final Button btChangeWifiSsid;

  @NonNull
  public final Button btConfirmSetting;

  /**
   * A Group is a helper that has its own id, so it is resolved and checked like any other child.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView messageView;

  /**
   * The wrapper layout and the apPasswordEdit field are bound separately, so callers can reach
   * both the container and the text input.
   */
  @NonNull
  public final TextInputLayout tilWifiPassword;

  @NonNull
  public final TextView tvWifiTitle;

  /**
   * Receives only non-null children, since bind checks each one before calling it.
   */
  private ActivityConfigWifiSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView apBssidLabel, @NonNull TextInputEditText apPasswordEdit,
      @NonNull TextView apSsidLabel, @NonNull TextView apSsidText,
      @NonNull Button btChangeWifiSsid, @NonNull Button btConfirmSetting,
      @NonNull Group controlGroup, @NonNull TextView hintView, @NonNull TextView ipText,
      @NonNull TextView messageView, @NonNull TextInputLayout tilWifiPassword,
      @NonNull TextView tvWifiTitle) {
    this.rootView = rootView;
    this.apBssidLabel = apBssidLabel;
    this.apPasswordEdit = apPasswordEdit;
    this.apSsidLabel = apSsidLabel;
    this.apSsidText = apSsidText;
    this.btChangeWifiSsid = btChangeWifiSsid;
    this.btConfirmSetting = btConfirmSetting;
    this.controlGroup = controlGroup;
    this.hintView = hintView;
    this.ipText = ipText;
    this.messageView = messageView;
    this.tilWifiPassword = tilWifiPassword;
    this.tvWifiTitle = tvWifiTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigWifiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigWifiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. A non-null parent supplies layout parameters, and the view is
    // attached through addView only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_wifi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigWifiSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so a break leaves id pointing at the view that
    // failed. Example: if bt_confirm_setting is absent, the first five lookups succeed, id equals
    // R.id.bt_confirm_setting, and the remaining six lookups are skipped.
    missingId: {
      id = R.id.apBssidLabel;
      TextView apBssidLabel = ViewBindings.findChildViewById(rootView, id);
      if (apBssidLabel == null) {
        break missingId;
      }

      id = R.id.apPasswordEdit;
      TextInputEditText apPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (apPasswordEdit == null) {
        break missingId;
      }

      id = R.id.apSsidLabel;
      TextView apSsidLabel = ViewBindings.findChildViewById(rootView, id);
      if (apSsidLabel == null) {
        break missingId;
      }

      id = R.id.apSsidText;
      TextView apSsidText = ViewBindings.findChildViewById(rootView, id);
      if (apSsidText == null) {
        break missingId;
      }

      id = R.id.bt_change_wifi_ssid;
      Button btChangeWifiSsid = ViewBindings.findChildViewById(rootView, id);
      if (btChangeWifiSsid == null) {
        break missingId;
      }

      id = R.id.bt_confirm_setting;
      Button btConfirmSetting = ViewBindings.findChildViewById(rootView, id);
      if (btConfirmSetting == null) {
        break missingId;
      }

      id = R.id.controlGroup;
      Group controlGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlGroup == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ipText;
      TextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.til_wifi_password;
      TextInputLayout tilWifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilWifiPassword == null) {
        break missingId;
      }

      id = R.id.tv_wifi_title;
      TextView tvWifiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires a LinearLayout root, or
      // it throws ClassCastException.
      return new ActivityConfigWifiSettingBinding((LinearLayout) rootView, apBssidLabel,
          apPasswordEdit, apSsidLabel, apSsidText, btChangeWifiSsid, btConfirmSetting, controlGroup,
          hintView, ipText, messageView, tilWifiPassword, tvWifiTitle);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
