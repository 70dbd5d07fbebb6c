/*
 * Binds the HTTP configuration page: a button plus four included sections, shared common services,
 * basic-auth account, SSL and URL, each resolved into its own nested binding. bind finds each
 * include's root and delegates to that section's bind; the common-services section in turn binds
 * four more sections, so one call resolves the whole page. The page's scroll root is exposed both
 * through getRoot and as a public field.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class FragmentConfigHttpParaBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnHttpConfig;

  /**
   * Holds the same object as rootView, letting callers reach the scroll root by its layout id
   * name.
   */
  @NonNull
  public final NestedScrollView httpFragmentPage;

  @NonNull
  public final FragmentCommonServicesBinding includeCommonServices;

  @NonNull
  public final FragmentHttpAccountBinding includeHttpBasicAuthentication;

  @NonNull
  public final FragmentSslBinding includeHttpSSL;

  @NonNull
  public final FragmentHttpUrlBinding includeHttpUrl;

  private FragmentConfigHttpParaBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnHttpConfig, @NonNull NestedScrollView httpFragmentPage,
      @NonNull FragmentCommonServicesBinding includeCommonServices,
      @NonNull FragmentHttpAccountBinding includeHttpBasicAuthentication,
      @NonNull FragmentSslBinding includeHttpSSL, @NonNull FragmentHttpUrlBinding includeHttpUrl) {
    this.rootView = rootView;
    this.btnHttpConfig = btnHttpConfig;
    this.httpFragmentPage = httpFragmentPage;
    this.includeCommonServices = includeCommonServices;
    this.includeHttpBasicAuthentication = includeHttpBasicAuthentication;
    this.includeHttpSSL = includeHttpSSL;
    this.includeHttpUrl = includeHttpUrl;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigHttpParaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigHttpParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_config_http_para, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigHttpParaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnHttpConfig;
      Button btnHttpConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnHttpConfig == null) {
        break missingId;
      }

      // The page id belongs to the root itself, which the child lookup helper does not search, so
      // the root is cast instead of looked up.
      NestedScrollView httpFragmentPage = (NestedScrollView) rootView;

      // id is set before each include lookup so a missing include root is the one named in the
      // exception.
      id = R.id.includeCommonServices;
      View includeCommonServices = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonServices == null) {
        break missingId;
      }
      // Binding common services recursively binds the filter, scan, NTP server and upload interval
      // sections; any missing view there throws from inside this call.
      FragmentCommonServicesBinding binding_includeCommonServices = FragmentCommonServicesBinding.bind(includeCommonServices);

      id = R.id.includeHttpBasicAuthentication;
      View includeHttpBasicAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (includeHttpBasicAuthentication == null) {
        break missingId;
      }
      FragmentHttpAccountBinding binding_includeHttpBasicAuthentication = FragmentHttpAccountBinding.bind(includeHttpBasicAuthentication);

      id = R.id.includeHttpSSL;
      View includeHttpSSL = ViewBindings.findChildViewById(rootView, id);
      if (includeHttpSSL == null) {
        break missingId;
      }
      FragmentSslBinding binding_includeHttpSSL = FragmentSslBinding.bind(includeHttpSSL);

      id = R.id.includeHttpUrl;
      View includeHttpUrl = ViewBindings.findChildViewById(rootView, id);
      if (includeHttpUrl == null) {
        break missingId;
      }
      FragmentHttpUrlBinding binding_includeHttpUrl = FragmentHttpUrlBinding.bind(includeHttpUrl);

      // rootView is passed twice, once as the root and once as the page field, so both refer to
      // one view.
      return new FragmentConfigHttpParaBinding((NestedScrollView) rootView, btnHttpConfig,
          httpFragmentPage, binding_includeCommonServices, binding_includeHttpBasicAuthentication,
          binding_includeHttpSSL, binding_includeHttpUrl);
    }
    // Reports only include roots or the button missing here; failures inside nested sections
    // surface from their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
