/*
 * Binds the BLE filter section's layout: three lookups give typed access to its four text inputs,
 * its two images, the expandable container, one input wrapper and the heading text. inflate
 * creates the view tree and bind resolves every child by id into one immutable holder. A layout
 * missing any of them fails at bind time with the missing id named, rather than later when a field
 * is used. getRoot hands back the top ConstraintLayout, which is what a fragment returns as its
 * view or what a parent layout includes.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.weltaria.kgateway.android.R;

public final class FragmentBleFilterBinding implements ViewBinding {
  /**
   * All fields are final and set once in the private constructor, so a binding always reflects the
   * view tree it was built from; rebinding a new tree needs a new call to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etBleFilterMacList;

  @NonNull
  public final TextInputEditText etBleFilterMacRegex;

  @NonNull
  public final TextInputEditText etBleFilterMinRssi;

  @NonNull
  public final TextInputEditText etBleFilterRaw;

  @NonNull
  public final ImageView ivBleFilterExpend;

  @NonNull
  public final ImageView ivDevQRCodeScan;

  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextInputLayout lyFilterMacList;

  @NonNull
  public final TextView tvBleFilterPara;

  private FragmentBleFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etBleFilterMacList,
      @NonNull TextInputEditText etBleFilterMacRegex,
      @NonNull TextInputEditText etBleFilterMinRssi, @NonNull TextInputEditText etBleFilterRaw,
      @NonNull ImageView ivBleFilterExpend, @NonNull ImageView ivDevQRCodeScan,
      @NonNull LinearLayout llExpandContent, @NonNull TextInputLayout lyFilterMacList,
      @NonNull TextView tvBleFilterPara) {
    this.rootView = rootView;
    this.etBleFilterMacList = etBleFilterMacList;
    this.etBleFilterMacRegex = etBleFilterMacRegex;
    this.etBleFilterMinRssi = etBleFilterMinRssi;
    this.etBleFilterRaw = etBleFilterRaw;
    this.ivBleFilterExpend = ivBleFilterExpend;
    this.ivDevQRCodeScan = ivDevQRCodeScan;
    this.llExpandContent = llExpandContent;
    this.lyFilterMacList = lyFilterMacList;
    this.tvBleFilterPara = tvBleFilterPara;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a caller that adds the root itself, such as a fragment returning it
    // from its view-creation step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here lets the inflater size the root from the container's layout params
    // while keeping it unattached; attaching afterwards is done by hand. A true attachToParent
    // with a null parent would fail on addView.
    View root = inflater.inflate(R.layout.fragment_ble_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The nine lookups run in field order, and the first null leaves the block with id still set
    // to that view's id, so the exception names exactly the first missing child. The lookup helper
    // searches the root's children and their descendants, not the root itself.
    missingId: {
      id = R.id.etBleFilterMacList;
      TextInputEditText etBleFilterMacList = ViewBindings.findChildViewById(rootView, id);
      if (etBleFilterMacList == null) {
        break missingId;
      }

      id = R.id.etBleFilterMacRegex;
      TextInputEditText etBleFilterMacRegex = ViewBindings.findChildViewById(rootView, id);
      if (etBleFilterMacRegex == null) {
        break missingId;
      }

      id = R.id.etBleFilterMinRssi;
      TextInputEditText etBleFilterMinRssi = ViewBindings.findChildViewById(rootView, id);
      if (etBleFilterMinRssi == null) {
        break missingId;
      }

      id = R.id.etBleFilterRaw;
      TextInputEditText etBleFilterRaw = ViewBindings.findChildViewById(rootView, id);
      if (etBleFilterRaw == null) {
        break missingId;
      }

      id = R.id.ivBleFilterExpend;
      ImageView ivBleFilterExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivBleFilterExpend == null) {
        break missingId;
      }

      id = R.id.ivDevQRCodeScan;
      ImageView ivDevQRCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (ivDevQRCodeScan == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.lyFilterMacList;
      TextInputLayout lyFilterMacList = ViewBindings.findChildViewById(rootView, id);
      if (lyFilterMacList == null) {
        break missingId;
      }

      id = R.id.tvBleFilterPara;
      TextView tvBleFilterPara = ViewBindings.findChildViewById(rootView, id);
      if (tvBleFilterPara == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, which is what lets every field carry
      // @NonNull.
      return new FragmentBleFilterBinding((ConstraintLayout) rootView, etBleFilterMacList,
          etBleFilterMacRegex, etBleFilterMinRssi, etBleFilterRaw, ivBleFilterExpend,
          ivDevQRCodeScan, llExpandContent, lyFilterMacList, tvBleFilterPara);
    }
    // getResourceName turns the numeric id into its package-qualified resource name, e.g. one
    // ending in id/etBleFilterRaw, for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
