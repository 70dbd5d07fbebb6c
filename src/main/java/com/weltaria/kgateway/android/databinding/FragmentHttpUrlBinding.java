/*
 * Binds the HTTP URL section, a ConstraintLayout with an address field, a title text, an expand
 * icon and an expandable container. inflate creates the layout, optionally attaches it to a
 * supplied parent, and hands it to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first id that is absent.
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
import com.weltaria.kgateway.android.R;

public final class FragmentHttpUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etUrlAddress;

  @NonNull
  public final ImageView ivHttpUrlExpend;

  /**
   * Uses the id ll_expand_content, which the account, QoS and server layouts also use; each
   * binding searches only its own root, so these ids do not collide.
   */
  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextView tvHttpUrl;

  private FragmentHttpUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etUrlAddress, @NonNull ImageView ivHttpUrlExpend,
      @NonNull LinearLayout llExpandContent, @NonNull TextView tvHttpUrl) {
    this.rootView = rootView;
    this.etUrlAddress = etUrlAddress;
    this.ivHttpUrlExpend = ivHttpUrlExpend;
    this.llExpandContent = llExpandContent;
    this.tvHttpUrl = tvHttpUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHttpUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHttpUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation so that bind gets the layout root; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_http_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHttpUrlBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // If only tvHttpUrl is missing, the first three lookups succeed and id is R.id.tvHttpUrl
      // when the block is left, so the error names tvHttpUrl.
      id = R.id.etUrlAddress;
      TextInputEditText etUrlAddress = ViewBindings.findChildViewById(rootView, id);
      if (etUrlAddress == null) {
        break missingId;
      }

      id = R.id.ivHttpUrlExpend;
      ImageView ivHttpUrlExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivHttpUrlExpend == null) {
        break missingId;
      }

      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.tvHttpUrl;
      TextView tvHttpUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvHttpUrl == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new FragmentHttpUrlBinding((ConstraintLayout) rootView, etUrlAddress,
          ivHttpUrlExpend, llExpandContent, tvHttpUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
