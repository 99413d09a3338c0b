/*
 * Binds the activity_chart layout, a RelativeLayout root with fourteen child views: three
 * FrameLayouts, six Buttons, a CardView, two layout containers, an appcompat Toolbar and its title
 * text. inflate builds the tree without attaching, optionally adds it to a parent, then calls
 * bind. bind looks the fourteen ids up one after another and, at the first id that finds nothing,
 * throws a NullPointerException naming that id. When all succeed it casts the root and hands every
 * view to the private constructor, so no field of a returned binding is null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding class for activity_chart.xml layout
 */
public final class ActivityChartBinding implements ViewBinding {

    /**
     * Outermost view of the layout; private and returned by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The three FrameLayout fields start with a capital letter because their ids do; bind looks
     * them up by those exact names.
     */
    @NonNull
    public final FrameLayout FrameAnnounce;

    @NonNull
    public final FrameLayout FrameLeave;

    @NonNull
    public final FrameLayout FramePresent;

    /**
     * Six Button fields follow; each must be a Button under its id, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final Button btnAll;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnPerMonth;

    @NonNull
    public final Button btnPerSem;

    @NonNull
    public final Button btnPerWeek;

    @NonNull
    public final Button btnPerYear;

    @NonNull
    public final CardView cvRewardSummary;

    @NonNull
    public final RelativeLayout rlProgressBar;

    /**
     * Field types come from the lookup, not the name prefix: rlRangeTabs is a LinearLayout while
     * rlProgressBar is a RelativeLayout.
     */
    @NonNull
    public final LinearLayout rlRangeTabs;

    /**
     * This is the androidx appcompat Toolbar; a framework Toolbar under the same id would not pass
     * the assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * Private, so instances exist only after bind has found all fourteen views.
     */
    private ActivityChartBinding(@NonNull RelativeLayout rootView,
                                  @NonNull FrameLayout FrameAnnounce,
                                  @NonNull FrameLayout FrameLeave,
                                  @NonNull FrameLayout FramePresent,
                                  @NonNull Button btnAll,
                                  @NonNull Button btnBack,
                                  @NonNull Button btnPerMonth,
                                  @NonNull Button btnPerSem,
                                  @NonNull Button btnPerWeek,
                                  @NonNull Button btnPerYear,
                                  @NonNull CardView cvRewardSummary,
                                  @NonNull RelativeLayout rlProgressBar,
                                  @NonNull LinearLayout rlRangeTabs,
                                  @NonNull Toolbar toolbar,
                                  @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.FrameAnnounce = FrameAnnounce;
        this.FrameLeave = FrameLeave;
        this.FramePresent = FramePresent;
        this.btnAll = btnAll;
        this.btnBack = btnBack;
        this.btnPerMonth = btnPerMonth;
        this.btnPerSem = btnPerSem;
        this.btnPerWeek = btnPerWeek;
        this.btnPerYear = btnPerYear;
        this.cvRewardSummary = cvRewardSummary;
        this.rlProgressBar = rlProgressBar;
        this.rlRangeTabs = rlRangeTabs;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Returns the same RelativeLayout that bind received.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChartBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than the parent, which bind
        // needs.
        View root = inflater.inflate(R.layout.activity_chart, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after any attaching, so the resulting binding does not depend on whether the
        // root was added.
        return bind(root);
    }

    @NonNull
    public static ActivityChartBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so the throw can still read the id that failed.
        int id;
        // Each step stores the id, then searches the root's descendants; findChildViewById never
        // matches the root itself, and a null result breaks to the throw.
        missingId: {
            id = R.id.FrameAnnounce;
            FrameLayout FrameAnnounce = ViewBindings.findChildViewById(rootView, id);
            if (FrameAnnounce == null) {
                break missingId;
            }

            id = R.id.FrameLeave;
            FrameLayout FrameLeave = ViewBindings.findChildViewById(rootView, id);
            if (FrameLeave == null) {
                break missingId;
            }

            id = R.id.FramePresent;
            FrameLayout FramePresent = ViewBindings.findChildViewById(rootView, id);
            if (FramePresent == null) {
                break missingId;
            }

            id = R.id.btnAll;
            Button btnAll = ViewBindings.findChildViewById(rootView, id);
            if (btnAll == null) {
                break missingId;
            }

            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnPerMonth;
            Button btnPerMonth = ViewBindings.findChildViewById(rootView, id);
            if (btnPerMonth == null) {
                break missingId;
            }

            id = R.id.btnPerSem;
            Button btnPerSem = ViewBindings.findChildViewById(rootView, id);
            if (btnPerSem == null) {
                break missingId;
            }

            id = R.id.btnPerWeek;
            Button btnPerWeek = ViewBindings.findChildViewById(rootView, id);
            if (btnPerWeek == null) {
                break missingId;
            }

            id = R.id.btnPerYear;
            Button btnPerYear = ViewBindings.findChildViewById(rootView, id);
            if (btnPerYear == null) {
                break missingId;
            }

            // If the layout lacks cvRewardSummary, the nine views already found are discarded at
            // this break and the error names R.id.cvRewardSummary.
            id = R.id.cvRewardSummary;
            CardView cvRewardSummary = ViewBindings.findChildViewById(rootView, id);
            if (cvRewardSummary == null) {
                break missingId;
            }

            id = R.id.rlProgressBar;
            RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (rlProgressBar == null) {
                break missingId;
            }

            id = R.id.rlRangeTabs;
            LinearLayout rlRangeTabs = ViewBindings.findChildViewById(rootView, id);
            if (rlRangeTabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarTitle;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root that is not a RelativeLayout throws
            // ClassCastException here.
            return new ActivityChartBinding((RelativeLayout) rootView, FrameAnnounce, FrameLeave,
                    FramePresent, btnAll, btnBack, btnPerMonth, btnPerSem, btnPerWeek, btnPerYear,
                    cvRewardSummary, rlProgressBar, rlRangeTabs, toolbar, toolbarTitle);
        }
        // getResourceName gives the package:type/name form of the id, so the message is readable
        // rather than numeric.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
