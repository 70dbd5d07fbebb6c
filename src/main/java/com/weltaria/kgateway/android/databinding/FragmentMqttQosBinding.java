/*
 * Binds the MQTT QoS section: a QoS type field with its TextInputLayout, a keep-alive interval
 * field, a title, an expand icon and an expandable container, all inside a ConstraintLayout.
 * FragmentConfigMqttParaBinding builds this binding from its includeMqttQos view, and inflate can
 * also create it alone, optionally attaching it to a parent. bind looks up all six children in a
 * fixed order, so the type field and its TextInputLayout are found and held separately. It returns
 * the binding once all six are present, or throws a NullPointerException naming the first id not
 * found.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

public final class FragmentMqttQosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as AutoCompleteTextView, so the view behind this id must be that class or a subclass, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AutoCompleteTextView etMqttQosType;

  @NonNull
  public final TextInputEditText etQosKeepAliveInterval;

  @NonNull
  public final ImageView ivMqttQosExpand;

  @NonNull
  public final LinearLayout llExpandContent;

  /**
   * Layout wrapper for the QoS type, kept alongside etMqttQosType so that both the field and its
   * wrapper can be reached directly.
   */
  @NonNull
  public final TextInputLayout lyMqttQosType;

  @NonNull
  public final TextView tvMqttQos;

  private FragmentMqttQosBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView etMqttQosType,
      @NonNull TextInputEditText etQosKeepAliveInterval, @NonNull ImageView ivMqttQosExpand,
      @NonNull LinearLayout llExpandContent, @NonNull TextInputLayout lyMqttQosType,
      @NonNull TextView tvMqttQos) {
    this.rootView = rootView;
    this.etMqttQosType = etMqttQosType;
    this.etQosKeepAliveInterval = etQosKeepAliveInterval;
    this.ivMqttQosExpand = ivMqttQosExpand;
    this.llExpandContent = llExpandContent;
    this.lyMqttQosType = lyMqttQosType;
    this.tvMqttQos = tvMqttQos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMqttQosBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMqttQosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_mqtt_qos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMqttQosBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Order matters for the error only: if lyMqttQosType and tvMqttQos are both missing, id is
      // R.id.lyMqttQosType at the break.
      id = R.id.etMqttQosType;
      AutoCompleteTextView etMqttQosType = ViewBindings.findChildViewById(rootView, id);
      if (etMqttQosType == null) {
        break missingId;
      }

      id = R.id.etQosKeepAliveInterval;
      TextInputEditText etQosKeepAliveInterval = ViewBindings.findChildViewById(rootView, id);
      if (etQosKeepAliveInterval == null) {
        break missingId;
      }

      id = R.id.ivMqttQosExpand;
      ImageView ivMqttQosExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivMqttQosExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.lyMqttQosType;
      TextInputLayout lyMqttQosType = ViewBindings.findChildViewById(rootView, id);
      if (lyMqttQosType == null) {
        break missingId;
      }

      id = R.id.tvMqttQos;
      TextView tvMqttQos = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttQos == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; otherwise a ClassCastException is thrown.
      return new FragmentMqttQosBinding((ConstraintLayout) rootView, etMqttQosType,
          etQosKeepAliveInterval, ivMqttQosExpand, llExpandContent, lyMqttQosType, tvMqttQos);
    }
    // Converts the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
