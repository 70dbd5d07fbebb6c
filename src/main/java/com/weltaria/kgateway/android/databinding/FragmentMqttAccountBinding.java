/*
 * Binds the MQTT account section: username and password fields, a title, an expand icon and an
 * expandable container inside a ConstraintLayout. FragmentConfigMqttParaBinding.bind calls bind on
 * its includeMqttCount view, and inflate can also create the section on its own. bind resolves the
 * five children in order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first missing id.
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

public final class FragmentMqttAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMqttName;

  @NonNull
  public final TextInputEditText etMqttPassword;

  @NonNull
  public final ImageView ivMqttAccountExpand;

  /**
   * Looked up by the shared id ll_expand_content; the search is limited to this section's root, so
   * inside the MQTT page it is this section's container, not one from a sibling include.
   */
  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextView tvMqttAccount;

  /**
   * Private, so a binding exists only after bind has found every child.
   */
  private FragmentMqttAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etMqttName, @NonNull TextInputEditText etMqttPassword,
      @NonNull ImageView ivMqttAccountExpand, @NonNull LinearLayout llExpandContent,
      @NonNull TextView tvMqttAccount) {
    this.rootView = rootView;
    this.etMqttName = etMqttName;
    this.etMqttPassword = etMqttPassword;
    this.ivMqttAccountExpand = ivMqttAccountExpand;
    this.llExpandContent = llExpandContent;
    this.tvMqttAccount = tvMqttAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMqttAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMqttAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout root, not the parent, reaches bind; parent is
    // required only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mqtt_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMqttAccountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // The search order fixes the reported id: with etMqttPassword and tvMqttAccount both absent,
      // the break happens at etMqttPassword and the message names it.
      id = R.id.etMqttName;
      TextInputEditText etMqttName = ViewBindings.findChildViewById(rootView, id);
      if (etMqttName == null) {
        break missingId;
      }

      id = R.id.etMqttPassword;
      TextInputEditText etMqttPassword = ViewBindings.findChildViewById(rootView, id);
      if (etMqttPassword == null) {
        break missingId;
      }

      id = R.id.ivMqttAccountExpand;
      ImageView ivMqttAccountExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivMqttAccountExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.tvMqttAccount;
      TextView tvMqttAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttAccount == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; any other root fails here with a
      // ClassCastException.
      return new FragmentMqttAccountBinding((ConstraintLayout) rootView, etMqttName, etMqttPassword,
          ivMqttAccountExpand, llExpandContent, tvMqttAccount);
    }
    // id holds the failed lookup when control arrives here, and getResourceName expands it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
