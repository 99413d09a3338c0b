/*
 * Inflates fragment_school_kids and holds typed references to six required children: a nested
 * LinearLayout, a ProgressBar, two RecyclerViews, an appcompat SearchView and a TextView. inflate
 * creates the tree and passes it to bind, which finds each id in field order and either returns a
 * binding with all six or throws naming the first one missing, so no field is ever null. getRoot
 * returns the outer LinearLayout, which is separate from adLinear.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSchoolKidsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adLinear;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLevels;

  @NonNull
  public final RecyclerView rvStudentList;

  @NonNull
  public final SearchView studentSearchView;

  @NonNull
  public final TextView txtNoKids;

  /**
   * Private; reached only from bind once every lookup has succeeded, with arguments in field
   * order.
   */
  private FragmentSchoolKidsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adLinear,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLevels,
      @NonNull RecyclerView rvStudentList, @NonNull SearchView studentSearchView,
      @NonNull TextView txtNoKids) {
    this.rootView = rootView;
    this.adLinear = adLinear;
    this.progressBar = progressBar;
    this.rvLevels = rvLevels;
    this.rvStudentList = rvStudentList;
    this.studentSearchView = studentSearchView;
    this.txtNoKids = txtNoKids;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolKidsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolKidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params without being attached to; the addView below attaches only
    // when asked and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_school_kids, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolKidsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block past the return, leaving id on that view; lookups
    // stop there, so with rvLevels and txtNoKids both absent, only rvLevels is reported.
    missingId: {
      id = R.id.adLinear;
      LinearLayout adLinear = ViewBindings.findChildViewById(rootView, id);
      if (adLinear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLevels;
      RecyclerView rvLevels = ViewBindings.findChildViewById(rootView, id);
      if (rvLevels == null) {
        break missingId;
      }

      id = R.id.rvStudentList;
      RecyclerView rvStudentList = ViewBindings.findChildViewById(rootView, id);
      if (rvStudentList == null) {
        break missingId;
      }

      id = R.id.studentSearchView;
      SearchView studentSearchView = ViewBindings.findChildViewById(rootView, id);
      if (studentSearchView == null) {
        break missingId;
      }

      id = R.id.txtNoKids;
      TextView txtNoKids = ViewBindings.findChildViewById(rootView, id);
      if (txtNoKids == null) {
        break missingId;
      }

      // The cast requires the layout's root, not adLinear, to be a LinearLayout.
      return new FragmentSchoolKidsBinding((LinearLayout) rootView, adLinear, progressBar, rvLevels,
          rvStudentList, studentSearchView, txtNoKids);
    }
    // getResourceName gives the id's package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
