/*
 * Wraps one inflated form layout in typed, final view references so callers read fields instead of
 * calling findViewById. inflate builds the view tree from the layout resource, optionally adds it
 * to a parent, then passes it to bind. bind looks up each required child by id in a fixed order
 * and throws at the first one that is absent. The constructor is private, so bind is the only path
 * to an instance, and it runs only after every lookup has returned a non-null view.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

public final class ActivityEsptouch2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityEsptouch2;

  @NonNull
  public final TextInputEditText aesKeyEdit;

  @NonNull
  public final TextInputLayout aesKeyLayout;

  @NonNull
  public final TextView apBssidLabel;

  @NonNull
  public final TextView apBssidText;

  @NonNull
  public final TextInputEditText apPasswordEdit;

  @NonNull
  public final TextInputLayout apPasswordLayout;

  @NonNull
  public final TextView apSsidLabel;

  @NonNull
  public final TextView apSsidText;

  @NonNull
  public final MaterialButton confirmBtn;

  /**
   * A ConstraintLayout Group refers to other views by id rather than holding them as children, yet
   * bind still treats it as a required view found like the others.
   */
  @NonNull
  public final Group controlGroup;

  @NonNull
  public final TextInputEditText customDataEdit;

  @NonNull
  public final TextInputLayout customDataLayout;

  @NonNull
  public final TextInputEditText deviceCountEdit;

  @NonNull
  public final TextInputLayout deviceCountLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView ipLabel;

  @NonNull
  public final TextView ipText;

  @NonNull
  public final TextView messageView;

  private ActivityEsptouch2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityEsptouch2, @NonNull TextInputEditText aesKeyEdit,
      @NonNull TextInputLayout aesKeyLayout, @NonNull TextView apBssidLabel,
      @NonNull TextView apBssidText, @NonNull TextInputEditText apPasswordEdit,
      @NonNull TextInputLayout apPasswordLayout, @NonNull TextView apSsidLabel,
      @NonNull TextView apSsidText, @NonNull MaterialButton confirmBtn,
      @NonNull Group controlGroup, @NonNull TextInputEditText customDataEdit,
      @NonNull TextInputLayout customDataLayout, @NonNull TextInputEditText deviceCountEdit,
      @NonNull TextInputLayout deviceCountLayout, @NonNull TextView hintView,
      @NonNull TextView ipLabel, @NonNull TextView ipText, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.activityEsptouch2 = activityEsptouch2;
    this.aesKeyEdit = aesKeyEdit;
    this.aesKeyLayout = aesKeyLayout;
    this.apBssidLabel = apBssidLabel;
    this.apBssidText = apBssidText;
    this.apPasswordEdit = apPasswordEdit;
    this.apPasswordLayout = apPasswordLayout;
    this.apSsidLabel = apSsidLabel;
    this.apSsidText = apSsidText;
    this.confirmBtn = confirmBtn;
    this.controlGroup = controlGroup;
    this.customDataEdit = customDataEdit;
    this.customDataLayout = customDataLayout;
    this.deviceCountEdit = deviceCountEdit;
    this.deviceCountLayout = deviceCountLayout;
    this.hintView = hintView;
    this.ipLabel = ipLabel;
    this.ipText = ipText;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored at construction, the same instance as activityEsptouch2, so both
    // references stay in step.
    return rootView;
  }

  @NonNull
  public static ActivityEsptouch2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsptouch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand below. A non-null parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_esptouch2, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it. The root is
    // added before bind runs, so if a required view is missing, the root is already in the parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsptouch2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Casts without a check, so a root that is not a ConstraintLayout throws ClassCastException
      // here, before any id is looked up.
      ConstraintLayout activityEsptouch2 = (ConstraintLayout) rootView;

      // id is set before each lookup, so after a break it still names the view that failed.
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // aesKeyEdit is found but aesKeyLayout is not, id equals R.id.aesKeyLayout when control
      // leaves the block.
      id = R.id.aesKeyEdit;
      // findChildViewById searches the root's children and their subtrees, not the root itself,
      // and returns null when nothing has the id. The result is cast to the declared type without
      // a check, so a view of another class under this id throws ClassCastException.
      TextInputEditText aesKeyEdit = ViewBindings.findChildViewById(rootView, id);
      if (aesKeyEdit == null) {
        // Leaves the labelled block, skipping the return, and goes straight to the error path with
        // id still set.
        break missingId;
      }

      id = R.id.aesKeyLayout;
      TextInputLayout aesKeyLayout = ViewBindings.findChildViewById(rootView, id);
      if (aesKeyLayout == null) {
        break missingId;
      }

      id = R.id.apBssidLabel;
      TextView apBssidLabel = ViewBindings.findChildViewById(rootView, id);
      if (apBssidLabel == null) {
        break missingId;
      }

      id = R.id.apBssidText;
      TextView apBssidText = ViewBindings.findChildViewById(rootView, id);
      if (apBssidText == null) {
        break missingId;
      }

      id = R.id.apPasswordEdit;
      TextInputEditText apPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (apPasswordEdit == null) {
        break missingId;
      }

      id = R.id.apPasswordLayout;
      TextInputLayout apPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (apPasswordLayout == null) {
        break missingId;
      }

      id = R.id.apSsidLabel;
      TextView apSsidLabel = ViewBindings.findChildViewById(rootView, id);
      if (apSsidLabel == null) {
        break missingId;
      }

      id = R.id.apSsidText;
      TextView apSsidText = ViewBindings.findChildViewById(rootView, id);
      if (apSsidText == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      MaterialButton confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.controlGroup;
      Group controlGroup = ViewBindings.findChildViewById(rootView, id);
      if (controlGroup == null) {
        break missingId;
      }

      id = R.id.customDataEdit;
      TextInputEditText customDataEdit = ViewBindings.findChildViewById(rootView, id);
      if (customDataEdit == null) {
        break missingId;
      }

      id = R.id.customDataLayout;
      TextInputLayout customDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (customDataLayout == null) {
        break missingId;
      }

      id = R.id.deviceCountEdit;
      TextInputEditText deviceCountEdit = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountEdit == null) {
        break missingId;
      }

      id = R.id.deviceCountLayout;
      TextInputLayout deviceCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceCountLayout == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.ipLabel;
      TextView ipLabel = ViewBindings.findChildViewById(rootView, id);
      if (ipLabel == null) {
        break missingId;
      }

      id = R.id.ipText;
      TextView ipText = ViewBindings.findChildViewById(rootView, id);
      if (ipText == null) {
        break missingId;
      }

      id = R.id.messageView;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The root is cast again for the first argument, so
      // rootView and activityEsptouch2 end up as one object.
      return new ActivityEsptouch2Binding((ConstraintLayout) rootView, activityEsptouch2,
          aesKeyEdit, aesKeyLayout, apBssidLabel, apBssidText, apPasswordEdit, apPasswordLayout,
          apSsidLabel, apSsidText, confirmBtn, controlGroup, customDataEdit, customDataLayout,
          deviceCountEdit, deviceCountLayout, hintView, ipLabel, ipText, messageView);
    }
    // getResourceName yields the package:type/entry form, e.g.
    // "com.weltaria.kgateway.android:id/aesKeyEdit", so the message names the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so bind never yields a binding with a field left empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
