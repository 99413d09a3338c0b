/*
 * A base Fragment with shared helpers: a network check that opens a settings dialog when offline,
 * alert and toast helpers, add and replace shortcuts for fragments, a lazily created ApiService,
 * and text conversion of month and weekday abbreviations for non-English locales. The shared
 * preferences and appDelegate are set in onResume, so subclasses should use them only after that.
 */
package android.calltech.com.base

import android.app.Activity
import android.calltech.com.R
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.network.ApiService
import android.calltech.com.utilities.Constants
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import io.reactivex.disposables.Disposable
import java.util.Locale

open class BaseFragment : Fragment() {
    /**
     * lateinit: reading it before onResume has assigned it, or when the context is not an
     * Activity, throws UninitializedPropertyAccessException.
     */
    internal lateinit var appDelegate: AppDelegate
    var PERMISSIONS_REQUEST_CODE = 100
    var mActivity= Activity()
    var disposable: Disposable? = null
    val apiServe: ApiService by lazy { ApiService.create() }
    private var mSharedPref: SharedPreferences ? = null
    private val defaultValue = ""
    protected fun getApp(): AppDelegate? {
        // Returns null while detached or once the host activity is finishing. Otherwise it casts
        // the application, which must be an AppDelegate or the cast throws.
        return if (activity == null || requireActivity().isFinishing) {
            null
        } else requireActivity().application as AppDelegate
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so it stays null until the first onResume.
        mSharedPref = context?.getSharedPreferences(
            Constants.KEY_APP_REFER,
            Context.MODE_PRIVATE
        )
        if (context is Activity) {
            appDelegate = requireActivity().application as AppDelegate
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun isNetCheck(context: Context): Boolean {
        // Gives the same result as isNet but also shows the blocking dialog. For example, with no
        // active network it shows the dialog and returns false.
        val isNetCheck = isNet(context)
        if (!isNetCheck) {
            showNoInternetMessage(context)
        }
        return isNetCheck
    }

    private fun showNoInternetMessage(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(R.string.net_header)
        alertDialog.setMessage(R.string.net_message)
        // Back and outside taps do not close it, so the user must choose Settings or Cancel.
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(
            getString(R.string.Go_to_Settings)
        ) { dialog: DialogInterface?, which: Int ->
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            // Uses requireContext, which throws if the fragment has been detached by the time the
            // button is tapped.
            requireContext().startActivity(intent)
        }
        alertDialog.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog: DialogInterface?, which: Int -> }
        val dialog = alertDialog.create()
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): BaseFragment {
            val fragment = BaseFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun isNet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(AppCompatActivity.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True only when an active network exists and reports itself connected. No active network
        // gives false.
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }



    fun FragmentManager.inTransaction(func: FragmentTransaction.() -> FragmentTransaction) {
        // commit runs the change asynchronously and throws IllegalStateException if the host state
        // was already saved.
        beginTransaction().func().commit()
    }


    fun AppCompatActivity.addFragment(fragment: Fragment, frameId: Int){
        supportFragmentManager.inTransaction { add(frameId, fragment) }
    }


    fun AppCompatActivity.replaceFragment(fragment: Fragment, frameId: Int){
        supportFragmentManager.inTransaction { replace(frameId, fragment) }

    }

    val TAG = "BaseActivity"

    fun launchPermissionSettings(activity: Activity) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivity(intent)
    }

    fun showMessage(message: String, header: String) {
        // getString and requireContext below need an attached fragment, so nothing is shown
        // otherwise.
        if (isAdded) {
            val alertDialog = AlertDialog.Builder(requireContext())
            alertDialog.setTitle(header)
            alertDialog.setMessage(message)
            alertDialog.setPositiveButton(
                getString(android.R.string.ok)
            ) { dialog: DialogInterface?, which: Int ->
            }
            val dialog = alertDialog.create()
            dialog.show()
        }
    }

    fun Context.toast(message: Int) {
        Toast.makeText(this@toast, this@toast.resources.getString(message), Toast.LENGTH_SHORT).show()
    }



    fun isRTL() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    /**
     * Compares the default locale's display language, which is itself localized, against three
     * fixed strings. Any other value counts as non-English.
     */
    fun deviceLangIsEn():Boolean = Locale.getDefault().displayLanguage == "English" || Locale.getDefault().displayLanguage == "en"|| Locale.getDefault().displayLanguage == "eng"
    @JvmName("convertArExt") fun String.convertAr() = convertAr(this)
    fun convertAr(value: String):String{
        // Replacements run in order and match case-sensitive substrings anywhere. For example,
        // "Mon, 05 Jan" becomes the Arabic Monday name, then ", 05 ", then the Arabic January
        // name.
        if (deviceLangIsEn()) return value

        return value.replace("Jan","يناير").replace("Feb","فبراير")
            .replace("Mar","مارس").replace("Apr","أبريل")
            .replace("May","مايو").replace("Jun","يونيو")
            .replace("Jul","يوليو").replace("Aug","أغسطس")
            .replace("Sep","سبتمبر").replace("Oct","أكتوبر")
            .replace("Nov","\u0646\u0648\u06a4\u0645\u0628\u0631").replace("Dec","ديسمبر")

            .replace("Sun","الأحد").replace("Mon","الاثنين")
            .replace("Tue","الثلاثاء").replace("Wed","الأربعاء")
            .replace("Thu","الخميس").replace("Fri","الجمعة")
            .replace("Sat","السبت")

    }
}
