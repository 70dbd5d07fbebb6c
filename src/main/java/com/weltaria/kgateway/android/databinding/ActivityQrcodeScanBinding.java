/*
 * Wraps the inflated QR-code scan layout and holds typed references to its scanner view,
 * guideline, image and description text, so callers use fields instead of id lookups. Either
 * inflate overload builds the layout and passes its root to bind, which finds every child or
 * throws; getRoot returns the root for the activity to show.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.weltaria.kgateway.android.R;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root to ConstraintLayout, so a layout whose root
   * has another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DecoratedBarcodeView dbvCustom;

  @NonNull
  public final Guideline guidelinePart;

  @NonNull
  public final ImageFilterView imageFilterView;

  @NonNull
  public final TextView textViewDesc;

  private ActivityQrcodeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView dbvCustom, @NonNull Guideline guidelinePart,
      @NonNull ImageFilterView imageFilterView, @NonNull TextView textViewDesc) {
    this.rootView = rootView;
    this.dbvCustom = dbvCustom;
    this.guidelinePart = guidelinePart;
    this.imageFilterView = imageFilterView;
    this.textViewDesc = textViewDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always receives the layout's own root; a given parent
    // only supplies layout params. Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so leaving the block early keeps the missing view's id
    // for the message; only the first absent view in this order is reported.
    missingId: {
      id = R.id.dbv_custom;
      DecoratedBarcodeView dbvCustom = ViewBindings.findChildViewById(rootView, id);
      if (dbvCustom == null) {
        break missingId;
      }

      id = R.id.guidelinePart;
      Guideline guidelinePart = ViewBindings.findChildViewById(rootView, id);
      if (guidelinePart == null) {
        break missingId;
      }

      id = R.id.imageFilterView;
      ImageFilterView imageFilterView = ViewBindings.findChildViewById(rootView, id);
      if (imageFilterView == null) {
        break missingId;
      }

      id = R.id.textViewDesc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textViewDesc == null) {
        break missingId;
      }

      return new ActivityQrcodeScanBinding((ConstraintLayout) rootView, dbvCustom, guidelinePart,
          imageFilterView, textViewDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
