/*
 * Collects the views of the fragment_chart_present layout into typed, non-null fields. The field
 * set and lookup order match FragmentChartLeaveBinding: seven buttons, a line chart, seven labels,
 * a custom-axis container, a progress overlay and seven LinearLayout rows. Callers either inflate
 * the layout through inflate, which forwards the new root to bind, or call bind on an existing
 * tree. bind builds the binding through the private constructor only after every lookup succeeds,
 * and it throws a NullPointerException naming the first missing id otherwise. getRoot returns the
 * FrameLayout root.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Public final fields expose the bound views directly; nothing reassigns them after construction.
 */
public final class FragmentChartPresentBinding implements ViewBinding {
  /**
   * Held as FrameLayout because bind casts the root to that type before calling the constructor.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnFive;

  @NonNull
  public final Button btnFour;

  @NonNull
  public final Button btnOne;

  @NonNull
  public final Button btnSeven;

  @NonNull
  public final Button btnSix;

  @NonNull
  public final Button btnThree;

  @NonNull
  public final Button btnTwo;

  /**
   * Line chart from the MPAndroidChart library, resolved by the chartUIView id.
   */
  @NonNull
  public final LineChart chartUIView;

  @NonNull
  public final TextView lblFive;

  @NonNull
  public final TextView lblFour;

  @NonNull
  public final TextView lblOne;

  @NonNull
  public final TextView lblSeven;

  @NonNull
  public final TextView lblSix;

  @NonNull
  public final TextView lblThree;

  @NonNull
  public final TextView lblTwo;

  @NonNull
  public final LinearLayout linCustomAxis;

  @NonNull
  public final RelativeLayout rlProgressBar;

  /**
   * One of seven LinearLayout row fields, viewOne through viewSeven, each required in the same way
   * as the buttons and labels.
   */
  @NonNull
  public final LinearLayout viewFive;

  @NonNull
  public final LinearLayout viewFour;

  @NonNull
  public final LinearLayout viewOne;

  @NonNull
  public final LinearLayout viewSeven;

  @NonNull
  public final LinearLayout viewSix;

  @NonNull
  public final LinearLayout viewThree;

  @NonNull
  public final LinearLayout viewTwo;

  /**
   * Reachable only from bind, which guarantees all 25 arguments are non-null; parameter order must
   * match the call in bind, because a swap between same-typed neighbours would still compile.
   */
  private FragmentChartPresentBinding(@NonNull FrameLayout rootView, @NonNull Button btnFive,
      @NonNull Button btnFour, @NonNull Button btnOne, @NonNull Button btnSeven,
      @NonNull Button btnSix, @NonNull Button btnThree, @NonNull Button btnTwo,
      @NonNull LineChart chartUIView, @NonNull TextView lblFive, @NonNull TextView lblFour,
      @NonNull TextView lblOne, @NonNull TextView lblSeven, @NonNull TextView lblSix,
      @NonNull TextView lblThree, @NonNull TextView lblTwo, @NonNull LinearLayout linCustomAxis,
      @NonNull RelativeLayout rlProgressBar, @NonNull LinearLayout viewFive,
      @NonNull LinearLayout viewFour, @NonNull LinearLayout viewOne, @NonNull LinearLayout viewSeven,
      @NonNull LinearLayout viewSix, @NonNull LinearLayout viewThree, @NonNull LinearLayout viewTwo) {
    this.rootView = rootView;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.chartUIView = chartUIView;
    this.lblFive = lblFive;
    this.lblFour = lblFour;
    this.lblOne = lblOne;
    this.lblSeven = lblSeven;
    this.lblSix = lblSix;
    this.lblThree = lblThree;
    this.lblTwo = lblTwo;
    this.linCustomAxis = linCustomAxis;
    this.rlProgressBar = rlProgressBar;
    this.viewFive = viewFive;
    this.viewFour = viewFour;
    this.viewOne = viewOne;
    this.viewSeven = viewSeven;
    this.viewSix = viewSix;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartPresentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root whose layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartPresentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent, which
    // is what bind must receive; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_chart_present, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for each required child in a fixed order and returns a binding only when all 24 are
   * present; the first null ends the search.
   */
  @NonNull
  public static FragmentChartPresentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break exits this block without reaching the return and lands on the error lines below,
    // with id left at the failed lookup's value.
    missingId: {
      // Example: with btnFive through btnTwo present but chartUIView absent, the eighth check
      // breaks with id = R.id.chartUIView, and the labels and rows are never searched.
      id = R.id.btnFive;
      Button btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      Button btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnOne;
      Button btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      Button btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      Button btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      Button btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      Button btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      // The lookup's generic result is cast to LineChart on assignment, so a wrong view type under
      // this id raises ClassCastException before the null check.
      id = R.id.chartUIView;
      LineChart chartUIView = ViewBindings.findChildViewById(rootView, id);
      if (chartUIView == null) {
        break missingId;
      }

      id = R.id.lblFive;
      TextView lblFive = ViewBindings.findChildViewById(rootView, id);
      if (lblFive == null) {
        break missingId;
      }

      id = R.id.lblFour;
      TextView lblFour = ViewBindings.findChildViewById(rootView, id);
      if (lblFour == null) {
        break missingId;
      }

      id = R.id.lblOne;
      TextView lblOne = ViewBindings.findChildViewById(rootView, id);
      if (lblOne == null) {
        break missingId;
      }

      id = R.id.lblSeven;
      TextView lblSeven = ViewBindings.findChildViewById(rootView, id);
      if (lblSeven == null) {
        break missingId;
      }

      id = R.id.lblSix;
      TextView lblSix = ViewBindings.findChildViewById(rootView, id);
      if (lblSix == null) {
        break missingId;
      }

      id = R.id.lblThree;
      TextView lblThree = ViewBindings.findChildViewById(rootView, id);
      if (lblThree == null) {
        break missingId;
      }

      id = R.id.lblTwo;
      TextView lblTwo = ViewBindings.findChildViewById(rootView, id);
      if (lblTwo == null) {
        break missingId;
      }

      id = R.id.linCustomAxis;
      LinearLayout linCustomAxis = ViewBindings.findChildViewById(rootView, id);
      if (linCustomAxis == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      // Row lookups begin here and run after rlProgressBar, so a missing row is reported only once
      // every earlier view has been found.
      id = R.id.viewFive;
      LinearLayout viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      id = R.id.viewFour;
      LinearLayout viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = R.id.viewOne;
      LinearLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.viewSeven;
      LinearLayout viewSeven = ViewBindings.findChildViewById(rootView, id);
      if (viewSeven == null) {
        break missingId;
      }

      id = R.id.viewSix;
      LinearLayout viewSix = ViewBindings.findChildViewById(rootView, id);
      if (viewSix == null) {
        break missingId;
      }

      id = R.id.viewThree;
      LinearLayout viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      // Final lookup: if this passes, every field argument below is known to be non-null.
      id = R.id.viewTwo;
      LinearLayout viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a FrameLayout, for example when bind is given
      // a view from another layout.
      return new FragmentChartPresentBinding((FrameLayout) rootView, btnFive, btnFour, btnOne,
          btnSeven, btnSix, btnThree, btnTwo, chartUIView, lblFive, lblFour, lblOne, lblSeven,
          lblSix, lblThree, lblTwo, linCustomAxis, rlProgressBar, viewFive, viewFour, viewOne,
          viewSeven, viewSix, viewThree, viewTwo);
    }
    // Converts id into its full package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // All failed lookups end at this throw, so callers get either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
