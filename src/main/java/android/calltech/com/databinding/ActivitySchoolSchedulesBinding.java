/*
 * Wraps the activity_school_schedules layout, giving typed access to its toolbar, scrolling
 * content, three card containers, effective-schedule texts and icons, several state containers, a
 * progress bar and an extended floating action button. Either inflate overload produces the root
 * and passes it to bind, which looks up eighteen children by id in a fixed order. The binding is
 * constructed only after every lookup succeeds, so every public field is non-null. The first
 * missing id stops bind with an exception that names it. Nothing here shows, hides or fills these
 * views; the binding only holds references.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivitySchoolSchedulesBinding implements ViewBinding {

    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must
     * be one.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The three cards are bound only as LinearLayouts; views inside them are reachable through
     * this binding only if they also appear among these fields.
     */
    @NonNull
    public final LinearLayout cardBase;
    @NonNull
    public final LinearLayout cardEffective;
    @NonNull
    public final LinearLayout cardPlans;
    @NonNull
    public final ExtendedFloatingActionButton fabScheduleAhead;
    @NonNull
    public final ImageView imgApplyBase;
    @NonNull
    public final ImageView imgEditBaseAlt;
    @NonNull
    public final ImageView imgEditEffective;
    @NonNull
    public final LinearLayout layoutEffectiveGroups;
    @NonNull
    public final LinearLayout layoutNoPlans;
    @NonNull
    public final LinearLayout layoutNotOnboarded;
    @NonNull
    public final LinearLayout layoutSchedules;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtEffectiveKind;
    @NonNull
    public final TextView txtEffectiveName;
    @NonNull
    public final TextView txtEffectiveRange;
    @NonNull
    public final TextView txtNextUp;

    /**
     * Parameter order matches both the field declarations and the argument list in bind; adding a
     * view means updating all three together.
     */
    private ActivitySchoolSchedulesBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout cardBase,
            @NonNull LinearLayout cardEffective,
            @NonNull LinearLayout cardPlans,
            @NonNull ExtendedFloatingActionButton fabScheduleAhead,
            @NonNull ImageView imgApplyBase,
            @NonNull ImageView imgEditBaseAlt,
            @NonNull ImageView imgEditEffective,
            @NonNull LinearLayout layoutEffectiveGroups,
            @NonNull LinearLayout layoutNoPlans,
            @NonNull LinearLayout layoutNotOnboarded,
            @NonNull LinearLayout layoutSchedules,
            @NonNull ProgressBar progressBar,
            @NonNull NestedScrollView scrollContent,
            @NonNull Toolbar toolbar,
            @NonNull TextView txtEffectiveKind,
            @NonNull TextView txtEffectiveName,
            @NonNull TextView txtEffectiveRange,
            @NonNull TextView txtNextUp) {
        this.rootView = rootView;
        this.cardBase = cardBase;
        this.cardEffective = cardEffective;
        this.cardPlans = cardPlans;
        this.fabScheduleAhead = fabScheduleAhead;
        this.imgApplyBase = imgApplyBase;
        this.imgEditBaseAlt = imgEditBaseAlt;
        this.imgEditEffective = imgEditEffective;
        this.layoutEffectiveGroups = layoutEffectiveGroups;
        this.layoutNoPlans = layoutNoPlans;
        this.layoutNotOnboarded = layoutNotOnboarded;
        this.layoutSchedules = layoutSchedules;
        this.progressBar = progressBar;
        this.scrollContent = scrollContent;
        this.toolbar = toolbar;
        this.txtEffectiveKind = txtEffectiveKind;
        this.txtEffectiveName = txtEffectiveName;
        this.txtEffectiveRange = txtEffectiveRange;
        this.txtNextUp = txtNextUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchoolSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied and the root
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchoolSchedulesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root, which bind must receive
        // to search and cast it.
        View root = inflater.inflate(R.layout.activity_school_schedules, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchoolSchedulesBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so the error path can still read the id that failed
        // after a break.
        int id;
        missingId: {
            // Lookups stop at the first miss: if the three cards are found but fabScheduleAhead is
            // not, the break leaves id at R.id.fabScheduleAhead and the other fourteen lookups
            // never run.
            id = R.id.cardBase;
            LinearLayout cardBase = ViewBindings.findChildViewById(rootView, id);
            if (cardBase == null) {
                break missingId;
            }

            id = R.id.cardEffective;
            LinearLayout cardEffective = ViewBindings.findChildViewById(rootView, id);
            if (cardEffective == null) {
                break missingId;
            }

            id = R.id.cardPlans;
            LinearLayout cardPlans = ViewBindings.findChildViewById(rootView, id);
            if (cardPlans == null) {
                break missingId;
            }

            id = R.id.fabScheduleAhead;
            // The found view is assigned to the declared type, so a view of a different class
            // under this id fails with ClassCastException rather than a null check.
            ExtendedFloatingActionButton fabScheduleAhead = ViewBindings.findChildViewById(rootView, id);
            if (fabScheduleAhead == null) {
                break missingId;
            }

            id = R.id.imgApplyBase;
            ImageView imgApplyBase = ViewBindings.findChildViewById(rootView, id);
            if (imgApplyBase == null) {
                break missingId;
            }

            id = R.id.imgEditBaseAlt;
            ImageView imgEditBaseAlt = ViewBindings.findChildViewById(rootView, id);
            if (imgEditBaseAlt == null) {
                break missingId;
            }

            id = R.id.imgEditEffective;
            ImageView imgEditEffective = ViewBindings.findChildViewById(rootView, id);
            if (imgEditEffective == null) {
                break missingId;
            }

            id = R.id.layoutEffectiveGroups;
            LinearLayout layoutEffectiveGroups = ViewBindings.findChildViewById(rootView, id);
            if (layoutEffectiveGroups == null) {
                break missingId;
            }

            id = R.id.layoutNoPlans;
            LinearLayout layoutNoPlans = ViewBindings.findChildViewById(rootView, id);
            if (layoutNoPlans == null) {
                break missingId;
            }

            id = R.id.layoutNotOnboarded;
            LinearLayout layoutNotOnboarded = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotOnboarded == null) {
                break missingId;
            }

            id = R.id.layoutSchedules;
            LinearLayout layoutSchedules = ViewBindings.findChildViewById(rootView, id);
            if (layoutSchedules == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.scrollContent;
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtEffectiveKind;
            TextView txtEffectiveKind = ViewBindings.findChildViewById(rootView, id);
            if (txtEffectiveKind == null) {
                break missingId;
            }

            id = R.id.txtEffectiveName;
            TextView txtEffectiveName = ViewBindings.findChildViewById(rootView, id);
            if (txtEffectiveName == null) {
                break missingId;
            }

            id = R.id.txtEffectiveRange;
            TextView txtEffectiveRange = ViewBindings.findChildViewById(rootView, id);
            if (txtEffectiveRange == null) {
                break missingId;
            }

            id = R.id.txtNextUp;
            TextView txtNextUp = ViewBindings.findChildViewById(rootView, id);
            if (txtNextUp == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeed; the root cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivitySchoolSchedulesBinding((LinearLayout) rootView, cardBase, cardEffective,
                    cardPlans, fabScheduleAhead, imgApplyBase, imgEditBaseAlt, imgEditEffective,
                    layoutEffectiveGroups, layoutNoPlans, layoutNotOnboarded, layoutSchedules,
                    progressBar, scrollContent, toolbar, txtEffectiveKind, txtEffectiveName,
                    txtEffectiveRange, txtNextUp);
        }
        // Converts the failed numeric id into its package:type/entry resource name so the message
        // identifies the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, at bind time, keeps a binding with a null view from ever being returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
