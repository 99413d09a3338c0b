/*
 * Binds the fragment_attendance layout, pairing its FrameLayout root with a ProgressBar and a
 * CodeScannerView from the code scanner library. inflate creates the tree and hands it to bind,
 * which must find both views before the instance is built.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;

public final class FragmentAttendanceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Its layout id is scanner_view, so the lookup in bind uses R.id.scanner_view even though the
   * field name is camel-cased.
   */
  @NonNull
  public final CodeScannerView scannerView;

  private FragmentAttendanceBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull

  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  @NonNull

  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, so a true attachToParent with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_attendance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }


  @NonNull

  public static FragmentAttendanceBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id of the first missing view.
    int id;
    // progressBar is checked first, so if both views are absent only progressBar is reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scanner_view;
      CodeScannerView scannerView = ViewBindings.findChildViewById(rootView, id);
      if (scannerView == null) {
        break missingId;
      }

      return new FragmentAttendanceBinding((FrameLayout) rootView, progressBar, scannerView);
    }
    // Resolves the failing id to a name such as android.calltech.com:id/scanner_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
