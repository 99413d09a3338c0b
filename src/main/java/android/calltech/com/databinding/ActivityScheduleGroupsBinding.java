/*
 * Wraps the activity_schedule_groups layout so callers can reach its toolbar, plan-name field,
 * from and to rows, progress bar, group and issue containers and two buttons through typed fields.
 * Either inflate overload builds the layout and passes its root to bind. bind looks up every
 * required child by id and creates the binding only when all of them are present. If a child is
 * missing, bind throws an exception naming the first absent id, so a returned binding never holds
 * a null view.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityScheduleGroupsBinding implements ViewBinding {

    /**
     * Root of the inflated layout, kept private and returned by getRoot; bind casts it to
     * LinearLayout, so the layout's top element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once in the constructor, and bind checks every one
     * for null before that, which is why the NonNull annotations hold.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextInputLayout tilPlanName;
    @NonNull
    public final TextInputEditText edtPlanName;
    @NonNull
    public final TextView txtPlanFrom;
    @NonNull
    public final TextView txtPlanTo;
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final LinearLayout layoutGroups;
    @NonNull
    public final LinearLayout layoutIssues;
    @NonNull
    public final LinearLayout layoutPlanDetails;

    @NonNull
    public final LinearLayout layoutPlanFrom;
    @NonNull
    public final LinearLayout layoutPlanTo;

    @NonNull
    public final Button btnSave;
    @NonNull
    public final Button btnAddGroup;

    /**
     * Private so that bind is the only way to create a binding; the parameters follow a different
     * order from the field declarations, so any added view must be passed at the matching position
     * in the bind call.
     */
    private ActivityScheduleGroupsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnAddGroup,
            @NonNull Button btnSave,
            @NonNull TextInputEditText edtPlanName,
            @NonNull LinearLayout layoutGroups,
            @NonNull LinearLayout layoutIssues,
            @NonNull LinearLayout layoutPlanDetails,
            @NonNull LinearLayout layoutPlanFrom,
            @NonNull LinearLayout layoutPlanTo,
            @NonNull ProgressBar progressBar,
            @NonNull TextInputLayout tilPlanName,
            @NonNull Toolbar toolbar,
            @NonNull TextView txtPlanFrom,
            @NonNull TextView txtPlanTo) {
        this.rootView = rootView;
        this.btnAddGroup = btnAddGroup;
        this.btnSave = btnSave;
        this.edtPlanName = edtPlanName;
        this.layoutGroups = layoutGroups;
        this.layoutIssues = layoutIssues;
        this.layoutPlanDetails = layoutPlanDetails;
        this.layoutPlanFrom = layoutPlanFrom;
        this.layoutPlanTo = layoutPlanTo;
        this.progressBar = progressBar;
        this.tilPlanName = tilPlanName;
        this.toolbar = toolbar;
        this.txtPlanFrom = txtPlanFrom;
        this.txtPlanTo = txtPlanTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScheduleGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScheduleGroupsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own root
        // rather than the parent, which bind needs to search and cast.
        View root = inflater.inflate(R.layout.activity_schedule_groups, parent, false);
        // Attaching is done by hand after inflation; passing true for attachToParent requires a
        // non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScheduleGroupsBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so that after a break it still holds the id whose
        // lookup just failed.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss: if btnAddGroup and btnSave
            // are found but edtPlanName is not, the break leaves id equal to R.id.edtPlanName and
            // only that id is reported.
            id = R.id.btnAddGroup;
            Button btnAddGroup = ViewBindings.findChildViewById(rootView, id);
            if (btnAddGroup == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.edtPlanName;
            TextInputEditText edtPlanName = ViewBindings.findChildViewById(rootView, id);
            if (edtPlanName == null) {
                break missingId;
            }

            id = R.id.layoutGroups;
            LinearLayout layoutGroups = ViewBindings.findChildViewById(rootView, id);
            if (layoutGroups == null) {
                break missingId;
            }

            id = R.id.layoutIssues;
            LinearLayout layoutIssues = ViewBindings.findChildViewById(rootView, id);
            if (layoutIssues == null) {
                break missingId;
            }

            id = R.id.layoutPlanDetails;
            LinearLayout layoutPlanDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanDetails == null) {
                break missingId;
            }

            id = R.id.layoutPlanFrom;
            LinearLayout layoutPlanFrom = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanFrom == null) {
                break missingId;
            }

            id = R.id.layoutPlanTo;
            LinearLayout layoutPlanTo = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlanTo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tilPlanName;
            TextInputLayout tilPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tilPlanName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtPlanFrom;
            TextView txtPlanFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtPlanFrom == null) {
                break missingId;
            }

            id = R.id.txtPlanTo;
            TextView txtPlanTo = ViewBindings.findChildViewById(rootView, id);
            if (txtPlanTo == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned a view; the cast still throws
            // ClassCastException if the root is not a LinearLayout.
            return new ActivityScheduleGroupsBinding((LinearLayout) rootView, btnAddGroup, btnSave, edtPlanName,
                    layoutGroups, layoutIssues, layoutPlanDetails, layoutPlanFrom, layoutPlanTo,
                    progressBar, tilPlanName, toolbar, txtPlanFrom, txtPlanTo);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message shows the id as written in the layout rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view shows up as a NullPointerException at bind time, not as a null field that
        // would fail later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
