/*
 * Gives typed access to the bs_call_confirm layout under a FrameLayout root. inflate builds the
 * tree from R.layout.bs_call_confirm and passes its root to bind, which finds two Buttons and a
 * TextView by id and reuses the root as fragmentHistoryMenuBottom.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BsCallConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnProceed;

  @NonNull
  public final Button btnYES;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final TextView tvCall;

  private BsCallConfirmBinding(@NonNull FrameLayout rootView, @NonNull Button btnProceed,
      @NonNull Button btnYES, @NonNull FrameLayout fragmentHistoryMenuBottom,
      @NonNull TextView tvCall) {
    this.rootView = rootView;
    this.btnProceed = btnProceed;
    this.btnYES = btnYES;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.tvCall = tvCall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsCallConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsCallConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; addView runs only for attachToParent true and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.bs_call_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsCallConfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnProceed;
      Button btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.btnYES;
      Button btnYES = ViewBindings.findChildViewById(rootView, id);
      if (btnYES == null) {
        break missingId;
      }

      // fragmentHistoryMenuBottom is the root itself, cast rather than looked up, so it and
      // getRoot refer to the same FrameLayout. A root of another type throws ClassCastException
      // here, after the two button lookups have succeeded.
      FrameLayout fragmentHistoryMenuBottom = (FrameLayout) rootView;

      // id is overwritten just before this search so that, if tvCall is absent, the error names
      // tvCall rather than btnYES.
      id = R.id.tvCall;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      return new BsCallConfirmBinding((FrameLayout) rootView, btnProceed, btnYES,
          fragmentHistoryMenuBottom, tvCall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
