/*
 * Binds the item_filter_section layout to a label, two image views and its LinearLayout root
 * through the same inflate-then-bind path, and throws when a required child is missing.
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

public final class ItemFilterSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lblSection;

  @NonNull
  public final ImageView levelCheckBox;

  /**
   * The same object as rootView, because bind takes it from the root instead of from a child
   * lookup.
   */
  @NonNull
  public final LinearLayout linSection;

  @NonNull
  public final ImageView selectCheckBox;

  private ItemFilterSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView lblSection,
      @NonNull ImageView levelCheckBox, @NonNull LinearLayout linSection,
      @NonNull ImageView selectCheckBox) {
    this.rootView = rootView;
    this.lblSection = lblSection;
    this.levelCheckBox = levelCheckBox;
    this.linSection = linSection;
    this.selectCheckBox = selectCheckBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_section, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSectionBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the last id assigned, so the message names the first missing child in
    // the order lblSection, levelCheckBox, selectCheckBox.
    missingId: {
      id = R.id.lblSection;
      TextView lblSection = ViewBindings.findChildViewById(rootView, id);
      if (lblSection == null) {
        break missingId;
      }

      id = R.id.levelCheckBox;
      ImageView levelCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (levelCheckBox == null) {
        break missingId;
      }

      // The root itself serves as linSection, so there is no lookup or null check for it; the cast
      // throws ClassCastException for a non-LinearLayout root before selectCheckBox is looked up.
      LinearLayout linSection = (LinearLayout) rootView;

      id = R.id.selectCheckBox;
      ImageView selectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectCheckBox == null) {
        break missingId;
      }

      return new ItemFilterSectionBinding((LinearLayout) rootView, lblSection, levelCheckBox,
          linSection, selectCheckBox);
    }
    // getResourceName turns the numeric id into its resource name, for example one ending in
    // id/selectCheckBox, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
