/*
 * Binds the item_manage_school layout: an image view, a RelativeLayout and a text view under a
 * LinearLayout root, through the shared inflate-then-bind path that throws on the first missing
 * child.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemManageSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgTick;

  /**
   * A RelativeLayout found inside the LinearLayout root, not the root itself.
   */
  @NonNull
  public final RelativeLayout relStudents;

  @NonNull
  public final TextView tvSchoolName;

  private ItemManageSchoolBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgTick,
      @NonNull RelativeLayout relStudents, @NonNull TextView tvSchoolName) {
    this.rootView = rootView;
    this.imgTick = imgTick;
    this.relStudents = relStudents;
    this.tvSchoolName = tvSchoolName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_school, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageSchoolBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgTick, relStudents, tvSchoolName; id tracks the one being tried, so if only
    // relStudents is absent the break leaves R.id.relStudents in id.
    missingId: {
      id = R.id.imgTick;
      ImageView imgTick = ViewBindings.findChildViewById(rootView, id);
      if (imgTick == null) {
        break missingId;
      }

      id = R.id.relStudents;
      RelativeLayout relStudents = ViewBindings.findChildViewById(rootView, id);
      if (relStudents == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, else ClassCastException.
      return new ItemManageSchoolBinding((LinearLayout) rootView, imgTick, relStudents,
          tvSchoolName);
    }
    // The resource name of the failing id ends up in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
