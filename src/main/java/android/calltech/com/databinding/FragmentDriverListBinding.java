/*
 * Binds the fragment_driver_list layout, whose FrameLayout root must contain one RecyclerView with
 * id rvDriverList. Either inflate overload inflates the layout and passes the root to bind. bind
 * finds the list, casts the root and builds the holder. A missing list ends in a
 * NullPointerException naming its id.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDriverListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvDriverList;

  private FragmentDriverListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvDriverList) {
    this.rootView = rootView;
    this.rvDriverList = rvDriverList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no parent layout parameters apply and the returned root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverListBinding bind(@NonNull View rootView) {
    // Each lookup jumps to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.rvDriverList;
      RecyclerView rvDriverList = ViewBindings.findChildViewById(rootView, id);
      if (rvDriverList == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root view is not a FrameLayout.
      return new FragmentDriverListBinding((FrameLayout) rootView, rvDriverList);
    }
    // With a single lookup, the reported name is always that of rvDriverList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
