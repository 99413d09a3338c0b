/*
 * Binds the item_levels layout to a single required Chip child, with the RelativeLayout root also
 * exposed as relLevels.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

public final class ItemLevelsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView.
   */
  @NonNull
  public final RelativeLayout relLevels;

  @NonNull
  public final Chip tvLevelName;

  private ItemLevelsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relLevels,
      @NonNull Chip tvLevelName) {
    this.rootView = rootView;
    this.relLevels = relLevels;
    this.tvLevelName = tvLevelName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_levels, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelsBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root of the wrong type fails with
    // ClassCastException before the Chip is looked up.
    RelativeLayout relLevels = (RelativeLayout) rootView;

    int id;
    // Only tvLevelName can be missing here; then id still holds R.id.tvLevelName and the throw
    // below names it.
    missingId: {
      id = R.id.tvLevelName;
      Chip tvLevelName = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelName == null) {
        break missingId;
      }

      // rootView is cast again, so rootView and relLevels point at the same root.
      return new ItemLevelsBinding((RelativeLayout) rootView, relLevels, tvLevelName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
