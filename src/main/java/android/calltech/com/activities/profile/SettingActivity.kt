/*
 * Shows the signed-in user's settings screen: name, contact line, selected school and a build
 * label, with rows that open schedules, the policy page, password reset or a logout confirmation.
 * onCreate wires the listeners and sets the build text and arrow icons once. onResume re-reads
 * stored preferences each time the screen returns, refreshes the account text, requests the school
 * list and re-identifies the user with Intercom. Logout clears preferences, the Intercom session
 * and the default Realm, then restarts at the login screen with the whole task finished.
 */
package android.calltech.com.activities.profile

import android.calltech.com.LoginActivity
import android.calltech.com.R
import android.calltech.com.activities.school.schedules.SchoolSchedulesActivity
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivitySettingBinding
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.School
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.Locale

class SettingActivity : BaseActivity(), View.OnClickListener {


    /**
     * Set in onCreate before any view is touched; showAccount and the school callback rely on it,
     * which holds because onResume always runs after onCreate.
     */
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.relChangePassword.setOnClickListener(this)
        // The schedules row uses its own lambda, so onClick has no branch for it; relProfile is
        // routed to onClick but matches no branch there, so tapping it does nothing.
        binding.relSchoolTimings.setOnClickListener {
            startActivity(Intent(this, SchoolSchedulesActivity::class.java))
        }

        binding.relPolicy.setOnClickListener(this)

        binding.relProfile.setOnClickListener(this)
        binding.imgBack.setOnClickListener(this)
        binding.cardLogOut.setOnClickListener(this)

        getVersion()
        getAppFullVersion()

        // Only the first configured locale is checked; a null locale or display language makes the
        // comparison false and leaves the default arrows.
        val currentLocale: Locale? = ConfigurationCompat.getLocales(resources.configuration).get(0)
        if (currentLocale?.displayLanguage?.contains("العربية") == true) {


            // When the display language matches, all three row arrows are swapped for the
            // icon_next_rtl drawable.
            binding.imgArrowTimings.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_next_rtl
                )
            )
            binding.imgArrow.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_next_rtl
                )
            )
            binding.imgArrowPolicy.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.icon_next_rtl
                )
            )
        }


    }

    /**
     * Builds the header text from preferences: the non-blank first, second and third names are
     * joined with single spaces, so "Sara", blank, "Ali" gives "Sara Ali". If none are set, it
     * falls back to FULL_NAME, then email, then an empty string.
     */
    private fun showAccount() {
        val nameParts = listOf(
            AppDelegate.getInstance().getStringFromPref(Constants.USER_NAME),
            AppDelegate.getInstance().getStringFromPref(Constants.SECOND_NAME),
            AppDelegate.getInstance().getStringFromPref(Constants.THIRD_NAME)
        ).filter { !it.isNullOrBlank() }

        val email = AppDelegate.getInstance().getStringFromPref(Constants.KEY_EMAIL)
        val mobile = AppDelegate.getInstance().getStringFromPref(Constants.USER_MOBILE)

        val displayName = when {
            nameParts.isNotEmpty() -> nameParts.joinToString(" ")
            else -> {
                val fullName = AppDelegate.getInstance()
                    .getStringFromPref(Constants.FULL_NAME)
                when {
                    !fullName.isNullOrBlank() -> {
                        AppDelegate.getInstance().getStringFromPref(Constants.FULL_NAME)
                    }

                    !email.isNullOrBlank() -> {
                        email
                    }

                    else -> ""
                }

            }
        }

        binding.txtUserNmae.text = displayName
        // Shows email unless it is blank or already used as the display name, in which case mobile
        // is shown, so the email never appears on both lines.
        binding.txtMobile.text = when {
            !email.isNullOrBlank() && email != displayName -> email
            else -> mobile
        }

        // Reached from onResume through showAccount, so the school request is repeated on every
        // resume.
        loadSelectedSchool()
    }

    /**
     * Requests the user's schools on the io scheduler and shows the first entry with is_selected
     * == 1; no match, a blank name, a null list or an error hides the label. The subscription is
     * stored in the inherited disposable field, replacing any earlier one.
     */
    private fun loadSelectedSchool() {
        disposable = apiServe.GetUsersToSchool(School())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { schools ->
                    val selected = schools?.firstOrNull { it.is_selected == 1 }
                    if (!selected?.school_name.isNullOrBlank()) {
                        binding.txtSchoolName.text = selected?.school_name
                        binding.txtSchoolName.visibility = View.VISIBLE
                    } else {
                        binding.txtSchoolName.visibility = View.GONE
                    }
                },
                { error ->
                    binding.txtSchoolName.visibility = View.GONE
                }
            )
    }


    /**
     * Applies the stay/slide_in_down pair after the default back handling finishes the screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.stay,
            R.anim.slide_in_down
        )
    }

    override fun onResume() {
        super.onResume()

        showAccount()
        val userName = AppDelegate.getInstance().getStringFromPref(Constants.USER_NAME)
        val userPhone = AppDelegate.getInstance().getStringFromPref(Constants.USER_MOBILE)
        // userUniqueId is the identity Intercom logs in with; it is registered before updateUser
        // so the attributes attach to that user.
        val userId = AppDelegate.getInstance().getStringFromPref(Constants.userUniqueId)

        // The language attribute is "ar" or "en" from isLangArabic and is refreshed on every
        // resume.
        val currentLang = if (isLangArabic()) "ar" else "en"
        val userAttributes = UserAttributes.Builder()
            .withName(userName)
            .withPhone(userPhone)
            .withUserId(userId)
            .withCustomAttribute("UserType", "School")
            .withCustomAttribute("AppLanguage", currentLang) // ✅ Add language
            .build()
        Intercom.client().loginIdentifiedUser(Registration().withUserId(userId))
        Intercom.client().updateUser(userAttributes)
    }

    override fun onClick(v: View) {
        when (v.id) {

            // Hands the policy URI to whatever app handles ACTION_VIEW.
            R.id.relPolicy -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://app-site.example/pages/policy")
                    )
                )
            }

            R.id.relChangePassword -> {
                startActivity(Intent(this, ResetPasswordActivity::class.java))
                overridePendingTransition(
                    R.anim.enter, R.anim.exit
                )
            }

            R.id.imgBack -> {
                onBackPressed()
            }

            // Only asks for confirmation here; the clearing happens in the dialog's positive
            // button.
            R.id.cardLogOut -> {
                val message: String = getString(R.string.msgLogOut)
                val header: String = getString(R.string.titleLogOut)
                showLogOutMessage(message, header)
            }

        }
    }

    /*Asks the user to confirm logging out*/
    fun showLogOutMessage(message: String, header: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(header)
        builder.setMessage(message)
        val ok: String = getString(android.R.string.ok)
        val cancel: String = getString(android.R.string.cancel)
        // Clears preferences, logs out of Intercom and deletes every object in the default Realm
        // in one transaction. Any exception is swallowed, and finally still opens LoginActivity
        // and calls finishAffinity, so the user lands on login with no earlier activities in the
        // task.
        builder.setPositiveButton(ok) { _, _ ->
            try {
                AppDelegate.getInstance().clearPref()
                Intercom.client().logout() // ✅ Logout from Intercom
                val realm: Realm = Realm.getDefaultInstance()
                realm.beginTransaction()
                realm.deleteAll()
                realm.commitTransaction()
                realm.close()
            } catch (e: Exception) {

            } finally {
                val intent = Intent(this, LoginActivity::class.java)
                startActivity(intent)
                finishAffinity()
                overridePendingTransition(
                    R.anim.slide_in_left, R.anim.slide_out_right
                )
            }
        }


        // The cancel handler is empty, so the dialog just dismisses.
        builder.setNegativeButton(
            cancel
        ) { dialog, _ -> }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Labels only dev or staging builds: a baseUrl containing "dev" writes, for example, "DEV
     * -v1.2 (12) ". "dev" is tested first, so a URL containing both words gets DEV. Any other URL
     * returns early and leaves txtVersion untouched, and lookup failures are ignored.
     */
    fun getAppFullVersion() {
        try {
            val pm = packageManager
            val info = pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)

            val environment = when {
                Constants.baseUrl.contains("dev") -> "DEV"
                Constants.baseUrl.contains("staging") -> "STAGE"
                else -> return
            }
            binding.txtVersion.text =
                "$environment -v${info.versionName} (${info.versionCode}) "


        } catch (e: Exception) {
        }
    }


}
