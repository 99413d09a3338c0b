/*
 * Collects the four icons (apply, delete, duplicate, edit) and five TextViews (dates, draft,
 * length, name, status) of the item_school_schedule layout into one holder with final fields. Both
 * inflate overloads inflate without attaching, add the root to the given parent only when asked,
 * then call bind. bind resolves the nine IDs under the root one by one and throws a
 * NullPointerException naming the first ID not found, so a holder never contains a null view.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * School schedule list
 */
public final class ItemSchoolScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgApply;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgDuplicate;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtDates;

  @NonNull
  public final TextView txtDraft;

  @NonNull
  public final TextView txtLength;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtStatus;

  /**
   * Private, so instances come only from bind, with every argument already checked.
   */
  private ItemSchoolScheduleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgApply,
      @NonNull ImageView imgDelete, @NonNull ImageView imgDuplicate, @NonNull ImageView imgEdit,
      @NonNull TextView txtDates, @NonNull TextView txtDraft, @NonNull TextView txtLength,
      @NonNull TextView txtName, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgApply = imgApply;
    this.imgDelete = imgDelete;
    this.imgDuplicate = imgDuplicate;
    this.imgEdit = imgEdit;
    this.txtDates = txtDates;
    this.txtDraft = txtDraft;
    this.txtLength = txtLength;
    this.txtName = txtName;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so this form never attaches; a null parent with attachToParent true
    // would fail on addView in the overload below.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the item root, which bind needs, while parent still
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.item_school_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call and goes straight to the error path below, with id naming
    // the lookup that returned null. For example, if only txtStatus is absent, the eight earlier
    // checks pass and the error names txtStatus.
    missingId: {
      id = R.id.imgApply;
      ImageView imgApply = ViewBindings.findChildViewById(rootView, id);
      if (imgApply == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgDuplicate;
      ImageView imgDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (imgDuplicate == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txtDates;
      TextView txtDates = ViewBindings.findChildViewById(rootView, id);
      if (txtDates == null) {
        break missingId;
      }

      id = R.id.txtDraft;
      TextView txtDraft = ViewBindings.findChildViewById(rootView, id);
      if (txtDraft == null) {
        break missingId;
      }

      id = R.id.txtLength;
      TextView txtLength = ViewBindings.findChildViewById(rootView, id);
      if (txtLength == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a LinearLayout shows up as
      // ClassCastException only when every child exists.
      return new ItemSchoolScheduleBinding((LinearLayout) rootView, imgApply, imgDelete,
          imgDuplicate, imgEdit, txtDates, txtDraft, txtLength, txtName, txtStatus);
    }
    // getResourceName gives the package-qualified name of the ID, so the message identifies the
    // child directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
