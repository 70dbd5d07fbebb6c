/*
 * Binds the item_gateway_list layout, a ConstraintLayout row with a vertical Guideline and four
 * TextViews, to typed fields. inflate parses the layout and passes its root to bind, which
 * requires all five children and throws naming the first one missing. The holder keeps only these
 * final references.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ItemGatewayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a view in the ConstraintLayout's tree, so bind requires and holds it like the
   * text views even though it draws nothing.
   */
  @NonNull
  public final Guideline guidelineVertical;

  @NonNull
  public final TextView tvGatewayIP;

  @NonNull
  public final TextView tvGatewayMac;

  @NonNull
  public final TextView tvGatewayName;

  @NonNull
  public final TextView tvGatewayState;

  private ItemGatewayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVertical, @NonNull TextView tvGatewayIP,
      @NonNull TextView tvGatewayMac, @NonNull TextView tvGatewayName,
      @NonNull TextView tvGatewayState) {
    this.rootView = rootView;
    this.guidelineVertical = guidelineVertical;
    this.tvGatewayIP = tvGatewayIP;
    this.tvGatewayMac = tvGatewayMac;
    this.tvGatewayName = tvGatewayName;
    this.tvGatewayState = tvGatewayState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent gives the root layout params for that container; only a true
    // attachToParent adds it, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_gateway_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGatewayListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The first null lookup exits the block with id still pointing at it: if only tvGatewayMac is
    // missing, guidelineVertical and tvGatewayIP pass, the message names tvGatewayMac, and
    // tvGatewayName and tvGatewayState are not searched.
    missingId: {
      id = R.id.guidelineVertical;
      Guideline guidelineVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVertical == null) {
        break missingId;
      }

      id = R.id.tvGatewayIP;
      TextView tvGatewayIP = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayIP == null) {
        break missingId;
      }

      id = R.id.tvGatewayMac;
      TextView tvGatewayMac = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayMac == null) {
        break missingId;
      }

      id = R.id.tvGatewayName;
      TextView tvGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayName == null) {
        break missingId;
      }

      id = R.id.tvGatewayState;
      TextView tvGatewayState = ViewBindings.findChildViewById(rootView, id);
      if (tvGatewayState == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all five lookups, so a missing child is reported
      // first.
      return new ItemGatewayListBinding((ConstraintLayout) rootView, guidelineVertical, tvGatewayIP,
          tvGatewayMac, tvGatewayName, tvGatewayState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
