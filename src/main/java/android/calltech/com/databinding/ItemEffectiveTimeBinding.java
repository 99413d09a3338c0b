/*
 * Binds the item_effective_time layout, whose root is a LinearLayout, to typed references for four
 * TextViews. The inflate overloads create the layout and hand its root to bind. bind looks up each
 * TextView by id in a fixed order and either returns an instance with all four set or throws
 * naming the first absent id. getRoot returns the root view that bind received.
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

public final class ItemEffectiveTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAbsence;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDismissal;

  @NonNull
  public final TextView txtLateness;

  private ItemEffectiveTimeBinding(@NonNull LinearLayout rootView, @NonNull TextView txtAbsence,
      @NonNull TextView txtDays, @NonNull TextView txtDismissal, @NonNull TextView txtLateness) {
    this.rootView = rootView;
    this.txtAbsence = txtAbsence;
    this.txtDays = txtDays;
    this.txtDismissal = txtDismissal;
    this.txtLateness = txtLateness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEffectiveTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEffectiveTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. addView below attaches the root
    // only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_effective_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEffectiveTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set just before each lookup, a break leaves it on the first missing view. For
    // example, a tree with txtAbsence and txtDays but no txtDismissal reports txtDismissal.
    missingId: {
      id = R.id.txtAbsence;
      TextView txtAbsence = ViewBindings.findChildViewById(rootView, id);
      if (txtAbsence == null) {
        break missingId;
      }

      id = R.id.txtDays;
      TextView txtDays = ViewBindings.findChildViewById(rootView, id);
      if (txtDays == null) {
        break missingId;
      }

      id = R.id.txtDismissal;
      TextView txtDismissal = ViewBindings.findChildViewById(rootView, id);
      if (txtDismissal == null) {
        break missingId;
      }

      id = R.id.txtLateness;
      TextView txtLateness = ViewBindings.findChildViewById(rootView, id);
      if (txtLateness == null) {
        break missingId;
      }

      // The root is cast only at this point, so a root that is not a LinearLayout throws
      // ClassCastException after every lookup has passed.
      return new ItemEffectiveTimeBinding((LinearLayout) rootView, txtAbsence, txtDays,
          txtDismissal, txtLateness);
    }
    // Only a break reaches this line. getResourceName turns the stored id into a name for the
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
