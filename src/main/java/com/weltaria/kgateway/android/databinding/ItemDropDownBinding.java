/*
 * Wraps the item_drop_down layout, whose root is itself a TextView, so the binding has no child
 * fields and getRoot returns that TextView directly.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltaria.kgateway.android.R;

public final class ItemDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDropDownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropDownBinding bind(@NonNull View rootView) {
    // There are no children to look up; bind only rejects null and casts, and a root of any class
    // other than TextView throws ClassCastException instead of the missing-view error used
    // elsewhere.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDropDownBinding((TextView) rootView);
  }
}
