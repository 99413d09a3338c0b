/*
 * Binds the item_filter_grades layout, whose root is a LinearLayout, to typed references for six
 * child views. The inflate overloads create the layout, optionally attach it, and pass its root to
 * bind. bind finds each child by id in a fixed order and returns only when all six exist;
 * otherwise it throws, naming the first missing id. Nothing is held beyond these references, and
 * getRoot returns the root that bind was given.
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

public final class ItemFilterGradesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblLevels;

  @NonNull
  public final ImageView levelCheckBox;

  @NonNull
  public final LinearLayout linLevels;

  @NonNull
  public final LinearLayout lnSections;

  @NonNull
  public final ImageView selectCheckBox;

  @NonNull
  public final TextView txtSelectedSections;

  private ItemFilterGradesBinding(@NonNull LinearLayout rootView, @NonNull TextView lblLevels,
      @NonNull ImageView levelCheckBox, @NonNull LinearLayout linLevels,
      @NonNull LinearLayout lnSections, @NonNull ImageView selectCheckBox,
      @NonNull TextView txtSelectedSections) {
    this.rootView = rootView;
    this.lblLevels = lblLevels;
    this.levelCheckBox = levelCheckBox;
    this.linLevels = linLevels;
    this.lnSections = lnSections;
    this.selectCheckBox = selectCheckBox;
    this.txtSelectedSections = txtSelectedSections;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, addView below does the
    // attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterGradesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written to id before its lookup, so breaking out leaves the id of the earliest
    // absent view. For example, if linLevels and txtSelectedSections are both missing, linLevels
    // is the one reported.
    missingId: {
      id = R.id.lblLevels;
      TextView lblLevels = ViewBindings.findChildViewById(rootView, id);
      if (lblLevels == null) {
        break missingId;
      }

      id = R.id.levelCheckBox;
      ImageView levelCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (levelCheckBox == null) {
        break missingId;
      }

      id = R.id.linLevels;
      LinearLayout linLevels = ViewBindings.findChildViewById(rootView, id);
      if (linLevels == null) {
        break missingId;
      }

      id = R.id.lnSections;
      LinearLayout lnSections = ViewBindings.findChildViewById(rootView, id);
      if (lnSections == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      ImageView selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      id = R.id.txtSelectedSections;
      TextView txtSelectedSections = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedSections == null) {
        break missingId;
      }

      // Passing this point means all six lookups succeeded. The root is then cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new ItemFilterGradesBinding((LinearLayout) rootView, lblLevels, levelCheckBox,
          linLevels, lnSections, selectCheckBox, txtSelectedSections);
    }
    // Turns the id left by the break into its package:type/entry name. The name is then raised
    // inside a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
