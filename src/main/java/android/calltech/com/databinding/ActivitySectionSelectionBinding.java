/*
 * Inflates activity_section_selection and holds typed references to four required children: an
 * ImageView, two TextViews and a RecyclerView. Here btnDone is a TextView. inflate creates the
 * views and passes the root to bind, which looks up each id in order and either builds the binding
 * with all four views or throws naming the first id not found. getRoot returns the top
 * LinearLayout.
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

public final class ActivitySectionSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final RecyclerView rvSectionsList;

  @NonNull
  public final TextView txtLevelGrade;

  /**
   * Only bind calls this, after every view has been found, which is what makes the non-null
   * annotations hold.
   */
  private ActivitySectionSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull TextView btnDone, @NonNull RecyclerView rvSectionsList,
      @NonNull TextView txtLevelGrade) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDone = btnDone;
    this.rvSectionsList = rvSectionsList;
    this.txtLevelGrade = txtLevelGrade;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySectionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySectionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root correct layout params; attaching is
    // then done here only on request, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_section_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySectionSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The label turns each missing view into a jump to the throw below, with id naming that view;
    // lookups stop at the first miss, so later views are never checked.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDone;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rvSectionsList;
      RecyclerView rvSectionsList = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsList == null) {
        break missingId;
      }

      id = R.id.txtLevelGrade;
      TextView txtLevelGrade = ViewBindings.findChildViewById(rootView, id);
      if (txtLevelGrade == null) {
        break missingId;
      }

      // Needs the layout's root to be a LinearLayout, or the cast fails.
      return new ActivitySectionSelectionBinding((LinearLayout) rootView, btnBack, btnDone,
          rvSectionsList, txtLevelGrade);
    }
    // getResourceName renders the id as package:type/name so the failure names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
