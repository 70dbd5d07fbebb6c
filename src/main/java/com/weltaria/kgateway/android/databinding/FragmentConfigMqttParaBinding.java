/*
 * Binds the MQTT configuration page, which is a scrolling root holding a configure button and six
 * included sections, each wrapped in its own binding. inflate creates the layout without attaching
 * it, optionally adds it to a parent, and passes the root to bind. bind looks up the button and
 * each include in a fixed order, then builds a nested binding from each include's root. Each
 * nested bind searches only its own include subtree, so an id repeated across several sections,
 * such as ll_expand_content, resolves to the view inside the right section. A missing view stops
 * binding with a NullPointerException that names the first absent id.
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

public final class FragmentConfigMqttParaBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; the same object is also exposed as mqttFragmentPage.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnMqttCfg;

  @NonNull
  public final FragmentCommonServicesBinding includeCommonServices;

  @NonNull
  public final FragmentMqttServerBinding includeMqttConnection;

  /**
   * Typed as FragmentMqttAccountBinding, so the account fields are reached through this include,
   * for example includeMqttCount.etMqttName.
   */
  @NonNull
  public final FragmentMqttAccountBinding includeMqttCount;

  @NonNull
  public final FragmentMqttQosBinding includeMqttQos;

  @NonNull
  public final FragmentSslBinding includeMqttSSL;

  @NonNull
  public final FragmentMqttTopicBinding includeMqttTopic;

  /**
   * The same NestedScrollView as rootView, obtained by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView mqttFragmentPage;

  /**
   * Private so that instances come only from bind, which checks that every view exists before
   * calling it.
   */
  private FragmentConfigMqttParaBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnMqttCfg, @NonNull FragmentCommonServicesBinding includeCommonServices,
      @NonNull FragmentMqttServerBinding includeMqttConnection,
      @NonNull FragmentMqttAccountBinding includeMqttCount,
      @NonNull FragmentMqttQosBinding includeMqttQos, @NonNull FragmentSslBinding includeMqttSSL,
      @NonNull FragmentMqttTopicBinding includeMqttTopic,
      @NonNull NestedScrollView mqttFragmentPage) {
    this.rootView = rootView;
    this.btnMqttCfg = btnMqttCfg;
    this.includeCommonServices = includeCommonServices;
    this.includeMqttConnection = includeMqttConnection;
    this.includeMqttCount = includeMqttCount;
    this.includeMqttQos = includeMqttQos;
    this.includeMqttSSL = includeMqttSSL;
    this.includeMqttTopic = includeMqttTopic;
    this.mqttFragmentPage = mqttFragmentPage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigMqttParaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigMqttParaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view afterwards so that the inflater returns the layout root
    // rather than the parent, which is the view bind needs. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_config_mqtt_para, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigMqttParaBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Lookups run in this order, so if several views are missing, only the first one reached
      // here is reported.
      id = R.id.btnMqttCfg;
      Button btnMqttCfg = ViewBindings.findChildViewById(rootView, id);
      if (btnMqttCfg == null) {
        break missingId;
      }

      id = R.id.includeCommonServices;
      View includeCommonServices = ViewBindings.findChildViewById(rootView, id);
      if (includeCommonServices == null) {
        break missingId;
      }
      FragmentCommonServicesBinding binding_includeCommonServices = FragmentCommonServicesBinding.bind(includeCommonServices);

      id = R.id.includeMqttConnection;
      View includeMqttConnection = ViewBindings.findChildViewById(rootView, id);
      if (includeMqttConnection == null) {
        break missingId;
      }
      // FragmentMqttServerBinding.bind searches only this include's subtree, so it takes the
      // ll_expand_content inside this section; a missing child there throws from that call and
      // names the child's id, not this include's id.
      FragmentMqttServerBinding binding_includeMqttConnection = FragmentMqttServerBinding.bind(includeMqttConnection);

      id = R.id.includeMqttCount;
      View includeMqttCount = ViewBindings.findChildViewById(rootView, id);
      if (includeMqttCount == null) {
        break missingId;
      }
      FragmentMqttAccountBinding binding_includeMqttCount = FragmentMqttAccountBinding.bind(includeMqttCount);

      id = R.id.includeMqttQos;
      View includeMqttQos = ViewBindings.findChildViewById(rootView, id);
      if (includeMqttQos == null) {
        break missingId;
      }
      FragmentMqttQosBinding binding_includeMqttQos = FragmentMqttQosBinding.bind(includeMqttQos);

      id = R.id.includeMqttSSL;
      View includeMqttSSL = ViewBindings.findChildViewById(rootView, id);
      if (includeMqttSSL == null) {
        break missingId;
      }
      FragmentSslBinding binding_includeMqttSSL = FragmentSslBinding.bind(includeMqttSSL);

      id = R.id.includeMqttTopic;
      View includeMqttTopic = ViewBindings.findChildViewById(rootView, id);
      if (includeMqttTopic == null) {
        break missingId;
      }
      FragmentMqttTopicBinding binding_includeMqttTopic = FragmentMqttTopicBinding.bind(includeMqttTopic);

      // A root that is not a NestedScrollView fails here with a ClassCastException instead of the
      // missing-view error.
      NestedScrollView mqttFragmentPage = (NestedScrollView) rootView;

      return new FragmentConfigMqttParaBinding((NestedScrollView) rootView, btnMqttCfg,
          binding_includeCommonServices, binding_includeMqttConnection, binding_includeMqttCount,
          binding_includeMqttQos, binding_includeMqttSSL, binding_includeMqttTopic, mqttFragmentPage);
    }
    // Reached only through a break, so id still holds the lookup that failed; for example, with
    // includeMqttQos absent, the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
