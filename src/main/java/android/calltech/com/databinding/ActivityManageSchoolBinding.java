/*
 * Inflates activity_manage_school and holds typed references to three required children: a
 * RelativeLayout, a RecyclerView and an ImageView. Both inflate overloads end in bind, which finds
 * each child by id in a fixed order and throws naming the first id it cannot find, so every public
 * field is non-null once an instance exists. getRoot exposes the LinearLayout root.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityManageSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final RecyclerView rvSchoolsList;

  @NonNull
  public final ImageView toolBarBack;

  /**
   * Private; instances exist only through bind once every lookup has returned a view.
   */
  private ActivityManageSchoolBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlProgressBar, @NonNull RecyclerView rvSchoolsList,
      @NonNull ImageView toolBarBack) {
    this.rootView = rootView;
    this.rlProgressBar = rlProgressBar;
    this.rvSchoolsList = rvSchoolsList;
    this.toolBarBack = toolBarBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the manual addView is the only attach step; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageSchoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this label skips the constructor call and falls through to the throw, with
    // id left at the view that failed; if both rvSchoolsList and toolBarBack are absent, only
    // rvSchoolsList is reported.
    missingId: {
      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.rvSchoolsList;
      RecyclerView rvSchoolsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSchoolsList == null) {
        break missingId;
      }

      id = R.id.toolBarBack;
      ImageView toolBarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolBarBack == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityManageSchoolBinding((LinearLayout) rootView, rlProgressBar, rvSchoolsList,
          toolBarBack);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
