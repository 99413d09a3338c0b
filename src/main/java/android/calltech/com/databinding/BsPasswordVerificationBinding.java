/*
 * Binds the bs_password_verification layout to typed fields: inflate builds the view tree from
 * R.layout.bs_password_verification and hands its root to bind. bind looks up the cancel TextView,
 * the proceed Button and the password EditText by id, then stores them with the FrameLayout root.
 * Callers read the public final fields after either entry point, and no instance exists until
 * every required view has been found.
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

public final class BsPasswordVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnProceedPassword;

  @NonNull
  public final EditText etAuthPassword;

  /**
   * Private so that bind is the only way to build an instance, which keeps every field non-null.
   */
  private BsPasswordVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnProceedPassword,
      @NonNull EditText etAuthPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnProceedPassword = btnProceedPassword;
    this.etAuthPassword = etAuthPassword;
  }

  @Override
  @NonNull

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static BsPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull

  public static BsPasswordVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params that fit it. Attach is false here
    // because the attach step is done by the explicit addView below, so a true attachToParent with
    // a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.bs_password_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull

  public static BsPasswordVerificationBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnProceedPassword;
      Button btnProceedPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnProceedPassword == null) {
        break missingId;
      }

      id = R.id.etAuthPassword;
      EditText etAuthPassword = ViewBindings.findChildViewById(rootView, id);
      if (etAuthPassword == null) {
        break missingId;
      }

      return new BsPasswordVerificationBinding((FrameLayout) rootView, btnCancel, btnProceedPassword,
          etAuthPassword);
    }
    // getResourceName gives the full name, for example android.calltech.com:id/btnProceedPassword
    // when that button is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
