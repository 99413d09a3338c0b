/*
 * Wraps the views of the activity_change_name_or_mobile layout in typed fields so callers need not
 * look each one up. Either inflate method builds the view tree and hands its root to bind. bind
 * finds eleven child views by id in a fixed order and passes them, with the root, to the private
 * constructor. The first id that matches no view ends the search with a NullPointerException
 * naming that id, so every field of a returned binding is set. The root must be a RelativeLayout,
 * or the cast in bind fails.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding class for activity_change_name_or_mobile.xml layout
 */
public final class ActivityChangeNameOrMobileBinding implements ViewBinding {

    /**
     * Outermost view of the inflated layout; it is private and reached from outside only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Each public field below is final and filled by bind from a lookup that had to succeed, so
     * none of them is null on a constructed binding.
     */
    @NonNull
    public final LinearLayout alternativeNameView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView back;

    @NonNull
    public final TextView done;

    @NonNull
    public final EditText etEntry;

    @NonNull
    public final EditText etSecondNameEntry;

    @NonNull
    public final EditText etThirdNameEntry;

    @NonNull
    public final TextView txtSecondNameTitle;

    @NonNull
    public final TextView txtSubTitle;

    @NonNull
    public final TextView txtThirdNameTitle;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ActivityChangeNameOrMobileBinding(@NonNull RelativeLayout rootView,
                                               @NonNull LinearLayout alternativeNameView,
                                               @NonNull LottieAnimationView animationView,
                                               @NonNull TextView back,
                                               @NonNull TextView done,
                                               @NonNull EditText etEntry,
                                               @NonNull EditText etSecondNameEntry,
                                               @NonNull EditText etThirdNameEntry,
                                               @NonNull TextView txtSecondNameTitle,
                                               @NonNull TextView txtSubTitle,
                                               @NonNull TextView txtThirdNameTitle,
                                               @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.alternativeNameView = alternativeNameView;
        this.animationView = animationView;
        this.back = back;
        this.done = done;
        this.etEntry = etEntry;
        this.etSecondNameEntry = etSecondNameEntry;
        this.etThirdNameEntry = etThirdNameEntry;
        this.txtSecondNameTitle = txtSecondNameTitle;
        this.txtSubTitle = txtSubTitle;
        this.txtThirdNameTitle = txtThirdNameTitle;
        this.txtTitle = txtTitle;
    }

    /**
     * Returns the same view bind received, already cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a parent and stays
     * unattached.
     */
    @NonNull
    public static ActivityChangeNameOrMobileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeNameOrMobileBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // The inflater is told never to attach, so it returns the layout root itself rather than
        // the parent; attaching is done by hand below when asked.
        View root = inflater.inflate(R.layout.activity_change_name_or_mobile, parent, false);
        // A caller that passes attachToParent as true must also pass a non-null parent, because
        // addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are looked up after any attaching, so the binding is the same whether or not
        // the root was added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityChangeNameOrMobileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the throw after the block can still read the id
        // that was being searched for.
        int id;
        // Each step first stores the id, then searches the root's descendants with
        // findChildViewById, which never matches the root itself; a null result breaks straight to
        // the throw.
        missingId: {
            id = R.id.alternativeNameView;
            LinearLayout alternativeNameView = ViewBindings.findChildViewById(rootView, id);
            if (alternativeNameView == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.back;
            TextView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.etEntry;
            EditText etEntry = ViewBindings.findChildViewById(rootView, id);
            if (etEntry == null) {
                break missingId;
            }

            // If, say, the six views before this one were found but etSecondNameEntry is absent,
            // id still holds R.id.etSecondNameEntry at the break, so the error names it and the
            // later four lookups never run.
            id = R.id.etSecondNameEntry;
            EditText etSecondNameEntry = ViewBindings.findChildViewById(rootView, id);
            if (etSecondNameEntry == null) {
                break missingId;
            }

            id = R.id.etThirdNameEntry;
            EditText etThirdNameEntry = ViewBindings.findChildViewById(rootView, id);
            if (etThirdNameEntry == null) {
                break missingId;
            }

            id = R.id.txtSecondNameTitle;
            TextView txtSecondNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSecondNameTitle == null) {
                break missingId;
            }

            id = R.id.txtSubTitle;
            TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtSubTitle == null) {
                break missingId;
            }

            id = R.id.txtThirdNameTitle;
            TextView txtThirdNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtThirdNameTitle == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; a root that is not a RelativeLayout
            // throws ClassCastException here instead.
            return new ActivityChangeNameOrMobileBinding((RelativeLayout) rootView, alternativeNameView,
                    animationView, back, done, etEntry, etSecondNameEntry, etThirdNameEntry,
                    txtSecondNameTitle, txtSubTitle, txtThirdNameTitle, txtTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
