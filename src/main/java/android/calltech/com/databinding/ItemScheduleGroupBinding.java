/*
 * Gives one holder for the item_schedule_group layout: a title, a times summary, a no-levels
 * message, a ChipGroup of audience chips, and edit and delete icons. Callers get it from inflate,
 * which calls bind after an optional attachment, or from bind on a view they already have. bind
 * checks all six child IDs in turn, and only then casts the root to LinearLayout and builds the
 * instance.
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

import com.google.android.material.chip.ChipGroup;

public final class ItemScheduleGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipsAudience;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final TextView txtGroupTitle;

  @NonNull
  public final TextView txtNoLevels;

  @NonNull
  public final TextView txtTimesSummary;

  /**
   * Stores each view already found by bind; the fields are final, so one instance stays tied to
   * one inflated layout for its whole life.
   */
  private ItemScheduleGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipsAudience, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull TextView txtGroupTitle, @NonNull TextView txtNoLevels,
      @NonNull TextView txtTimesSummary) {
    this.rootView = rootView;
    this.chipsAudience = chipsAudience;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.txtGroupTitle = txtGroupTitle;
    this.txtNoLevels = txtNoLevels;
    this.txtTimesSummary = txtTimesSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_schedule_group, parent, false);
    // parent must be non-null when attachToParent is true; attaching after inflation, rather than
    // inside inflate, keeps root pointing at the item view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleGroupBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, and the first null jumps past the return. For example, if imgEdit
    // and txtNoLevels are both missing, id is left at imgEdit and that name is reported.
    missingId: {
      id = R.id.chipsAudience;
      ChipGroup chipsAudience = ViewBindings.findChildViewById(rootView, id);
      if (chipsAudience == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.txtGroupTitle;
      TextView txtGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtGroupTitle == null) {
        break missingId;
      }

      id = R.id.txtNoLevels;
      TextView txtNoLevels = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLevels == null) {
        break missingId;
      }

      id = R.id.txtTimesSummary;
      TextView txtTimesSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtTimesSummary == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all six lookups succeed, so a root of another
      // type surfaces as ClassCastException.
      return new ItemScheduleGroupBinding((LinearLayout) rootView, chipsAudience, imgDelete, imgEdit,
          txtGroupTitle, txtNoLevels, txtTimesSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
