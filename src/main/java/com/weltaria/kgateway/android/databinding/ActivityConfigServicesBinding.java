/*
 * Binds the activity_config_services layout to typed fields: a step-title container, a TabLayout
 * and a ViewPager2 under a LinearLayout root. inflate creates the views and delegates to bind,
 * which resolves the three children by id and throws if any is missing. Every path that produces a
 * binding goes through bind.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.weltaria.kgateway.android.R;

public final class ActivityConfigServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyServicesStepTitle;

  @NonNull
  public final TabLayout tlServices;

  @NonNull
  public final ViewPager2 vp2Services;

  private ActivityConfigServicesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyServicesStepTitle, @NonNull TabLayout tlServices,
      @NonNull ViewPager2 vp2Services) {
    this.rootView = rootView;
    this.lyServicesStepTitle = lyServicesStepTitle;
    this.tlServices = tlServices;
    this.vp2Services = vp2Services;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfigServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfigServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached; the parent, when given, only shapes layout parameters, and addView
    // attaches the view only if requested.
    View root = inflater.inflate(R.layout.activity_config_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigServicesBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order, and the first null exits the block. Example: if tlServices
    // is missing, the title container was found but vp2Services is never looked up, and id still
    // equals R.id.tlServices.
    missingId: {
      id = R.id.ly_services_step_title;
      LinearLayout lyServicesStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (lyServicesStepTitle == null) {
        break missingId;
      }

      id = R.id.tlServices;
      TabLayout tlServices = ViewBindings.findChildViewById(rootView, id);
      if (tlServices == null) {
        break missingId;
      }

      id = R.id.vp2Services;
      ViewPager2 vp2Services = ViewBindings.findChildViewById(rootView, id);
      if (vp2Services == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type throws ClassCastException
      // here.
      return new ActivityConfigServicesBinding((LinearLayout) rootView, lyServicesStepTitle,
          tlServices, vp2Services);
    }
    // Resolves the stored id to its resource name so the thrown message names the view rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
