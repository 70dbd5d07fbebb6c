/*
 * Binds the fragment_ntp_server layout to five typed fields: two TextInputEditTexts, an ImageView,
 * a LinearLayout and a TextView. inflate parses the layout and hands the root to bind, which
 * requires all five children and throws naming the first one absent.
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

public final class FragmentNtpServerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etNtpServer;

  @NonNull
  public final TextInputEditText etNtpZone;

  @NonNull
  public final ImageView ivNtpServerExpend;

  @NonNull
  public final LinearLayout llExpandContent;

  @NonNull
  public final TextView tvNtpServer;

  /**
   * Private so bind is the only caller, which is what guarantees every NonNull field is actually
   * set.
   */
  private FragmentNtpServerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etNtpServer, @NonNull TextInputEditText etNtpZone,
      @NonNull ImageView ivNtpServerExpend, @NonNull LinearLayout llExpandContent,
      @NonNull TextView tvNtpServer) {
    this.rootView = rootView;
    this.etNtpServer = etNtpServer;
    this.etNtpZone = etNtpZone;
    this.ivNtpServerExpend = ivNtpServerExpend;
    this.llExpandContent = llExpandContent;
    this.tvNtpServer = tvNtpServer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNtpServerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes have no container to build layout params
    // from, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNtpServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so layout params are created for it without attaching; the
    // manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ntp_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNtpServerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order and stop at the first null, leaving the labelled block with id
    // still set to that view's id; for example, a missing etNtpZone is reported as etNtpZone even
    // if every later view is also absent.
    missingId: {
      id = R.id.etNtpServer;
      TextInputEditText etNtpServer = ViewBindings.findChildViewById(rootView, id);
      if (etNtpServer == null) {
        break missingId;
      }

      id = R.id.etNtpZone;
      TextInputEditText etNtpZone = ViewBindings.findChildViewById(rootView, id);
      if (etNtpZone == null) {
        break missingId;
      }

      id = R.id.ivNtpServerExpend;
      ImageView ivNtpServerExpend = ViewBindings.findChildViewById(rootView, id);
      if (ivNtpServerExpend == null) {
        break missingId;
      }

      // ll_expand_content also appears in the MQTT topic and SSL layouts; the search covers only
      // this root's children, so the shared id resolves to this layout's own view.
      id = R.id.ll_expand_content;
      LinearLayout llExpandContent = ViewBindings.findChildViewById(rootView, id);
      if (llExpandContent == null) {
        break missingId;
      }

      id = R.id.tvNtpServer;
      TextView tvNtpServer = ViewBindings.findChildViewById(rootView, id);
      if (tvNtpServer == null) {
        break missingId;
      }

      return new FragmentNtpServerBinding((ConstraintLayout) rootView, etNtpServer, etNtpZone,
          ivNtpServerExpend, llExpandContent, tvNtpServer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
