/*
 * Gives typed access to the bs_otp_verification layout, a FrameLayout root holding a Button, a
 * TextView and an EditText. inflate builds the tree from R.layout.bs_otp_verification, and bind
 * resolves the three by id, in order, before calling the private constructor, so no field of an
 * instance is null.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BsOtpVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnProceed;

  /**
   * btnResendOtp is typed as a TextView, not a Button, so only TextView methods are available on
   * it.
   */
  @NonNull
  public final TextView btnResendOtp;

  @NonNull
  public final EditText etAuthOtp;

  private BsOtpVerificationBinding(@NonNull FrameLayout rootView, @NonNull Button btnProceed,
      @NonNull TextView btnResendOtp, @NonNull EditText etAuthOtp) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnResendOtp = btnResendOtp;
    this.etAuthOtp = etAuthOtp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView runs only for attachToParent true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bs_otp_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsOtpVerificationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break carries the missing id out. With etAuthOtp alone
    // absent, both earlier lookups succeed and the error names etAuthOtp.
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnResendOtp;
      TextView btnResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnResendOtp == null) {
        break missingId;
      }

      id = R.id.etAuthOtp;
      EditText etAuthOtp = ViewBindings.findChildViewById(rootView, id);
      if (etAuthOtp == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed.
      return new BsOtpVerificationBinding((FrameLayout) rootView, btnProceed, btnResendOtp,
          etAuthOtp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
