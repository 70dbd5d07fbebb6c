/*
 * Binds the item_provision_gateway_list layout, four TextViews under a ConstraintLayout root, to
 * typed fields. inflate parses the layout and hands the root to bind, which looks up each child by
 * id in order and throws naming the first missing one.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ItemProvisionGatewayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGwIpTitle;

  @NonNull
  public final TextView tvGwMacTitle;

  @NonNull
  public final TextView tvProvisionGwIp;

  @NonNull
  public final TextView tvProvisionGwMac;

  /**
   * Private; bind is the only caller and passes only views it has checked for null.
   */
  private ItemProvisionGatewayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGwIpTitle, @NonNull TextView tvGwMacTitle,
      @NonNull TextView tvProvisionGwIp, @NonNull TextView tvProvisionGwMac) {
    this.rootView = rootView;
    this.tvGwIpTitle = tvGwIpTitle;
    this.tvGwMacTitle = tvGwMacTitle;
    this.tvProvisionGwIp = tvProvisionGwIp;
    this.tvProvisionGwMac = tvProvisionGwMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProvisionGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProvisionGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching, if requested, is a separate addView and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_provision_gateway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProvisionGatewayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress: if tv_provision_gw_ip is absent, the two title lookups
    // have already passed, the block is left with id equal to R.id.tv_provision_gw_ip, and
    // tv_provision_gw_mac is never searched.
    missingId: {
      id = R.id.tv_gw_ip_title;
      TextView tvGwIpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGwIpTitle == null) {
        break missingId;
      }

      id = R.id.tv_gw_mac_title;
      TextView tvGwMacTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGwMacTitle == null) {
        break missingId;
      }

      id = R.id.tv_provision_gw_ip;
      TextView tvProvisionGwIp = ViewBindings.findChildViewById(rootView, id);
      if (tvProvisionGwIp == null) {
        break missingId;
      }

      id = R.id.tv_provision_gw_mac;
      TextView tvProvisionGwMac = ViewBindings.findChildViewById(rootView, id);
      if (tvProvisionGwMac == null) {
        break missingId;
      }

      return new ItemProvisionGatewayListBinding((ConstraintLayout) rootView, tvGwIpTitle,
          tvGwMacTitle, tvProvisionGwIp, tvProvisionGwMac);
    }
    // getResourceName gives the readable package:type/name form of the failing id for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
