/*
 * Binds a layout with a ConstraintLayout root holding a message text view, a progress bar, a list
 * and a stop button. inflate builds the tree, optionally adds it to a parent, and passes it to
 * bind. bind finds each view by id in declaration order and throws at the first one absent;
 * otherwise it builds the binding through the private constructor. Both getRoot and
 * activityProvision return the root passed to bind.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.weltaria.kgateway.android.R;

public final class ActivityProvisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout activityProvision;

  @NonNull
  public final TextView messageView;

  /**
   * Here progressView is a ProgressBar, while the binding with a FrameLayout root uses the same
   * field name for a ConstraintLayout. Each binding's lookup casts to its own declared type.
   */
  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton stopBtn;

  /**
   * Called only from bind with all four children resolved, plus the root twice.
   */
  private ActivityProvisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityProvision, @NonNull TextView messageView,
      @NonNull ProgressBar progressView, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton stopBtn) {
    this.rootView = rootView;
    this.activityProvision = activityProvision;
    this.messageView = messageView;
    this.progressView = progressView;
    this.recyclerView = recyclerView;
    this.stopBtn = stopBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProvisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so any attaching is done by the code below.
    View root = inflater.inflate(R.layout.activity_provision, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it before
    // bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProvisionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // An unchecked cast: a root of another type throws ClassCastException before any child is
      // looked up.
      ConstraintLayout activityProvision = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a failure reports the first missing view in this order. If
      // messageView and progressView are found but recyclerView is not, for example,
      // R.id.recyclerView is reported.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The last required view. If it is missing, the three views found earlier are discarded and
      // no binding is returned.
      id = R.id.stopBtn;
      MaterialButton stopBtn = ViewBindings.findChildViewById(rootView, id);
      if (stopBtn == null) {
        break missingId;
      }

      // Reached only when all four lookups return non-null; the root becomes both rootView and
      // activityProvision.
      return new ActivityProvisionBinding((ConstraintLayout) rootView, activityProvision,
          messageView, progressView, recyclerView, stopBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying the full resource name of the failed id, so no partly
    // filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
