/*
 * Runs a two-step sign-in: the user enters an email, the server checks it, and a password screen
 * follows before the actual login call. The currentFragment string is shared state that decides
 * what the Done button triggers. The schoolUserId and email saved by checkEmail are reused in
 * userLogin, so a successful email check has to come first. Both network calls run on the io
 * scheduler and report back on the main thread. A successful login writes the session to
 * preferences, Realm and Crashlytics keys, then opens SchoolMainActivity.
 */
package android.calltech.com

import android.calltech.com.Realm.DbUser
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityLoginBinding
import android.calltech.com.fragments.signin.EnterEmailFragment
import android.calltech.com.fragments.signin.EnterPasswordFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.DataLogin
import android.calltech.com.model.Login
import android.calltech.com.model.MobileModel
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.intercom.android.sdk.Intercom
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

/**
 * Hosts the sign-in fragments in loginContainer under one shared Done button, and keeps the values
 * collected between the two steps in its fields.
 */
class LoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Compared by exact string in onClick and userLogin, so the spelling must match everywhere.
     * The starting value matches no branch, but onCreate replaces it at once through
     * navigateToEmail.
     */
    var currentFragment = "MOBILE_FRAGEMENT"
    /**
     * Passed through Constants.convertToEnglish into the DataLogin request in userLogin.
     */
    var mobile: String? = ""
    var email: String? = null
    var otp: String? = ""
    /**
     * Sent as the last argument of both the MobileModel and DataLogin requests.
     */
    var resendOtp = false
    var password: String? = ""
    /**
     * Set from login.user_id by a successful checkEmail and sent as the first DataLogin field; it
     * is 0 until then.
     */
    var schoolUserId = 0
    var code = 0
    /**
     * Refreshed from loginContainer each time userLogin runs on the password step.
     */
    var passwordFragment: EnterPasswordFragment? = null
    var mForgotPassword: Boolean = false
    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // When isRTL is true, the Done button shows the left-pointing arrow instead of the
        // layout's default drawable.
        if (isRTL) {
            binding.btnDone.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_left_arrow_login
                )
            )
        }
        // Clears the logged-in flag each time this screen is created; only fillData sets it back
        // to true after a successful login.
        AppDelegate.getInstance().addBoolToPref(Constants.KEY_IS_LOGGDED_IN, false)
        binding.btnDone.setOnClickListener(this)
        binding.txtSupport.setOnClickListener(this)
        // Shows the first step and sets currentFragment to "EMAIL_FRAGEMENT", so the first Done
        // click goes to checkEmail.
        navigateToEmail()
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        // Removes underlines from the clickable links in the terms text.
        Constants.stripUnderlines(binding.tvTerms)

    }

    override fun onResume() {
        super.onResume()

    }

    override fun onClick(view: View?) {
        // The non-null assertion relies on this listener being set only on btnDone and txtSupport.
        when (view!!.id) {
            R.id.btnDone -> {
                if (isNet(this)) {
                    // On API 26 and above, excludes the whole window and its children from
                    // autofill before a request is sent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        window.decorView.importantForAutofill =
                            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
                    }

                    // Any currentFragment value other than these two makes the Done click do
                    // nothing.
                    if (currentFragment == "EMAIL_FRAGEMENT") {
                        checkEmail()
                    } else if (currentFragment == "PASSWORD_FRAGEMENT")
                        userLogin()
                }
            }

            R.id.txtSupport -> {
                // Opens the Intercom messenger as an unidentified user, because no account is
                // known before login.
                Intercom.client().loginUnidentifiedUser()
                Intercom.client().displayMessenger()
            }
        }
    }

    /**
     * Reads the email from the fragment in loginContainer, posts it, and lets the returned step
     * pick the next screen. The cast throws if another fragment is showing, which the catch below
     * turns into an error message.
     */
    fun checkEmail() {
        hideKeyBoard()
        showLoader()
        try {
            if (!isNetCheck(this)) {
                return
            } else {
                val manager: FragmentManager = supportFragmentManager
                val fragment: EnterEmailFragment =
                    manager.findFragmentById(R.id.loginContainer) as EnterEmailFragment
                email = fragment.email
                // Arguments are the email, null, false, resendOtp and the platform tag "AndroidS";
                // DataLogin sends the same tag.
                val dataAuth = MobileModel(email, null, false, resendOtp, "AndroidS")
                val result =
                    apiServe.checkEmail(dataAuth)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                // The subscription is stored in disposable, replacing whatever an earlier call
                // left there.
                disposable = result.subscribe(
                    { login ->
                        binding.animationView.visibility = View.GONE

                        // When success is true, step chooses the outcome. Step 3 opens the
                        // password screen. Steps 4, 5 and 6 each show their own message and stay
                        // put. Any other value, null included, reloads the email screen.
                        if (login.success!!) {
                            // Stored before step is checked, so steps 4 to 6 still update
                            // schoolUserId.
                            schoolUserId = login.user_id
                            val fragmentTransaction = manager.beginTransaction()
                            val fragment: Fragment

                            //mobile exist
                            if (login.step != null && login.step == 3) {
                                fragment = EnterPasswordFragment()
                                currentFragment = "PASSWORD_FRAGEMENT"
                            } else if (login.step != null && login.step == 4) {
                                showMessage(
                                    getString(R.string.mobileappTeamNoAccess),
                                    getString(R.string.login_error)
                                )
                                // Leaving the lambda here skips the fragment replace, so
                                // currentFragment stays "EMAIL_FRAGEMENT" and the user can retry.
                                return@subscribe

                            } else if (login.step != null && login.step == 5) {
                                showMessage(
                                    getString(R.string.signupNeeded),
                                    getString(R.string.login_error)
                                )
                                return@subscribe

                            } else if (login.step != null && login.step == 6) {
                                showMessage(
                                    getString(R.string.mobileappNoAccessToSchoolOwner),
                                    getString(R.string.login_error)
                                )
                                return@subscribe

                            } else {
                                fragment = EnterEmailFragment()
                                currentFragment = "EMAIL_FRAGEMENT"
                            }

                            val bundle = Bundle()
                            bundle.putString(Constants.KEY_BUNDLE_ID, "")
                            fragmentTransaction.setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left
                            )
                            fragmentTransaction.replace(R.id.loginContainer, fragment).commit()
                        } else {
                            showMessage(
                                getString(R.string.login_error_msg),
                                getString(R.string.login_error)
                            )
                        }
                    },
                    {
                        // Called on network or parsing failure; it shows a generic message and
                        // hides the loader.
                        showMessage(getString(R.string.login_error_msg), getString(R.string.new_user))
                        binding.animationView.visibility = View.GONE
                    })
            }

        } catch (ex: Exception) {
            showMessage(getString(R.string.login_error_msg), getString(R.string.new_user))
        }
    }

    /**
     * Replaces the container with a new, empty EnterEmailFragment and resets the step, so anything
     * typed before is dropped.
     */
    fun navigateToEmail() {
        currentFragment = "EMAIL_FRAGEMENT"
        val manager: FragmentManager = supportFragmentManager
        val fragmentTransaction = manager.beginTransaction()
        val fragment = EnterEmailFragment()
        val bundle = Bundle()
        bundle.putString(Constants.KEY_BUNDLE_ID, "")
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        fragmentTransaction.replace(R.id.loginContainer, fragment).commit()
    }

    /**
     * On the password step, reads the password from the current fragment. A blank password stops
     * here, before the loader appears.
     */
    fun userLogin() {
        hideKeyBoard()
        // For "RE_LOGIN" or "RESEND_OTP", the fragment lookup and the blank check are skipped, and
        // the password field is sent as it stands.
        if (currentFragment != "RE_LOGIN" && currentFragment != "RESEND_OTP") {
            val manager: FragmentManager = supportFragmentManager
            passwordFragment = EnterPasswordFragment()
            // Needs an EnterPasswordFragment in loginContainer; checkEmail places one when the
            // server returns step 3.
            passwordFragment = manager.findFragmentById(R.id.loginContainer) as EnterPasswordFragment
            password = passwordFragment!!.password
            if (password.isNullOrBlank()) {
                showMessage(
                    getString(R.string.enter_password),
                    getString(R.string.login_error)
                )
                return
            }
        }

        showLoader()
        try {
            if (!isNetCheck(this)) {
                return
            } else {
                // Built from state gathered over both steps: schoolUserId and email from
                // checkEmail, the password from this step, the push token from preferences and the
                // device unique id.
                val user = DataLogin(
                    schoolUserId,
                    email,
                    Constants.convertToEnglish(mobile),
                    password,
                    AppDelegate.getInstance().getStringFromPref(Constants.PUSH_TOKEN),
                    "AndroidS",
                    Constants.convertToEnglish(otp),
                    null,
                    null,
                    false,
                    Constants.getUniqueId(this),
                    resendOtp
                )
                val result = apiServe.login(user)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                disposable = result.subscribe({ result ->
                    // do on UI thread
                    binding.animationView.visibility = View.GONE
                    // Success needs both checks. A message other than "success" shows the
                    // wrong-password text. A "success" message with a non-zero data.code shows the
                    // common error.
                    if (result.message == "success") {

                        if (result.data.code == 0) {
                            // The session is written to preferences and Realm before the next
                            // screen starts.
                            fillData(result)
                            startActivity(
                                Intent(
                                    this,
                                    SchoolMainActivity::class.java
                                )
                            )
                            overridePendingTransition(R.anim.enter, R.anim.exit)
                            // Finishing removes the login screen, so Back from SchoolMainActivity
                            // does not return here.
                            finish()
                        } else {
                            showMessage(getString(R.string.common_error), getString(R.string.login_error))
                        }
                    } else {
                        showMessage(
                            getString(R.string.login_error_password_msg),
                            getString(R.string.login_error)
                        )
                    }

                }, { e ->
                    showMessage(getString(R.string.common_error), getString(R.string.login_error))
                    binding.animationView.visibility = View.GONE
                })
            }

        } catch (e: Exception) {
            showMessage(getString(R.string.common_error), getString(R.string.login_error))
        }

    }

    /**
     * Optional fields are written only when non-null, so a missing value leaves any earlier value
     * under that key. Token, user_id and user_type_id are always written.
     */
    fun fillData(result: Login) {
        if (result.data.mobile != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.USER_MOBILE, result.data.mobile)
        if (result.data.user_email_id != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.KEY_EMAIL, result.data.user_email_id)
        if (result.data.school_id != null)
            AppDelegate.getInstance()
                .addIntToPref(Constants.SCHOOL_ID, result.data.school_id)
        if (result.data.user_name != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.FULL_NAME, result.data.user_name)

        if (result.data.first_name != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.USER_NAME, result.data.first_name)

        if (result.data.second_name != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.SECOND_NAME, result.data.second_name)

        if (result.data.third_name != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.THIRD_NAME, result.data.third_name)


        if (result.data.user_unique_id != null)
            AppDelegate.getInstance()
                .addStringToPref(Constants.userUniqueId, result.data.user_unique_id)

        AppDelegate.getInstance()
            .addStringToPref(Constants.KEY_AUTH_TOKEN, result.data.token)
        AppDelegate.getInstance()
            .addIntToPref(Constants.USER_ID, result.data.user_id)
        AppDelegate.getInstance()
            .addIntToPref(Constants.USER_TYPE_ID, result.data.user_type_id)
        // Marks the session as a full login, undoing the false written in onCreate.
        AppDelegate.getInstance().addBoolToPref(Constants.KEY_IS_TEMP, false)
        AppDelegate.getInstance().addBoolToPref(Constants.KEY_IS_LOGGDED_IN, true)
        updateUser(result)
        logUser(
            result.data.mobile,
            result.data.first_name,
            result.data.user_unique_id,
            result.data.user_email_id
        )
    }

    /**
     * Replaces AppDelegate's realm with the default instance, then writes a DbUser off the main
     * thread. The success callback is empty and errors are only logged, so login goes on even if
     * the save fails.
     */
    private fun updateUser(login: Login) {
        AppDelegate.getInstance().realm = Realm.getDefaultInstance()
        AppDelegate.getInstance().realm.executeTransactionAsync({ realm: Realm ->

            val user = DbUser()
            user.user_id = login.data.user_id

            user.first_name = login.data.first_name
            user.second_name = login.data.second_name
            user.third_name = login.data.third_name
            user.user_name = login.data.user_name
            user.user_unique_id = login.data.user_unique_id
            user.mobile = login.data.mobile
            user.auth_token = login.data.token
            realm.insertOrUpdate(user)
        }, {}, {
            Log.d(TAG, "On Error: Error in saving Data!")
        })
    }

    /**
     * Attaches the user's identity to later Crashlytics reports as custom keys. Null values are
     * skipped, and any exception is swallowed so this step cannot stop login.
     */
    private fun logUser(mobile: String?, name: String?, uniqueId: String?, userEmail: String?) {
        try {
            // Digits are normalised the same way as the mobile sent in the login request.
            var user = Constants.convertToEnglish(mobile)
            if (user != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("UserMobile", user)
            }
            if (name != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("UserName", name)
            }
            if (uniqueId != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("UserUniqueId", uniqueId)
            }

            if (userEmail != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("UserEmail", userEmail)
            }
        } catch (ex: Exception) {
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Closes every activity in this task, so Back from login leaves the app instead of
        // returning to an earlier screen.
        finishAffinity()
    }

    /**
     * Starts the looping loader animation. Callers hide it by setting animationView to GONE in
     * their result and error callbacks.
     */
    fun showLoader() {
        binding.animationView.setAnimation(Constants.loader)
        binding.animationView.loop(true)
        binding.animationView.playAnimation()
        binding.animationView.visibility = View.VISIBLE
    }

}
