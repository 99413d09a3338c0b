/*
 * Inflates the item_filter_levels layout, or binds a tree already inflated from it, and holds
 * typed references to its label, two image views, an inner LinearLayout and a RecyclerView. Both
 * inflate overloads end in bind, which looks up every required child by id and only then builds
 * the instance through the private constructor, so a returned binding has all five children set. A
 * missing child makes bind throw instead of returning a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFilterLevelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblLevels;

  @NonNull
  public final ImageView levelCheckBox;

  @NonNull
  public final LinearLayout linLevels;

  @NonNull
  public final RecyclerView rvGradesList;

  @NonNull
  public final ImageView selectCheckBox;

  private ItemFilterLevelsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lblLevels, @NonNull ImageView levelCheckBox,
      @NonNull LinearLayout linLevels, @NonNull RecyclerView rvGradesList,
      @NonNull ImageView selectCheckBox) {
    this.rootView = rootView;
    this.lblLevels = lblLevels;
    this.levelCheckBox = levelCheckBox;
    this.linLevels = linLevels;
    this.rvGradesList = rvGradesList;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout parameters
    // here, and the addView below attaches the root, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_filter_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterLevelsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on a break id holds the first missing child in this
    // order; if only rvGradesList is absent, three lookups succeed, id is R.id.rvGradesList and
    // the message names it.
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

      id = R.id.rvGradesList;
      RecyclerView rvGradesList = ViewBindings.findChildViewById(rootView, id);
      if (rvGradesList == null) {
        break missingId;
      }

      id = R.id.selectCheckBox;
      ImageView selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      return new ItemFilterLevelsBinding((LinearLayout) rootView, lblLevels, levelCheckBox,
          linLevels, rvGradesList, selectCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
