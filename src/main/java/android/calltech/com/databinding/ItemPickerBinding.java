/*
 * Binds the item_picker layout, whose RelativeLayout root also serves as relList, and exposes the
 * date TextView inside it. Inflating goes through bind, which casts the root first and then
 * requires textEvaluationDate to be present.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relList;

  @NonNull
  public final TextView textEvaluationDate;

  private ItemPickerBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relList,
      @NonNull TextView textEvaluationDate) {
    this.rootView = rootView;
    this.relList = relList;
    this.textEvaluationDate = textEvaluationDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item's own root rather than the parent, which
    // bind needs; attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.item_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickerBinding bind(@NonNull View rootView) {
    // The root itself is the relList view.
    RelativeLayout relList = (RelativeLayout) rootView;

    // The root cast above runs before any lookup, so a root of another type fails with
    // ClassCastException instead of the missing-view error.
    int id;
    missingId: {
      id = R.id.textEvaluationDate;
      TextView textEvaluationDate = ViewBindings.findChildViewById(rootView, id);
      if (textEvaluationDate == null) {
        break missingId;
      }

      // rootView and relList are the same object, so getRoot() and relList refer to one view.
      return new ItemPickerBinding((RelativeLayout) rootView, relList, textEvaluationDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
