/*
 * Binds the fragment_kids layout, a LinearLayout root holding two RecyclerViews:
 * rvDriverRequestList and rvStudentList. inflate inflates the layout, optionally attaches it, and
 * passes the root to bind. bind checks the two ids in that order and builds the holder only when
 * both lists are present. A missing list stops the lookup and raises a NullPointerException with
 * its resource name.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDriverRequestList;

  @NonNull
  public final RecyclerView rvStudentList;

  private FragmentKidsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDriverRequestList, @NonNull RecyclerView rvStudentList) {
    this.rootView = rootView;
    this.rvDriverRequestList = rvDriverRequestList;
    this.rvStudentList = rvStudentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root that bind cast and stored.
    return rootView;
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout parameters apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; any attaching happens explicitly through addView just below.
    View root = inflater.inflate(R.layout.fragment_kids, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKidsBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.rvDriverRequestList;
      RecyclerView rvDriverRequestList = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverRequestList == null) {
        break missingId;
      }

      id = R.id.rvStudentList;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout, even after both lists
      // were found.
      return new FragmentKidsBinding((LinearLayout) rootView, rvDriverRequestList, rvStudentList);
    }
    // If both lists are missing, only rvDriverRequestList is reported, because its lookup runs
    // first and ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
