/*
 * Binds the activity_config_prepare layout to typed fields: a next-step button, two images and
 * four text views under a ConstraintLayout root. Both inflate overloads end in bind, which
 * resolves every child by id in a fixed order. bind returns a holder only when all seven children
 * exist; otherwise it throws. Fields are final and set once in the private constructor, so a
 * binding stays tied to the view tree it was built from.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityConfigPrepareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btPrepareNextStep;

  @NonNull
  public final ImageView imageViewDevice;

  @NonNull
  public final ImageView imageViewLocation;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLocationPermission;

  @NonNull
  public final TextView tvLocationPermissionDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes through bind, which has already checked that none of the
   * seven children is null.
   */
  private ActivityConfigPrepareBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btPrepareNextStep, @NonNull ImageView imageViewDevice,
      @NonNull ImageView imageViewLocation, @NonNull TextView tvDesc,
      @NonNull TextView tvLocationPermission, @NonNull TextView tvLocationPermissionDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btPrepareNextStep = btPrepareNextStep;
    this.imageViewDevice = imageViewDevice;
    this.imageViewLocation = imageViewLocation;
    this.tvDesc = tvDesc;
    this.tvLocationPermission = tvLocationPermission;
    this.tvLocationPermissionDesc = tvLocationPermissionDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. With a non-null parent, the parent
    // still supplies the layout parameters, and addView attaches the view only when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_config_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigPrepareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom, and the first null breaks out of this block and skips the rest.
    // For example, if tv_desc is absent, the three lookups before it succeed, id is left at
    // R.id.tv_desc, and the exception below reports that name.
    missingId: {
      id = R.id.bt_prepare_next_step;
      Button btPrepareNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btPrepareNextStep == null) {
        break missingId;
      }

      id = R.id.imageViewDevice;
      ImageView imageViewDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDevice == null) {
        break missingId;
      }

      id = R.id.imageViewLocation;
      ImageView imageViewLocation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLocation == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_location_permission;
      TextView tvLocationPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermission == null) {
        break missingId;
      }

      id = R.id.tv_location_permission_desc;
      TextView tvLocationPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationPermissionDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a root of any other type
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityConfigPrepareBinding((ConstraintLayout) rootView, btPrepareNextStep,
          imageViewDevice, imageViewLocation, tvDesc, tvLocationPermission,
          tvLocationPermissionDesc, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable identifier rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
