/*
 * Wraps the activity_schedule_plan_basics layout, exposing its name field, preset chip group, from
 * and to rows with their text views, range summary, progress bar, create button and toolbar as
 * typed fields. inflate produces the layout's root and passes it to bind. bind resolves each child
 * by id in a fixed order and builds the binding only when all eleven are found; otherwise it
 * throws, naming the first missing id.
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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivitySchedulePlanBasicsBinding implements ViewBinding {

    /**
     * Held privately and returned by getRoot; because bind casts the root to LinearLayout, a
     * different top-level element in the layout makes binding fail.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * Non-null once constructed, because bind rejects the root before construction if any of these
     * views cannot be found.
     */
    @NonNull
    public final Button btnCreate;
    @NonNull
    public final ChipGroup chipsPreset;
    @NonNull
    public final TextInputEditText edtName;
    @NonNull
    public final LinearLayout layoutFrom;
    @NonNull
    public final LinearLayout layoutTo;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextInputLayout tilName;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView txtFrom;
    @NonNull
    public final TextView txtRangeSummary;
    @NonNull
    public final TextView txtTo;

    /**
     * Only bind calls this constructor, passing the looked-up views by position in this parameter
     * order.
     */
    private ActivitySchedulePlanBasicsBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCreate,
            @NonNull ChipGroup chipsPreset,
            @NonNull TextInputEditText edtName,
            @NonNull LinearLayout layoutFrom,
            @NonNull LinearLayout layoutTo,
            @NonNull ProgressBar progressBar,
            @NonNull TextInputLayout tilName,
            @NonNull Toolbar toolbar,
            @NonNull TextView txtFrom,
            @NonNull TextView txtRangeSummary,
            @NonNull TextView txtTo) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.chipsPreset = chipsPreset;
        this.edtName = edtName;
        this.layoutFrom = layoutFrom;
        this.layoutTo = layoutTo;
        this.progressBar = progressBar;
        this.tilName = tilName;
        this.toolbar = toolbar;
        this.txtFrom = txtFrom;
        this.txtRangeSummary = txtRangeSummary;
        this.txtTo = txtTo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySchedulePlanBasicsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a root that has no container yet: no parent layout parameters are applied
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySchedulePlanBasicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the new root itself even
        // when a parent is given; the parent then only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_schedule_plan_basics, parent, false);
        // Passing true with a null parent fails with a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySchedulePlanBasicsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the error path after it can read the id of the failed
        // lookup.
        int id;
        missingId: {
            // A break from any check jumps past the return to the error path; for example, with
            // btnCreate present and chipsPreset absent, id is R.id.chipsPreset there and the
            // remaining nine lookups are skipped.
            id = R.id.btnCreate;
            Button btnCreate = ViewBindings.findChildViewById(rootView, id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.chipsPreset;
            ChipGroup chipsPreset = ViewBindings.findChildViewById(rootView, id);
            if (chipsPreset == null) {
                break missingId;
            }

            id = R.id.edtName;
            TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.layoutFrom;
            LinearLayout layoutFrom = ViewBindings.findChildViewById(rootView, id);
            if (layoutFrom == null) {
                break missingId;
            }

            id = R.id.layoutTo;
            LinearLayout layoutTo = ViewBindings.findChildViewById(rootView, id);
            if (layoutTo == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tilName;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.txtFrom;
            TextView txtFrom = ViewBindings.findChildViewById(rootView, id);
            if (txtFrom == null) {
                break missingId;
            }

            id = R.id.txtRangeSummary;
            TextView txtRangeSummary = ViewBindings.findChildViewById(rootView, id);
            if (txtRangeSummary == null) {
                break missingId;
            }

            id = R.id.txtTo;
            TextView txtTo = ViewBindings.findChildViewById(rootView, id);
            if (txtTo == null) {
                break missingId;
            }

            // All eleven views were found by this point; the root cast still fails with
            // ClassCastException if the root is not a LinearLayout.
            return new ActivitySchedulePlanBasicsBinding((LinearLayout) rootView, btnCreate,
                    chipsPreset, edtName, layoutFrom, layoutTo, progressBar, tilName, toolbar, txtFrom,
                    txtRangeSummary, txtTo);
        }
        // Resolves the failed id to its resource name for the message, for example an entry of the
        // form package:id/chipsPreset.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
