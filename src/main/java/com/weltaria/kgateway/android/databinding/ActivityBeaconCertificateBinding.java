/*
 * Holds typed references to the five required views of a layout: a button, two EditText fields and
 * two status TextViews. inflate creates the layout and passes its root to bind. bind finds each
 * view by id under that root and builds the object only if none is missing; otherwise it throws
 * NullPointerException naming the first absent id. The fields are final, so the references are
 * fixed once bind returns.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityBeaconCertificateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonDownload;

  /**
   * The two EditText fields are only referenced here; reading or writing their text is left to the
   * code holding this binding.
   */
  @NonNull
  public final EditText certificateContent;

  @NonNull
  public final EditText downloadAddress;

  @NonNull
  public final TextView textStatusDescription;

  @NonNull
  public final TextView textStatusTitle;

  private ActivityBeaconCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonDownload, @NonNull EditText certificateContent,
      @NonNull EditText downloadAddress, @NonNull TextView textStatusDescription,
      @NonNull TextView textStatusTitle) {
    this.rootView = rootView;
    this.buttonDownload = buttonDownload;
    this.certificateContent = certificateContent;
    this.downloadAddress = downloadAddress;
    this.textStatusDescription = textStatusDescription;
    this.textStatusTitle = textStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeaconCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeaconCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_beacon_certificate, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeaconCertificateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      // This id is checked first, so a layout lacking the button reports button_download even if
      // later views are also absent.
      id = R.id.button_download;
      Button buttonDownload = ViewBindings.findChildViewById(rootView, id);
      if (buttonDownload == null) {
        break missingId;
      }

      id = R.id.certificate_content;
      EditText certificateContent = ViewBindings.findChildViewById(rootView, id);
      if (certificateContent == null) {
        break missingId;
      }

      id = R.id.download_address;
      EditText downloadAddress = ViewBindings.findChildViewById(rootView, id);
      if (downloadAddress == null) {
        break missingId;
      }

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

      // rootView is cast here, after every lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new ActivityBeaconCertificateBinding((ConstraintLayout) rootView, buttonDownload,
          certificateContent, downloadAddress, textStatusDescription, textStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
