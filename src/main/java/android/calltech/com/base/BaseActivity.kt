/*
 * Shared base for screens: it checks connectivity and offers a Wi-Fi settings prompt, shows
 * alerts, toasts and keyboard hiding, reads locale and device details, renames picked files and
 * signs the user out. The two Retrofit services are built lazily on first access and then reused
 * for that activity instance. Sign-out runs through handleExceptions, logOut and resetDefault.
 * resetDefault clears preferences, the Intercom session and all Realm data, then restarts at
 * LoginActivity with the task cleared.
 */
package android.calltech.com.base

import android.calltech.com.LoginActivity
import android.calltech.com.R
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.network.ApiService
import android.calltech.com.utilities.Constants
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import io.intercom.android.sdk.Intercom
import io.reactivex.disposables.Disposable
import io.realm.Realm
import retrofit2.HttpException
import java.io.File
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    /**
     * Request code 100 unless a subclass changes it before asking for permissions, so the
     * permission result can be matched to the request.
     */
    var PERMISSIONS_REQUEST_CODE = 100
    var disposable: Disposable? = null
    /**
     * Each service is built on its first access and reused for the rest of this activity's life;
     * apiServeV2 comes from ApiService.createV2.
     */
    val apiServe: ApiService by lazy { ApiService.create() }
    val apiServeV2: ApiService by lazy { ApiService.createV2() }

    val TAG = "BaseActivity"

    /**
     * Returns true only when an active network exists and reports itself connected; with no active
     * network at all, such as in airplane mode, the result is false.
     */
    fun isNet(context: Context): Boolean {
        val connectivityManager = context.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    /**
     * Returns the same result as isNet, and also shows the no-internet dialog when that result is
     * false.
     */
    fun isNetCheck(context: Context): Boolean {
        val isNetCheck = isNet(context)
        if (!isNetCheck) {
            showNoInternetMessage(context)
        }
        return isNetCheck
    }

    /**
     * The dialog cannot be dismissed by tapping outside it or pressing back, so the user must pick
     * a button. Go to Settings opens the Wi-Fi settings through the given context, and Cancel just
     * closes the dialog.
     */
    private fun showNoInternetMessage(context: Context) {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle(R.string.net_header)
        alertDialog.setMessage(R.string.net_message)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(
            getString(R.string.Go_to_Settings)
        ) { dialog: DialogInterface?, which: Int ->
            val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
            context.startActivity(intent)
        }
        alertDialog.setNegativeButton(
            getString(R.string.cancel)
        ) { dialog: DialogInterface?, which: Int -> }
        val dialog = alertDialog.create()
        dialog.show()
    }

    fun showMessage(message: String, header: String) {
        // Showing a dialog from an activity that is already finishing can fail with a window
        // error, so the message is skipped in that case.
        if (!isFinishing) {
            val alertDialog = AlertDialog.Builder(this)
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

    fun hideKeyBoard() {
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns and does nothing.
        val view = currentFocus ?: return
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun toast(context: Context, message: Int) {
        Toast.makeText(context, context.resources.getString(message), Toast.LENGTH_SHORT).show()
    }

    val isRTL: Boolean
        get() = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    fun isLangArabic(): Boolean = Constants.isLangArabic()
    fun deviceLangIsEn(): Boolean = Locale.getDefault().displayLanguage == "English" || Locale.getDefault().displayLanguage == "en" || Locale.getDefault().displayLanguage == "eng"

    fun getVersion(): String {
        return try {
            // Returns "" both when the package lookup throws and when the package has no
            // versionName.
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids repeating the maker: manufacturer "Maker" with model "Maker Phone 5" gives "Maker
        // Phone 5", while model "P5" gives "Maker P5". The prefix check ignores case.
        return if (model.startsWith(manufacturer, ignoreCase = true)) model else "$manufacturer $model"
    }

    /*Gates status: 0 all connected, -1/-2 none connected, -3 hidden (not known yet), other values some connected*/
    fun getNumOfGatesConnected(): Int {
        // -3 is returned when no status has ever been stored under this key.
        return getSharedPreferences(Constants.KEY_APP_REFER, Context.MODE_PRIVATE)
            .getInt(Constants.GATES_CONNECTION_STATUS, -3)
    }

    /*Gives the picked image a unique name before it is uploaded*/
    fun renameFile(file: File): File? {
        // A file with no extension gets jpg, so "scan" becomes IMG_<millis>.jpg and "photo.png"
        // becomes IMG_<millis>.png in the same folder. The method returns null if the rename
        // fails, and the original file is then left as it was.
        val extension = file.extension.ifEmpty { "jpg" }
        val renamed = File(file.parentFile, "IMG_${System.currentTimeMillis()}.$extension")
        return if (file.renameTo(renamed)) renamed else null
    }

    /*Clears the stored user and opens the sign in*/
    fun resetDefault() {
        try {
            AppDelegate.instance.clearPref()
            Intercom.client().logout()
            val realm: Realm = Realm.getDefaultInstance()
            // The Realm wipe runs inside a transaction, because deleteAll has to be called within
            // one.
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()
            realm.close()
        } catch (e: Exception) {

        } finally {
            // This runs in finally, so the sign-in screen opens even when a clearing step above
            // throws. Steps after a failing one are skipped without any notice.
            val intent = Intent(this, LoginActivity::class.java)
            // NEW_TASK together with CLEAR_TASK, followed by finishAffinity, removes every screen
            // of the signed-out session from the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finishAffinity()
            overridePendingTransition(
                R.anim.slide_in_left, R.anim.slide_out_right
            )
        }
    }

    fun logOut() {
        resetDefault()
    }

    fun handleExceptions(e: Throwable) {
        // Only an HTTP error whose status equals Constants.ERROR_AUTH_FAIL signs the user out. Any
        // other failure, including a network error without an HTTP status, shows the generic error
        // dialog.
        if (e is HttpException && e.code() == Constants.ERROR_AUTH_FAIL) {
            logOut()
        } else {
            showMessage(getString(R.string.common_error), getString(R.string.error))
        }
    }
}
