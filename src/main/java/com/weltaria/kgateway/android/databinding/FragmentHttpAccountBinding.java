/*
 * Binds the HTTP account section, a ConstraintLayout holding a checkbox, name and password fields,
 * an expand icon and an expandable LinearLayout. inflate builds the layout unattached, optionally
 * adds it to a parent, and passes the root to bind. bind finds the five children in a fixed order
 * and returns a binding with every field set, or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.weltaria.kgateway.android.R;

/**
 * Every view field is final and is set once, by the private constructor called from bind.
 */
public final class FragmentHttpAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbHttpSimplePassword;

  @NonNull
  public final TextInputEditText etHttpName;

  @NonNull
  public final TextInputEditText etHttpPassword;

  @NonNull
  public final ImageView ivHttpSimplePasswordExpend;

  /**
   * Found by the id ll_expand_content, which the URL and MQTT section layouts also use; the lookup
   * is limited to this root, so the container belongs to this section.
   */
  @NonNull
  public final LinearLayout llExpandContent;

  private FragmentHttpAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbHttpSimplePassword, @NonNull TextInputEditText etHttpName,
      @NonNull TextInputEditText etHttpPassword, @NonNull ImageView ivHttpSimplePasswordExpend,
      @NonNull LinearLayout llExpandContent) {
    this.rootView = rootView;
    this.cbHttpSimplePassword = cbHttpSimplePassword;
    this.etHttpName = etHttpName;
    this.etHttpPassword = etHttpPassword;
    this.ivHttpSimplePasswordExpend = ivHttpSimplePasswordExpend;
    this.llExpandContent = llExpandContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHttpAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached inflate with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHttpAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation so that the returned view is the layout
    // root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_http_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHttpAccountBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both etHttpName and etHttpPassword are
      // missing, the message names etHttpName.
      id = R.id.cbHttpSimplePassword;
      AppCompatCheckBox cbHttpSimplePassword = ViewBindings.findChildViewById(rootView, id);
      if (cbHttpSimplePassword == null) {
        break missingId;
      }

      id = R.id.etHttpName;
      TextInputEditText etHttpName = ViewBindings.findChildViewById(rootView, id);
      if (etHttpName == null) {
        break missingId;
      }

      id = R.id.etHttpPassword;
      TextInputEditText etHttpPassword = ViewBindings.findChildViewById(rootView, id);
      if (etHttpPassword == null) {
        break missingId;
      }

      id = R.id.ivHttpSimplePasswordExpend;
      ImageView ivHttpSimplePasswordExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivHttpSimplePasswordExpend == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws a
      // ClassCastException here.
      return new FragmentHttpAccountBinding((ConstraintLayout) rootView, cbHttpSimplePassword,
          etHttpName, etHttpPassword, ivHttpSimplePasswordExpend, llExpandContent);
    }
    // getResourceName turns the int id into its package:type/entry form, so the message ends with
    // something like id/cbHttpSimplePassword rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
