/*
 * Binds the activity_config_select_wifi layout to typed fields: a Wi-Fi list RecyclerView, a
 * progress bar, state and step containers, a title, a message and a stop button. inflate creates
 * the views and bind resolves them by id in a fixed order, throwing on the first one it cannot
 * find. The root ConstraintLayout is exposed twice, through getRoot and through activityProvision,
 * because bind reuses the root for that field instead of looking up a child. Once built, the
 * holder's references do not change.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityConfigSelectWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the root view, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout activityProvision;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final LinearLayout linearLayoutState;

  @NonNull
  public final LinearLayout lyWifiSelectStep;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final TextView provisionTitle;

  @NonNull
  public final RecyclerView recyclerWifiView;

  @NonNull
  public final Button stopBtn;

  private ActivityConfigSelectWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProvision, @NonNull ImageView imageViewDevice,
      @NonNull LinearLayout linearLayoutState, @NonNull LinearLayout lyWifiSelectStep,
      @NonNull TextView messageView, @NonNull ProgressBar progressView,
      @NonNull TextView provisionTitle, @NonNull RecyclerView recyclerWifiView,
      @NonNull Button stopBtn) {
    this.rootView = rootView;
    this.activityProvision = activityProvision;
    this.imageViewDevice = imageViewDevice;
    this.linearLayoutState = linearLayoutState;
    this.lyWifiSelectStep = lyWifiSelectStep;
    this.messageView = messageView;
    this.progressView = progressView;
    this.provisionTitle = provisionTitle;
    this.recyclerWifiView = recyclerWifiView;
    this.stopBtn = stopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigSelectWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigSelectWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control; addView is
    // called only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_select_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigSelectWifiBinding bind(@NonNull View rootView) {
    int id;
    // If a lookup below returns null, control jumps past the return. id then still holds that
    // view's id for the error message.
    missingId: {
      // This is a plain cast of the root with no lookup and no null check, so a root of another
      // type fails with ClassCastException before any id is checked.
      ConstraintLayout activityProvision = (ConstraintLayout) rootView;

      // Lookups are scoped to rootView, so ids also used in other layouts, such as imageViewDevice
      // and messageView, resolve only to this tree's views.
      id = R.id.imageViewDevice;
      ImageView imageViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.linearLayoutState;
      LinearLayout linearLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutState == null) {
        break missingId;
      }

      id = R.id.ly_wifi_select_step;
      LinearLayout lyWifiSelectStep = ViewBindings.findChildViewById(rootView, id);
      if (lyWifiSelectStep == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.provisionTitle;
      TextView provisionTitle = ViewBindings.findChildViewById(rootView, id);
      if (provisionTitle == null) {
        break missingId;
      }

      id = R.id.recyclerWifiView;
      RecyclerView recyclerWifiView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWifiView == null) {
        break missingId;
      }

      id = R.id.stopBtn;
      Button stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      // rootView is cast a second time here; this is the same object already held in
      // activityProvision.
      return new ActivityConfigSelectWifiBinding((ConstraintLayout) rootView,
          activityProvision, imageViewDevice, linearLayoutState, lyWifiSelectStep, messageView,
          progressView, provisionTitle, recyclerWifiView, stopBtn);
    }
    // Reached only through a break. The numeric id is converted to its resource name so the
    // exception text identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
