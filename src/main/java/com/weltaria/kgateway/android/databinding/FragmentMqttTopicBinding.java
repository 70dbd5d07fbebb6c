/*
 * Binds the fragment_mqtt_topic layout to typed view fields. Both inflate overloads parse the
 * layout and pass its root to bind. bind looks up the six required children by id and builds the
 * holder only when all are found; otherwise it throws. The instance holds nothing but final view
 * references, so it stays valid as long as the view tree it was built from.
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

public final class FragmentMqttTopicBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type is narrowed to ConstraintLayout;
   * bind casts the root to that class, so a layout with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etMqttPubTopic;

  @NonNull
  public final TextInputEditText etMqttRspTopic;

  @NonNull
  public final TextInputEditText etMqttSubTopic;

  @NonNull
  public final ImageView ivMqttTopicExpand;

  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextView tvMqttTopic;

  private FragmentMqttTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etMqttPubTopic, @NonNull TextInputEditText etMqttRspTopic,
      @NonNull TextInputEditText etMqttSubTopic, @NonNull ImageView ivMqttTopicExpand,
      @NonNull LinearLayout llExpandContent, @NonNull TextView tvMqttTopic) {
    this.rootView = rootView;
    this.etMqttPubTopic = etMqttPubTopic;
    this.etMqttRspTopic = etMqttRspTopic;
    this.etMqttSubTopic = etMqttSubTopic;
    this.ivMqttTopicExpand = ivMqttTopicExpand;
    this.llExpandContent = llExpandContent;
    this.tvMqttTopic = tvMqttTopic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMqttTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMqttTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using parent only to build the root's layout params for that container;
    // attaching is then done by hand with addView, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mqtt_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMqttTopicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed: if
    // etMqttPubTopic is found but etMqttRspTopic is not, the message names etMqttRspTopic and the
    // last four views are never searched.
    missingId: {
      id = R.id.etMqttPubTopic;
      TextInputEditText etMqttPubTopic = ViewBindings.findChildViewById(rootView, id);
      if (etMqttPubTopic == null) {
        break missingId;
      }

      id = R.id.etMqttRspTopic;
      TextInputEditText etMqttRspTopic = ViewBindings.findChildViewById(rootView, id);
      if (etMqttRspTopic == null) {
        break missingId;
      }

      id = R.id.etMqttSubTopic;
      TextInputEditText etMqttSubTopic = ViewBindings.findChildViewById(rootView, id);
      if (etMqttSubTopic == null) {
        break missingId;
      }

      id = R.id.ivMqttTopicExpand;
      ImageView ivMqttTopicExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivMqttTopicExpand == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.tvMqttTopic;
      TextView tvMqttTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvMqttTopic == null) {
        break missingId;
      }

      return new FragmentMqttTopicBinding((ConstraintLayout) rootView, etMqttPubTopic,
          etMqttRspTopic, etMqttSubTopic, ivMqttTopicExpand, llExpandContent, tvMqttTopic);
    }
    // getResourceName turns the int id back into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
