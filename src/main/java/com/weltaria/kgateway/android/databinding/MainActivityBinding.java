/*
 * Binds the main_activity layout, a ConstraintLayout holding one RecyclerView, to a typed field.
 * inflate parses the layout and hands the root to bind, which returns the holder or throws naming
 * the RecyclerView's id if it is absent.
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

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerMainView;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerMainView) {
    this.rootView = rootView;
    this.recyclerMainView = recyclerMainView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // With one lookup, the labelled block can only exit with id set to R.id.recyclerMainView; the
    // ConstraintLayout cast follows the lookup, so a missing RecyclerView is reported before a
    // wrong root type.
    missingId: {
      id = R.id.recyclerMainView;
      RecyclerView recyclerMainView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMainView == null) {
        break missingId;
      }

      return new MainActivityBinding((ConstraintLayout) rootView, recyclerMainView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
