/*
 * Binds the MQTT server section: client id, host and port fields, a title, an expand icon and an
 * expandable container in a ConstraintLayout. FragmentConfigMqttParaBinding binds it from its
 * includeMqttConnection view, and inflate can also create it on its own. bind finds the six
 * children in a fixed order and either returns a binding with all fields set or throws a
 * NullPointerException naming the first id not found.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.weltaria.kgateway.android.R;

public final class FragmentMqttServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMqttClientID;

  @NonNull
  public final TextInputEditText etMqttHost;

  @NonNull
  public final TextInputEditText etMqttPort;

  @NonNull
  public final ImageView ivMqttServerExpand;

  /**
   * Found by ll_expand_content, an id also used in the other section layouts; the search is
   * limited to this root, so it is this section's container.
   */
  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextView tvMqttServer;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private FragmentMqttServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etMqttClientID, @NonNull TextInputEditText etMqttHost,
      @NonNull TextInputEditText etMqttPort, @NonNull ImageView ivMqttServerExpand,
      @NonNull LinearLayout llExpandContent, @NonNull TextView tvMqttServer) {
    this.rootView = rootView;
    this.etMqttClientID = etMqttClientID;
    this.etMqttHost = etMqttHost;
    this.etMqttPort = etMqttPort;
    this.ivMqttServerExpand = ivMqttServerExpand;
    this.llExpandContent = llExpandContent;
    this.tvMqttServer = tvMqttServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMqttServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMqttServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent by hand so that inflate returns the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mqtt_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMqttServerBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Checked first, so if the client id field and any later view are both missing, the message
      // names etMqttClientID.
      id = R.id.etMqttClientID;
      TextInputEditText etMqttClientID = ViewBindings.findChildViewById(rootView, id);
      if (etMqttClientID == null) {
        break missingId;
      }

      id = R.id.etMqttHost;
      TextInputEditText etMqttHost = ViewBindings.findChildViewById(rootView, id);
      if (etMqttHost == null) {
        break missingId;
      }

      id = R.id.etMqttPort;
      TextInputEditText etMqttPort = ViewBindings.findChildViewById(rootView, id);
      if (etMqttPort == null) {
        break missingId;
      }

      id = R.id.ivMqttServerExpand;
      ImageView ivMqttServerExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivMqttServerExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.tvMqttServer;
      TextView tvMqttServer = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttServer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentMqttServerBinding((ConstraintLayout) rootView, etMqttClientID, etMqttHost,
          etMqttPort, ivMqttServerExpand, llExpandContent, tvMqttServer);
    }
    // id still names the lookup that failed, and getResourceName expands it into the full name
    // shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
