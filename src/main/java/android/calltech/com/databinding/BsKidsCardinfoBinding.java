/*
 * Gives typed access to the bs_kids_cardinfo layout, a FrameLayout root holding one TextView.
 * inflate builds the tree from R.layout.bs_kids_cardinfo, and bind checks that the TextView exists
 * before constructing the binding.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BsKidsCardinfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentHistoryMenuBottom;

  @NonNull
  public final TextView txtStudentName;

  private BsKidsCardinfoBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentHistoryMenuBottom, @NonNull TextView txtStudentName) {
    this.rootView = rootView;
    this.fragmentHistoryMenuBottom = fragmentHistoryMenuBottom;
    this.txtStudentName = txtStudentName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsKidsCardinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsKidsCardinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView runs only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bs_kids_cardinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsKidsCardinfoBinding bind(@NonNull View rootView) {
    // The root doubles as fragmentHistoryMenuBottom. The cast runs before any lookup, so a root
    // that is not a FrameLayout throws ClassCastException before txtStudentName is searched.
    FrameLayout fragmentHistoryMenuBottom = (FrameLayout) rootView;

    int id;
    missingId: {
      id = R.id.txtStudentName;
      TextView txtStudentName = ViewBindings.findChildViewById(rootView, id);
      if (txtStudentName == null) {
        break missingId;
      }

      return new BsKidsCardinfoBinding((FrameLayout) rootView, fragmentHistoryMenuBottom,
          txtStudentName);
    }
    // Reached only when txtStudentName was not found, so the message always names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
