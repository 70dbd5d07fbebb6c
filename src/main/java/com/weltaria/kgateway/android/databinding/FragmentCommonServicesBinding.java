/*
 * Binds a scroll container that includes four sections, the BLE filter, BLE scan, NTP server and
 * upload interval, each held as its own nested binding rather than as bare views. bind finds each
 * include's root by its include id and hands it to that section's own bind, so the whole tree is
 * resolved at once. Any missing include or missing child inside one stops binding with an
 * exception.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class FragmentCommonServicesBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it; the layout's top view must be
   * that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentBleFilterBinding includeBleFilter;

  @NonNull
  public final FragmentBleScanBinding includeBleScanPara;

  @NonNull
  public final FragmentNtpServerBinding includeNtpServer;

  @NonNull
  public final FragmentBleUploadIntervalBinding includeUploadInterval;

  private FragmentCommonServicesBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentBleFilterBinding includeBleFilter,
      @NonNull FragmentBleScanBinding includeBleScanPara,
      @NonNull FragmentNtpServerBinding includeNtpServer,
      @NonNull FragmentBleUploadIntervalBinding includeUploadInterval) {
    this.rootView = rootView;
    this.includeBleFilter = includeBleFilter;
    this.includeBleScanPara = includeBleScanPara;
    this.includeNtpServer = includeNtpServer;
    this.includeUploadInterval = includeUploadInterval;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added to the
    // non-null parent afterwards.
    View root = inflater.inflate(R.layout.fragment_common_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each include is located by the id given at its include site, not by any id inside the
    // included layout, and bound before the next is searched.
    missingId: {
      id = R.id.includeBleFilter;
      View includeBleFilter = ViewBindings.findChildViewById(rootView, id);
      if (includeBleFilter == null) {
        break missingId;
      }
      // The nested bind can itself throw, naming a child id from the filter layout rather than an
      // include id, so a failure here stops the lookups that follow.
      FragmentBleFilterBinding binding_includeBleFilter = FragmentBleFilterBinding.bind(includeBleFilter);

      id = R.id.includeBleScanPara;
      View includeBleScanPara = ViewBindings.findChildViewById(rootView, id);
      if (includeBleScanPara == null) {
        break missingId;
      }
      FragmentBleScanBinding binding_includeBleScanPara = FragmentBleScanBinding.bind(includeBleScanPara);

      id = R.id.includeNtpServer;
      View includeNtpServer = ViewBindings.findChildViewById(rootView, id);
      if (includeNtpServer == null) {
        break missingId;
      }
      FragmentNtpServerBinding binding_includeNtpServer = FragmentNtpServerBinding.bind(includeNtpServer);

      id = R.id.includeUploadInterval;
      View includeUploadInterval = ViewBindings.findChildViewById(rootView, id);
      if (includeUploadInterval == null) {
        break missingId;
      }
      // After this step all four sections are resolved, including their own children, before the
      // holder is built.
      FragmentBleUploadIntervalBinding binding_includeUploadInterval = FragmentBleUploadIntervalBinding.bind(includeUploadInterval);

      return new FragmentCommonServicesBinding((NestedScrollView) rootView,
          binding_includeBleFilter, binding_includeBleScanPara, binding_includeNtpServer,
          binding_includeUploadInterval);
    }
    // Only covers a missing include root; missing children inside a section are reported by that
    // section's bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
