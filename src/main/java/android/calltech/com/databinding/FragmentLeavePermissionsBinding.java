/*
 * Inflates fragment_leave_permissions and holds typed references to eight required children: four
 * Material Chips, a TextView, an appcompat SearchView, a ProgressBar and a RecyclerView. inflate
 * builds the tree and hands the root to bind, which looks up each id in alphabetical field order
 * and either builds the binding with all eight views or throws naming the first id not found.
 * Every public field is therefore non-null, and getRoot returns the LinearLayout root. The
 * SearchView is the androidx appcompat class, so the layout must declare that type rather than the
 * framework one.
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

import com.google.android.material.chip.Chip;

public final class FragmentLeavePermissionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip chipAccepted;

  @NonNull
  public final Chip chipAll;

  @NonNull
  public final Chip chipDeclined;

  @NonNull
  public final Chip chipPending;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final SearchView leaveSearchView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvLeavePermissions;

  /**
   * Private, so every instance comes from bind after all eight lookups have returned a view;
   * arguments follow field order.
   */
  private FragmentLeavePermissionsBinding(@NonNull LinearLayout rootView,
      @NonNull Chip chipAccepted, @NonNull Chip chipAll, @NonNull Chip chipDeclined,
      @NonNull Chip chipPending, @NonNull TextView emptyState, @NonNull SearchView leaveSearchView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvLeavePermissions) {
    this.rootView = rootView;
    this.chipAccepted = chipAccepted;
    this.chipAll = chipAll;
    this.chipDeclined = chipDeclined;
    this.chipPending = chipPending;
    this.emptyState = emptyState;
    this.leaveSearchView = leaveSearchView;
    this.progressBar = progressBar;
    this.rvLeavePermissions = rvLeavePermissions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeavePermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeavePermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params; the manual
    // addView below is the only attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leave_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeavePermissionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each miss breaks out with id holding that view's id, so the throw names it; the chips are
    // checked first, so a layout missing both chipPending and rvLeavePermissions reports
    // chipPending.
    missingId: {
      id = R.id.chipAccepted;
      Chip chipAccepted = ViewBindings.findChildViewById(rootView, id);
      if (chipAccepted == null) {
        break missingId;
      }

      id = R.id.chipAll;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipDeclined;
      Chip chipDeclined = ViewBindings.findChildViewById(rootView, id);
      if (chipDeclined == null) {
        break missingId;
      }

      id = R.id.chipPending;
      Chip chipPending = ViewBindings.findChildViewById(rootView, id);
      if (chipPending == null) {
        break missingId;
      }

      id = R.id.emptyState;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // This lookup expects the appcompat SearchView type declared in the field.
      id = R.id.leaveSearchView;
      SearchView leaveSearchView = ViewBindings.findChildViewById(rootView, id);
      if (leaveSearchView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvLeavePermissions;
      RecyclerView rvLeavePermissions = ViewBindings.findChildViewById(rootView, id);
      if (rvLeavePermissions == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FragmentLeavePermissionsBinding((LinearLayout) rootView, chipAccepted, chipAll,
          chipDeclined, chipPending, emptyState, leaveSearchView, progressBar, rvLeavePermissions);
    }
    // The id is rendered as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
