/*
 * Binds the fragment_enter_password layout: a FrameLayout root holding the EditText etpassword and
 * the TextView tvforgetPass. inflate creates the views and always returns through bind. bind
 * resolves etpassword, then tvforgetPass, and constructs the holder only when both are present.
 * Otherwise it throws a NullPointerException naming the id that could not be found.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etpassword;

  @NonNull
  public final TextView tvforgetPass;

  private FragmentEnterPasswordBinding(@NonNull FrameLayout rootView, @NonNull EditText etpassword,
      @NonNull TextView tvforgetPass) {
    this.rootView = rootView;
    this.etpassword = etpassword;
    this.tvforgetPass = tvforgetPass;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; placing the root is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the returned view the layout root, and the parent
    // contributes only layout parameters.
    View root = inflater.inflate(R.layout.fragment_enter_password, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.etpassword;
      EditText etpassword = ViewBindings.findChildViewById(rootView, id);
      if (etpassword == null) {
        break missingId;
      }

      id = R.id.tvforgetPass;
      TextView tvforgetPass = ViewBindings.findChildViewById(rootView, id);
      if (tvforgetPass == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here after both
      // lookups succeed.
      return new FragmentEnterPasswordBinding((FrameLayout) rootView, etpassword, tvforgetPass);
    }
    // For example, with etpassword present and tvforgetPass absent, id ends on tvforgetPass and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
