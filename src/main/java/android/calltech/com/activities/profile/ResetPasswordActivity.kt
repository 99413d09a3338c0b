/*
 * Lets a user change their password from a form with old, new and confirm fields. onCreate wires
 * the back and reset buttons to one onClick dispatcher, which sends reset taps to changePassword.
 * changePassword validates the fields, then posts the stored user id and mobile number, the device
 * id and both passwords to the API. A looping loader shows until the reply arrives: success shows
 * a toast and leaves the screen, while a failed status or an error shows a dialog.
 */
package android.calltech.com.activities.profile

import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityChangePasswordBinding
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.ChangePassword
import android.calltech.com.model.Result
import android.calltech.com.utilities.Constants
import android.os.Bundle
import android.view.Gravity
import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class ResetPasswordActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityChangePasswordBinding
    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> onBackPressed()
            R.id.btnResetPassword -> changePassword()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnResetPassword.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.txtTitle.setText(R.string.change_password)
        // Start gravity is applied only when the default locale's display language equals one of
        // these three strings; otherwise the fields keep the gravity from the layout.
        if (Locale.getDefault().displayLanguage == "English" || Locale.getDefault().displayLanguage == "en" || Locale.getDefault().displayLanguage == "eng") {
            binding.etNewPassword.setGravity(Gravity.START)
            binding.etoldPassword.setGravity(Gravity.START)
            binding.etConfirmNewPassword.setGravity(Gravity.START)
        }
    }

    fun changePassword() {
        // Returns before reading any field when isNetCheck(this) is false.
        if (!isNetCheck(this)) return
        var new_password = binding.etNewPassword.text.toString()
        var old_password = binding.etoldPassword.text.toString()
        var confirm_password = binding.etConfirmNewPassword.text.toString()
        // Nothing entered at all: just leave the screen
        if (new_password.isEmpty() && old_password.isEmpty() && confirm_password.isEmpty()) {
            onBackPressed()
            return
        }
        // Only the first failing check is reported. isBlank treats whitespace-only input as
        // missing, while the check above uses isEmpty, so three fields holding only spaces give
        // the old-password error rather than closing the screen.
        if (old_password.isBlank()) {
            showMessage(getString(R.string.check_old_password), getString(R.string.error))
            return
        } else if (new_password.isBlank()) {
            showMessage(getString(R.string.chceck_new_password), getString(R.string.error))
            return
        } else if (confirm_password.isBlank()) {
            showMessage(getString(R.string.check_confirm_password), getString(R.string.error))
            return
        } else if (new_password != confirm_password) {
            showMessage(getString(R.string.check_mismatch_password), getString(R.string.error))
            return
        } else if (new_password.length < 8) {
            showMessage(getString(R.string.enter_password_length), getString(R.string.error))
            return
        } else {
            val userId = AppDelegate.getInstance().getIntFromPref(Constants.USER_ID)
            val number =
                AppDelegate.getInstance().getStringFromPref(Constants.USER_MOBILE)
            // Throws if getUniqueId returns null, before the loader is shown or any request is
            // made.
            val deviceID = Constants.getUniqueId(this)!!
            val changePassword =
                ChangePassword(userId, number, old_password, new_password, deviceID)
            binding.animationView.setAnimation(Constants.loader)
            binding.animationView.loop(true)
            binding.animationView.playAnimation()
            binding.animationView.visibility = View.VISIBLE
            // The request runs on the IO scheduler and its callbacks run on the main thread, so
            // they can update views.
            var apiNetworkFlowable =
                apiServe.ChangePassword(changePassword).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // Both the result and error handlers hide the loader before showing any message.
            disposable = (apiNetworkFlowable.subscribe({ result: Result ->
                binding.animationView.visibility = View.GONE
                if (result.status) {
                    toast(this, R.string.success_reset_password)
                    onBackPressed()
                } else {
                    showMessage(getString(R.string.fail_reset_password),getString(R.string.error))
                }
            }) { e: Throwable? ->
                binding.animationView.visibility = View.GONE
                showMessage(getString(R.string.common_error),getString(R.string.login_error))
            })
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
