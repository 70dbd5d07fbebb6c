/*
 * Binds the upload-interval section, giving typed access to its interval input, its wrapping input
 * layout, the expand image, the expandable container and the heading text. inflate builds the tree
 * and passes its root to bind, which finds all five children or throws naming the first missing
 * one. getRoot returns the top ConstraintLayout.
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
import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

public final class FragmentBleUploadIntervalBinding implements ViewBinding {
  /**
   * Set from the cast in bind; a root that is not a ConstraintLayout fails there instead of here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etUploadInterval;

  @NonNull
  public final ImageView ivUploadIntervalExpend;

  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextInputLayout lyUploadInterval;

  @NonNull
  public final TextView tvUploadInterval;

  private FragmentBleUploadIntervalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etUploadInterval, @NonNull ImageView ivUploadIntervalExpend,
      @NonNull LinearLayout llExpandContent, @NonNull TextInputLayout lyUploadInterval,
      @NonNull TextView tvUploadInterval) {
    this.rootView = rootView;
    this.etUploadInterval = etUploadInterval;
    this.ivUploadIntervalExpend = ivUploadIntervalExpend;
    this.llExpandContent = llExpandContent;
    this.lyUploadInterval = lyUploadInterval;
    this.tvUploadInterval = tvUploadInterval;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleUploadIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleUploadIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params; adding the root to it happens after
    // inflation, and requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ble_upload_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleUploadIntervalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The five lookups run in fixed order, and each failure leaves the block with id naming the
    // child that was not found.
    missingId: {
      id = R.id.etUploadInterval;
      TextInputEditText etUploadInterval = ViewBindings.findChildViewById(rootView, id);
      if (etUploadInterval == null) {
        break missingId;
      }

      id = R.id.ivUploadIntervalExpend;
      ImageView ivUploadIntervalExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadIntervalExpend == null) {
        break missingId;
      }

      // Searched only under this rootView, so the same id used in sibling sections of a larger
      // screen does not collide.
      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.lyUploadInterval;
      TextInputLayout lyUploadInterval = ViewBindings.findChildViewById(rootView, id);
      if (lyUploadInterval == null) {
        break missingId;
      }

      id = R.id.tvUploadInterval;
      TextView tvUploadInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadInterval == null) {
        break missingId;
      }

      return new FragmentBleUploadIntervalBinding((ConstraintLayout) rootView, etUploadInterval,
          ivUploadIntervalExpend, llExpandContent, lyUploadInterval, tvUploadInterval);
    }
    // Reached only when a lookup returned null; the message carries the full resource name of that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
