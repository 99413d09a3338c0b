/*
 * Binds the item_assigned_student layout to typed, non-null view references so callers reach its
 * views without repeated lookups. Both inflate overloads create the layout and pass its root to
 * bind. bind can also wrap a view tree that was inflated elsewhere. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent, so any instance it
 * returns has every field filled. The object keeps no other state, and getRoot returns the same
 * LinearLayout that bind received.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemAssignedStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cvSchool;

  /**
   * Holds the same object as rootView, because bind assigns both from the root view it was given.
   */
  @NonNull
  public final LinearLayout itemAddKidLayout;

  @NonNull
  public final CircleImageView selectTick;

  @NonNull
  public final TextView tvSchoolLeaveTime;

  @NonNull
  public final TextView tvSchoolName;

  @NonNull
  public final TextView tvStudentName;

  @NonNull
  public final TextView tvstatus;

  private ItemAssignedStudentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cvSchool,
      @NonNull LinearLayout itemAddKidLayout, @NonNull CircleImageView selectTick,
      @NonNull TextView tvSchoolLeaveTime, @NonNull TextView tvSchoolName,
      @NonNull TextView tvStudentName, @NonNull TextView tvstatus) {
    this.rootView = rootView;
    this.cvSchool = cvSchool;
    this.itemAddKidLayout = itemAddKidLayout;
    this.selectTick = selectTick;
    this.tvSchoolLeaveTime = tvSchoolLeaveTime;
    this.tvSchoolName = tvSchoolName;
    this.tvStudentName = tvStudentName;
    this.tvstatus = tvstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssignedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is left detached and takes no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssignedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done by hand below. Passing parent still lets the
    // inflater build the root's layout params from it. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_assigned_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssignedStudentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id first, so a break out of this block leaves id naming the
    // view that was absent. For example, a tree that has cvSchool but no selectTick exits at the
    // selectTick check, and the exception below names selectTick's id.
    missingId: {
      id = R.id.cvSchool;
      LinearLayout cvSchool = ViewBindings.findChildViewById(rootView, id);
      if (cvSchool == null) {
        break missingId;
      }

      // This view is the root itself rather than a child found by id, so it is cast directly. A
      // root of any other type throws ClassCastException here, before the remaining lookups run.
      LinearLayout itemAddKidLayout = (LinearLayout) rootView;

      id = R.id.selectTick;
      CircleImageView selectTick = ViewBindings.findChildViewById(rootView, id);
      if (selectTick == null) {
        break missingId;
      }

      id = R.id.tvSchoolLeaveTime;
      TextView tvSchoolLeaveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolLeaveTime == null) {
        break missingId;
      }

      id = R.id.tvSchoolName;
      TextView tvSchoolName = ViewBindings.findChildViewById(rootView, id);
      if (tvSchoolName == null) {
        break missingId;
      }

      id = R.id.tvStudentName;
      TextView tvStudentName = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentName == null) {
        break missingId;
      }

      id = R.id.tvstatus;
      TextView tvstatus = ViewBindings.findChildViewById(rootView, id);
      if (tvstatus == null) {
        break missingId;
      }

      return new ItemAssignedStudentBinding((LinearLayout) rootView, cvSchool, itemAddKidLayout,
          selectTick, tvSchoolLeaveTime, tvSchoolName, tvStudentName, tvstatus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
