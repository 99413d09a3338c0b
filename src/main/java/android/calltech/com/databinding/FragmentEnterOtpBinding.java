/*
 * Binds the fragment_enter_otp layout, whose LinearLayout root holds the EditText etOtp and the
 * TextView tbResendOTP. Both inflate overloads finish in bind. bind finds the two views in that
 * order and passes them with the cast root to the private constructor. The first view not found
 * aborts with a NullPointerException carrying its resource name.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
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

public final class FragmentEnterOtpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tbResendOTP;

  private FragmentEnterOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtp,
      @NonNull TextView tbResendOTP) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.tbResendOTP = tbResendOTP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout, as the cast in bind fixed it.
    return rootView;
  }

  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root has no parent layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent, if any, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_enter_otp, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterOtpBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tbResendOTP;
      TextView tbResendOTP = ViewBindings.findChildViewById(rootView, id);
      if (tbResendOTP == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentEnterOtpBinding((LinearLayout) rootView, etOtp, tbResendOTP);
    }
    // Only the first missing id is reported: if etOtp is absent, tbResendOTP is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
