/*
 * Gives typed, final references to the views of the about layout. inflate builds the layout and
 * hands its root to bind, which looks up six required child views by id under that root and calls
 * the private constructor only when every lookup succeeds. Callers must obtain the object through
 * inflate or bind before using any field. A missing view stops bind at the first failed lookup
 * with a NullPointerException naming that id.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are looked up like the other views, so a layout without any one of them makes bind
   * throw.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalBottom;

  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textViewCopyright;

  @NonNull
  public final TextView textViewVersion;

  /**
   * Reached only from bind after all six lookups returned non-null, which is why every field can
   * be marked NonNull.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineHorizontal, @NonNull Guideline guidelineHorizontalBottom,
      @NonNull Guideline guidelineVertical, @NonNull ImageView imageView,
      @NonNull TextView textViewCopyright, @NonNull TextView textViewVersion) {
    this.rootView = rootView;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalBottom = guidelineHorizontalBottom;
    this.guidelineVertical = guidelineVertical;
    this.imageView = imageView;
    this.textViewCopyright = textViewCopyright;
    this.textViewVersion = textViewVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's layout params while leaving
    // attachment to the next step.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if imageView and textViewVersion are both absent, the
      // message names imageView.
      id = R.id.guideline_horizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_bottom;
      Guideline guidelineHorizontalBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalBottom == null) {
        break missingId;
      }

      id = R.id.guideline_vertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textViewCopyright;
      TextView textViewCopyright = ViewBindings.findChildViewById(rootView, id);
      if (textViewCopyright == null) {
        break missingId;
      }

      id = R.id.textViewVersion;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, and
      // only after all lookups have passed.
      return new ActivityAboutBinding((ConstraintLayout) rootView, guidelineHorizontal,
          guidelineHorizontalBottom, guidelineVertical, imageView, textViewCopyright,
          textViewVersion);
    }
    // This is reached only after a lookup returned null. getResourceName gives the full name, for
    // example "com.weltaria.kgateway.android:id/imageView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
