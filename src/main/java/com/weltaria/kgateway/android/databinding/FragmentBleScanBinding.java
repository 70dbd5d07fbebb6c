/*
 * Binds the BLE scan-parameter section: the interval and window inputs with their wrapping
 * layouts, the expand image, the expandable container and the heading text. inflate builds the
 * tree without attaching it, optionally adds it to a parent, and passes the root to bind. bind
 * either resolves all seven children into one holder or throws naming the first one absent.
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

public final class FragmentBleScanBinding implements ViewBinding {
  /**
   * The root is stored as ConstraintLayout because bind casts it; a differently rooted layout
   * throws ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBleScanInterval;

  @NonNull
  public final TextInputEditText etBleScanWindow;

  @NonNull
  public final ImageView ivBleScanExpend;

  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextInputLayout lyBleScanInterval;

  @NonNull
  public final TextInputLayout lyBleScanWindow;

  @NonNull
  public final TextView tbBleScanPara;

  private FragmentBleScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBleScanInterval,
      @NonNull TextInputEditText etBleScanWindow, @NonNull ImageView ivBleScanExpend,
      @NonNull LinearLayout llExpandContent, @NonNull TextInputLayout lyBleScanInterval,
      @NonNull TextInputLayout lyBleScanWindow, @NonNull TextView tbBleScanPara) {
    this.rootView = rootView;
    this.etBleScanInterval = etBleScanInterval;
    this.etBleScanWindow = etBleScanWindow;
    this.ivBleScanExpend = ivBleScanExpend;
    this.llExpandContent = llExpandContent;
    this.lyBleScanInterval = lyBleScanInterval;
    this.lyBleScanWindow = lyBleScanWindow;
    this.tbBleScanPara = tbBleScanPara;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached with no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so root is the layout's own top view
    // whichever overload ran.
    View root = inflater.inflate(R.layout.fragment_ble_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so breaking out carries the id of the view that
    // failed; views after the first missing one are never searched.
    missingId: {
      id = R.id.etBleScanInterval;
      TextInputEditText etBleScanInterval = ViewBindings.findChildViewById(rootView, id);
      if (etBleScanInterval == null) {
        break missingId;
      }

      id = R.id.etBleScanWindow;
      TextInputEditText etBleScanWindow = ViewBindings.findChildViewById(rootView, id);
      if (etBleScanWindow == null) {
        break missingId;
      }

      id = R.id.ivBleScanExpend;
      ImageView ivBleScanExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivBleScanExpend == null) {
        break missingId;
      }

      // The same id also appears in the other expandable sections; the search is limited to this
      // rootView, so in a screen that includes several of them each binding gets its own
      // container.
      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.lyBleScanInterval;
      TextInputLayout lyBleScanInterval = ViewBindings.findChildViewById(rootView, id);
      if (lyBleScanInterval == null) {
        break missingId;
      }

      id = R.id.lyBleScanWindow;
      TextInputLayout lyBleScanWindow = ViewBindings.findChildViewById(rootView, id);
      if (lyBleScanWindow == null) {
        break missingId;
      }

      id = R.id.tbBleScanPara;
      TextView tbBleScanPara = ViewBindings.findChildViewById(rootView, id);
      if (tbBleScanPara == null) {
        break missingId;
      }

      return new FragmentBleScanBinding((ConstraintLayout) rootView, etBleScanInterval,
          etBleScanWindow, ivBleScanExpend, llExpandContent, lyBleScanInterval, lyBleScanWindow,
          tbBleScanPara);
    }
    // Builds the message from the resource name of the first missing id, then throws, so bind
    // never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
