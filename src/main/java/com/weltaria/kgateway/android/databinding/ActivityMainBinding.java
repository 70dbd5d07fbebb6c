/*
 * Binds a layout whose ConstraintLayout root holds one required RecyclerView. inflate creates the
 * tree and may attach it to a parent before calling bind. bind checks for the list view and either
 * builds the binding or throws, naming the missing id.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityMain;

  /**
   * Found as a descendant of the root and required; bind never leaves it null.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityMain, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach and adds the root by hand if asked; a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // An unchecked cast, so a root of another type throws ClassCastException before the list
      // lookup.
      ConstraintLayout activityMain = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast again here, so activityMain and the root returned by getRoot are one
      // object.
      return new ActivityMainBinding((ConstraintLayout) rootView, activityMain, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id holds R.id.recyclerView here, the only id looked up, so the message always names that
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
