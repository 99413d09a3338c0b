/*
 * Binds the activity_schedule_group_editor layout to seven typed view references under a
 * LinearLayout root. A caller inflates it through either inflate overload or passes an existing
 * tree to bind; in both cases, bind is the single place where instances are created. bind resolves
 * the children in declaration order and remembers the id of the current lookup. At the first null,
 * it leaves the labeled block and throws a NullPointerException carrying that view's resource
 * name.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScheduleGroupEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddRow;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layoutLevels;

  /**
   * layoutLevels and layoutTimeRows are both LinearLayouts and differ only by id, so swapping
   * their ids in the layout would bind each to the other's field without any error.
   */
  @NonNull
  public final LinearLayout layoutTimeRows;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtLevels;

  @NonNull
  public final TextView txtNoLevels;

  private ActivityScheduleGroupEditorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddRow, @NonNull Button btnDone, @NonNull LinearLayout layoutLevels,
      @NonNull LinearLayout layoutTimeRows, @NonNull Toolbar toolbar, @NonNull TextView txtLevels,
      @NonNull TextView txtNoLevels) {
    this.rootView = rootView;
    this.btnAddRow = btnAddRow;
    this.btnDone = btnDone;
    this.layoutLevels = layoutLevels;
    this.layoutTimeRows = layoutTimeRows;
    this.toolbar = toolbar;
    this.txtLevels = txtLevels;
    this.txtNoLevels = txtNoLevels;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleGroupEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_width and layout_height cannot be turned into a
    // container's layout params, and the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleGroupEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule_group_editor, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree of this layout, not only one from inflate, as long as its
   * root is a LinearLayout and all seven ids are present under it.
   */
  @NonNull
  public static ActivityScheduleGroupEditorBinding bind(@NonNull View rootView) {
    int id;
    // Walkthrough with btnAddRow and btnDone present but layoutLevels absent: id is set to
    // R.id.layoutLevels, the lookup returns null, and the break skips the remaining four lookups
    // and the constructor, so the message names layoutLevels.
    missingId: {
      id = R.id.btnAddRow;
      Button btnAddRow = ViewBindings.findChildViewById(rootView, id);
      if (btnAddRow == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layoutLevels;
      LinearLayout layoutLevels = ViewBindings.findChildViewById(rootView, id);
      if (layoutLevels == null) {
        break missingId;
      }

      id = R.id.layoutTimeRows;
      LinearLayout layoutTimeRows = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeRows == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtLevels;
      TextView txtLevels = ViewBindings.findChildViewById(rootView, id);
      if (txtLevels == null) {
        break missingId;
      }

      id = R.id.txtNoLevels;
      TextView txtNoLevels = ViewBindings.findChildViewById(rootView, id);
      if (txtNoLevels == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded, so no argument here is null.
      return new ActivityScheduleGroupEditorBinding((LinearLayout) rootView, btnAddRow, btnDone,
          layoutLevels, layoutTimeRows, toolbar, txtLevels, txtNoLevels);
    }
    // getResourceName gives the package:type/entry form, which points straight to the failing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
