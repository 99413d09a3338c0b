/*
 * Gives typed access to the views of the activity_change_password layout: a ScrollView root and
 * seven children, three of them EditText fields. inflate builds the tree without attaching it,
 * adds it to a parent only when asked, and hands the root to bind. bind looks up the seven ids in
 * order and stops at the first one with no matching view, throwing a NullPointerException that
 * names it. Otherwise it casts the root and passes everything to the private constructor.
 */
package android.calltech.com.databinding;

import android.calltech.com.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding class for activity_change_password.xml layout
 */
public final class ActivityChangePasswordBinding implements ViewBinding {

    /**
     * Root of the inflated tree, cast to ScrollView in bind; reached from outside only through
     * getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final TextView btnResetPassword;

    @NonNull
    public final EditText etConfirmNewPassword;

    @NonNull
    public final EditText etNewPassword;

    /**
     * Found by R.id.etoldPassword in bind; the field name follows that id exactly as written.
     */
    @NonNull
    public final EditText etoldPassword;

    /**
     * Found by R.id.imgBack but typed as TextView; a view of another type under that id makes the
     * assignment in bind throw ClassCastException.
     */
    @NonNull
    public final TextView imgBack;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private ActivityChangePasswordBinding(@NonNull ScrollView rootView,
                                           @NonNull LottieAnimationView animationView,
                                           @NonNull TextView btnResetPassword,
                                           @NonNull EditText etConfirmNewPassword,
                                           @NonNull EditText etNewPassword,
                                           @NonNull EditText etoldPassword,
                                           @NonNull TextView imgBack,
                                           @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.btnResetPassword = btnResetPassword;
        this.etConfirmNewPassword = etConfirmNewPassword;
        this.etNewPassword = etNewPassword;
        this.etoldPassword = etoldPassword;
        this.imgBack = imgBack;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Passing false makes inflate return the layout root itself, which is what bind needs;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_change_password, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, since addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so the throw can report the id that was last searched
        // for.
        int id;
        // Each lookup stores its id before searching the root's descendants; the first null result
        // breaks to the throw. For example, if etNewPassword is missing, animationView and the
        // next two views are discarded and the error names R.id.etNewPassword.
        missingId: {
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.btnResetPassword;
            TextView btnResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (btnResetPassword == null) {
                break missingId;
            }

            id = R.id.etConfirmNewPassword;
            EditText etConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmNewPassword == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etoldPassword;
            EditText etoldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etoldPassword == null) {
                break missingId;
            }

            id = R.id.imgBack;
            TextView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all seven views were found; a root of another type throws
            // ClassCastException at this cast.
            return new ActivityChangePasswordBinding((ScrollView) rootView, animationView,
                    btnResetPassword, etConfirmNewPassword, etNewPassword, etoldPassword, imgBack,
                    txtTitle);
        }
        // The message carries the resource name of the id, not its integer value, which makes a
        // missing view easy to spot in the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
