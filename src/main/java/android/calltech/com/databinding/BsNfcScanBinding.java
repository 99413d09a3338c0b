/*
 * Gives typed access to the bs_nfc_scan layout, whose FrameLayout root holds a Lottie animation
 * view, a Button and a TextView. inflate builds the tree from R.layout.bs_nfc_scan, and bind
 * resolves the three children by id, reusing the root itself as fragmentHistoryMenuBottom.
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

import com.airbnb.lottie.LottieAnimationView;

public final class BsNfcScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final TextView txtNFC;

  private BsNfcScanBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull Button btnCancel,
      @NonNull FrameLayout fragmentHistoryMenuBottom, @NonNull TextView txtNFC) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btnCancel = btnCancel;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.txtNFC = txtNFC;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsNfcScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsNfcScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView follows only when attachToParent is true, so the parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.bs_nfc_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsNfcScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is animation_view while the field is animationView, so a missing view is
      // reported under the resource name.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Cast from the root rather than looked up; it throws ClassCastException for a root of
      // another type, after animation_view and btnCancel were already found.
      FrameLayout fragmentHistoryMenuBottom = (FrameLayout) rootView;

      id = R.id.txtNFC;
      TextView txtNFC = ViewBindings.findChildViewById(rootView, id);
      if (txtNFC == null) {
        break missingId;
      }

      return new BsNfcScanBinding((FrameLayout) rootView, animationView, btnCancel,
          fragmentHistoryMenuBottom, txtNFC);
    }
    // id still holds the last id assigned before the break, so the message names the first of the
    // three views not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
