/*
 * Binds the fragment_enter_mobile layout, a FrameLayout root containing the EditText etMobile and
 * the LinearLayout linMobile. inflate produces the view tree and hands its root to bind. bind
 * resolves etMobile first and linMobile second. The holder is built only when both lookups
 * succeed, and otherwise a NullPointerException reports the first absent id.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEnterMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final LinearLayout linMobile;

  private FragmentEnterMobileBinding(@NonNull FrameLayout rootView, @NonNull EditText etMobile,
      @NonNull LinearLayout linMobile) {
    this.rootView = rootView;
    this.etMobile = etMobile;
    this.linMobile = linMobile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated standalone and left for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout parameters, and the returned view
    // is the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_enter_mobile, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true demands a non-null parent, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterMobileBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.etMobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.linMobile;
      LinearLayout linMobile = ViewBindings.findChildViewById(rootView, id);
      if (linMobile == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException when the layout root is not a FrameLayout.
      return new FragmentEnterMobileBinding((FrameLayout) rootView, etMobile, linMobile);
    }
    // When etMobile is found but linMobile is not, id still holds linMobile, so the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
