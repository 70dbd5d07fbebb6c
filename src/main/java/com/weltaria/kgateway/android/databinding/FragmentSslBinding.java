/*
 * Binds the fragment_ssl layout to twelve typed fields: an AutoCompleteTextView, an ImageView,
 * five LinearLayouts, a TextInputLayout and four TextViews. inflate parses the layout and passes
 * the root to bind. bind looks up every child in declaration order and builds the holder only if
 * all twelve exist, otherwise throwing with the first missing id. Nothing else is kept, so the
 * fields stay valid as long as the inflated tree does.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

public final class FragmentSslBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; bind makes that cast, so a root of any other
   * class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView etSslType;

  @NonNull
  public final ImageView ivSSLExpand;

  @NonNull
  public final LinearLayout llDeviceClientCert;

  @NonNull
  public final LinearLayout llDeviceClientKey;

  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final LinearLayout llServerCaCert;

  @NonNull
  public final LinearLayout llSslConfig;

  @NonNull
  public final TextInputLayout lyMqttSslType;

  @NonNull
  public final TextView tvClientCaDesc;

  @NonNull
  public final TextView tvClientKeyDesc;

  @NonNull
  public final TextView tvSSLType;

  @NonNull
  public final TextView tvServerCaDesc;

  /**
   * Private, so every instance comes from bind after all twelve lookups have returned non-null
   * views.
   */
  private FragmentSslBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etSslType, @NonNull ImageView ivSSLExpand,
      @NonNull LinearLayout llDeviceClientCert, @NonNull LinearLayout llDeviceClientKey,
      @NonNull LinearLayout llExpandContent, @NonNull LinearLayout llServerCaCert,
      @NonNull LinearLayout llSslConfig, @NonNull TextInputLayout lyMqttSslType,
      @NonNull TextView tvClientCaDesc, @NonNull TextView tvClientKeyDesc,
      @NonNull TextView tvSSLType, @NonNull TextView tvServerCaDesc) {
    this.rootView = rootView;
    this.etSslType = etSslType;
    this.ivSSLExpand = ivSSLExpand;
    this.llDeviceClientCert = llDeviceClientCert;
    this.llDeviceClientKey = llDeviceClientKey;
    this.llExpandContent = llExpandContent;
    this.llServerCaCert = llServerCaCert;
    this.llSslConfig = llSslConfig;
    this.lyMqttSslType = lyMqttSslType;
    this.tvClientCaDesc = tvClientCaDesc;
    this.tvClientKeyDesc = tvClientKeyDesc;
    this.tvSSLType = tvSSLType;
    this.tvServerCaDesc = tvServerCaDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSslBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, for callers that place the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSslBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; parent only supplies layout params, and attaching
    // happens through the addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ssl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSslBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so whichever lookup returns null leaves its own id
    // behind when the block is exited; if ll_device_client_cert is missing, for instance, the
    // message names it and the nine later lookups are skipped.
    missingId: {
      id = R.id.etSslType;
      AutoCompleteTextView etSslType = ViewBindings.findChildViewById(rootView, id);
      if (etSslType == null) {
        break missingId;
      }

      id = R.id.ivSSLExpand;
      ImageView ivSSLExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivSSLExpand == null) {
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

      // ll_expand_content is an id shared with the MQTT topic and NTP server layouts; searching
      // only under this root keeps it from matching a view in theirs.
      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.ll_server_ca_cert;
      LinearLayout llServerCaCert = ViewBindings.findChildViewById(rootView, id);
      if (llServerCaCert == null) {
        break missingId;
      }

      id = R.id.ll_ssl_config;
      LinearLayout llSslConfig = ViewBindings.findChildViewById(rootView, id);
      if (llSslConfig == null) {
        break missingId;
      }

      id = R.id.lyMqttSslType;
      TextInputLayout lyMqttSslType = ViewBindings.findChildViewById(rootView, id);
      if (lyMqttSslType == null) {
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

      id = R.id.tvSSLType;
      TextView tvSSLType = ViewBindings.findChildViewById(rootView, id);
      if (tvSSLType == null) {
        break missingId;
      }

      id = R.id.tv_server_ca_desc;
      TextView tvServerCaDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvServerCaDesc == null) {
        break missingId;
      }

      // Reached only when all twelve views were found; the root is cast after the lookups, so a
      // missing child is reported before a wrong root type would be.
      return new FragmentSslBinding((ConstraintLayout) rootView, etSslType, ivSSLExpand,
          llDeviceClientCert, llDeviceClientKey, llExpandContent, llServerCaCert, llSslConfig,
          lyMqttSslType, tvClientCaDesc, tvClientKeyDesc, tvSSLType, tvServerCaDesc);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
