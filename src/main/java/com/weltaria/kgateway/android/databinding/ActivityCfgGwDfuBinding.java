/*
 * Binds a layout holding a progress bar, a release-notes TextView with its title, and a status
 * title and description. inflate builds the layout and hands its root to bind. bind resolves all
 * five views by id and constructs the binding only when none is absent; otherwise it throws
 * NullPointerException naming the first missing id in lookup order.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityCfgGwDfuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView releaseNotes;

  @NonNull
  public final TextView releaseNotesTitle;

  @NonNull
  public final TextView textStatusDescription;

  @NonNull
  public final TextView textStatusTitle;

  private ActivityCfgGwDfuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView releaseNotes,
      @NonNull TextView releaseNotesTitle, @NonNull TextView textStatusDescription,
      @NonNull TextView textStatusTitle) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.releaseNotes = releaseNotes;
    this.releaseNotesTitle = releaseNotesTitle;
    this.textStatusDescription = textStatusDescription;
    this.textStatusTitle = textStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfgGwDfuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfgGwDfuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens below, so the inflated root rather than
    // parent is what bind receives.
    View root = inflater.inflate(R.layout.activity_cfg_gw_dfu, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfgGwDfuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.releaseNotes;
      TextView releaseNotes = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotes == null) {
        break missingId;
      }

      id = R.id.releaseNotesTitle;
      TextView releaseNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (releaseNotesTitle == null) {
        break missingId;
      }

      // textStatusDescription and textStatusTitle use the same R.id constants as the certificate
      // binding. The search is confined to rootView, so each layout resolves its own views.
      id = R.id.textStatusDescription;
      TextView textStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (textStatusDescription == null) {
        break missingId;
      }

      id = R.id.textStatusTitle;
      TextView textStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      // Only after all five views are found is rootView cast, throwing ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCfgGwDfuBinding((ConstraintLayout) rootView, progressBar, releaseNotes,
          releaseNotesTitle, textStatusDescription, textStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
