/*
 * Ties the item_schedule_time_row layout to typed fields: a delete icon and four LinearLayout
 * sections for days, lateness, absence and dismissal, each with its own TextView. inflate always
 * hands its root to bind, so both entry points share the same checks. bind looks up all nine
 * children in a fixed order, stops at the first one absent and reports its resource name. When all
 * nine are found, it casts the root to LinearLayout and returns a holder whose fields never
 * change.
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

public final class ItemScheduleTimeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDeleteRow;

  @NonNull
  public final LinearLayout layoutAbsence;

  @NonNull
  public final LinearLayout layoutDays;

  @NonNull
  public final LinearLayout layoutDismissal;

  @NonNull
  public final LinearLayout layoutLateness;

  @NonNull
  public final TextView txtAbsence;

  @NonNull
  public final TextView txtDays;

  @NonNull
  public final TextView txtDismissal;

  @NonNull
  public final TextView txtLateness;

  private ItemScheduleTimeRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgDeleteRow, @NonNull LinearLayout layoutAbsence,
      @NonNull LinearLayout layoutDays, @NonNull LinearLayout layoutDismissal,
      @NonNull LinearLayout layoutLateness, @NonNull TextView txtAbsence, @NonNull TextView txtDays,
      @NonNull TextView txtDismissal, @NonNull TextView txtLateness) {
    this.rootView = rootView;
    this.imgDeleteRow = imgDeleteRow;
    this.layoutAbsence = layoutAbsence;
    this.layoutDays = layoutDays;
    this.layoutDismissal = layoutDismissal;
    this.layoutLateness = layoutLateness;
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
  public static ItemScheduleTimeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the new row is returned detached and the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleTimeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the row root; with true, inflate would return parent
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.item_schedule_time_row, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleTimeRowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that after a break it still names the view that was
    // not found. For example, a layout lacking layoutDismissal yields an error naming that ID,
    // even though the four checks before it passed.
    missingId: {
      id = R.id.imgDeleteRow;
      ImageView imgDeleteRow = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteRow == null) {
        break missingId;
      }

      id = R.id.layoutAbsence;
      LinearLayout layoutAbsence = ViewBindings.findChildViewById(rootView, id);
      if (layoutAbsence == null) {
        break missingId;
      }

      id = R.id.layoutDays;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.layoutDismissal;
      LinearLayout layoutDismissal = ViewBindings.findChildViewById(rootView, id);
      if (layoutDismissal == null) {
        break missingId;
      }

      id = R.id.layoutLateness;
      LinearLayout layoutLateness = ViewBindings.findChildViewById(rootView, id);
      if (layoutLateness == null) {
        break missingId;
      }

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

      // Reached only after all nine lookups succeed; the cast then fails with ClassCastException
      // if the root is not a LinearLayout.
      return new ItemScheduleTimeRowBinding((LinearLayout) rootView, imgDeleteRow, layoutAbsence,
          layoutDays, layoutDismissal, layoutLateness, txtAbsence, txtDays, txtDismissal,
          txtLateness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
