/*
 * Binds the activity_cfg_string layout to typed fields. inflate builds the view tree from the
 * layout resource and passes it to bind. bind looks up a notes TextView and a value EditText by id
 * and wraps them, together with the LinearLayout root, in an object whose fields cannot be
 * reassigned. Callers can inflate new views or bind views inflated elsewhere; on either path a
 * missing child stops construction with an exception that names its id.
 */
package com.weltaria.kgateway.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weltaria.kgateway.android.R;

public final class ActivityCfgStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView stringInputNotes;

  @NonNull
  public final EditText stringInputValue;

  private ActivityCfgStringBinding(@NonNull LinearLayout rootView,
      @NonNull TextView stringInputNotes, @NonNull EditText stringInputValue) {
    this.rootView = rootView;
    this.stringInputNotes = stringInputNotes;
    this.stringInputValue = stringInputValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCfgStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCfgStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens through addView below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_cfg_string, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCfgStringBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // not found.
    int id;
    missingId: {
      id = R.id.string_input_notes;
      TextView stringInputNotes = ViewBindings.findChildViewById(rootView, id);
      if (stringInputNotes == null) {
        break missingId;
      }

      id = R.id.string_input_value;
      EditText stringInputValue = ViewBindings.findChildViewById(rootView, id);
      if (stringInputValue == null) {
        break missingId;
      }

      return new ActivityCfgStringBinding((LinearLayout) rootView, stringInputNotes,
          stringInputValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
