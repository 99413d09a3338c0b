/*
 * Binds the item_effective_group layout, whose root is a LinearLayout, to typed references for
 * four child views, including a Material ChipGroup. The inflate overloads create the layout and
 * delegate to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated instance or throws naming the first absent id. getRoot returns the root that bind was
 * given.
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

public final class ItemEffectiveGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components ChipGroup. The lookup result is typed to it, so the view under this id
   * is expected to be a ChipGroup.
   */
  @NonNull
  public final ChipGroup chipsAudience;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout layoutTimes;

  @NonNull
  public final TextView txtMoreTimings;

  private ItemEffectiveGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipsAudience, @NonNull ImageView imgExpand,
      @NonNull LinearLayout layoutTimes, @NonNull TextView txtMoreTimings) {
    this.rootView = rootView;
    this.chipsAudience = chipsAudience;
    this.imgExpand = imgExpand;
    this.layoutTimes = layoutTimes;
    this.txtMoreTimings = txtMoreTimings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectiveGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment, so the root is returned detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectiveGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView below, not by the inflater. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_effective_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectiveGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and id is overwritten before each one. After a break, id holds
    // the first id that was not found; for example, if imgExpand and txtMoreTimings are both
    // absent, imgExpand is reported.
    missingId: {
      id = R.id.chipsAudience;
      ChipGroup chipsAudience = ViewBindings.findChildViewById(rootView, id);
      if (chipsAudience == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.layoutTimes;
      LinearLayout layoutTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimes == null) {
        break missingId;
      }

      id = R.id.txtMoreTimings;
      TextView txtMoreTimings = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreTimings == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last, so a root of another type fails with
      // ClassCastException only after all four lookups succeed.
      return new ItemEffectiveGroupBinding((LinearLayout) rootView, chipsAudience, imgExpand,
          layoutTimes, txtMoreTimings);
    }
    // Reached only from a break. The numeric id is turned into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
