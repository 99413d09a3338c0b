/*
 * Binds the activity_schedule_days layout, whose root is a LinearLayout, and exposes its done
 * button, every-day checkbox, day container and toolbar as final fields. inflate produces the tree
 * and passes it to bind, which requires all four children and aborts on the first one it cannot
 * find.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityScheduleDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox chkEveryDay;

  @NonNull
  public final LinearLayout layoutDays;

  /**
   * Typed as the AndroidX Toolbar; a platform android.widget.Toolbar under this id is a different
   * class, and the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityScheduleDaysBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone,
      @NonNull CheckBox chkEveryDay, @NonNull LinearLayout layoutDays, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.chkEveryDay = chkEveryDay;
    this.layoutDays = layoutDays;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created detached so that bind gets the layout's own root; adding it to parent,
    // if requested, happens afterwards.
    View root = inflater.inflate(R.layout.activity_schedule_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleDaysBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnDone, chkEveryDay, layoutDays, toolbar. If, for example, layoutDays is
    // missing, the first two succeed, the error names layoutDays, and toolbar is never searched
    // for.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.chkEveryDay;
      CheckBox chkEveryDay = ViewBindings.findChildViewById(rootView, id);
      if (chkEveryDay == null) {
        break missingId;
      }

      id = R.id.layoutDays;
      LinearLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a LinearLayout, which matches the return
      // type of getRoot.
      return new ActivityScheduleDaysBinding((LinearLayout) rootView, btnDone, chkEveryDay,
          layoutDays, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
