/*
 * Application subclass that, when the process starts, stores itself as a static instance and opens
 * one private SharedPreferences file. It also sets up and opens the default Realm and initializes
 * Intercom and MobileAds. The other methods read and write that preferences file by type, and
 * store String-to-Long maps as Gson JSON. The preference methods dereference the file with !!, so
 * they need onCreate to have run first.
 */
package android.calltech.com.launcher

import android.app.Activity
import android.app.Application
import android.calltech.com.R
import android.calltech.com.utilities.Constants
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.intercom.android.sdk.Intercom
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.HashMap

class AppDelegate : Application() {
    private val TAG = "AppDelegate"
    private var mApp: AppDelegate? = null
    private var currentActivity: Activity? = null
    private var mSharedPref: SharedPreferences? = null
    lateinit var realm:Realm
    val gson = Gson()


    companion object {
        // Renames the generated getter so it does not clash with the getInstance() function on the
        // JVM. Both return the object stored in onCreate.
        @get:JvmName("instance")
        lateinit var instance: AppDelegate
            private set

        fun getInstance(): AppDelegate = instance
    }

    override fun onCreate() {
        super.onCreate()

        // Reading instance before this assignment throws UninitializedPropertyAccessException.
        instance = this
        Log.d(TAG, "--* CallTech Application is started *--")

        mSharedPref = getSharedPreferences(Constants.KEY_APP_REFER, Context.MODE_PRIVATE)

        Realm.init(this)
        // When the stored schema does not match version 3, Realm deletes the file instead of
        // migrating it, so local data is lost.
        val realmConfig = RealmConfiguration.Builder()
               .name("calltech.realm")
            .schemaVersion(3)
            .deleteRealmIfMigrationNeeded()
            .build()

       Realm.setDefaultConfiguration(realmConfig)
        // Opened on the thread that runs onCreate. Realm instances are confined to the thread that
        // opened them.
        realm = Realm.getDefaultInstance()

        Intercom.initialize(this, resources.getString(R.string.intercom_key), resources.getString(R.string.intercom_app))

        MobileAds.initialize(this);

    }

    fun getApp(): AppDelegate {
        return mApp!!
    }

    fun addBoolToPref(key: String, value: Boolean) {
        mSharedPref?.edit()?.putBoolean(key, value)!!.apply()
    }

    fun getBoolFromPref(key: String): Boolean {
        return mSharedPref!!.getBoolean(key, false)
    }

    fun addStringToPref(key: String, value: String?) {
        // Null or empty values are skipped, so any stored value stays in place. Use removePref to
        // clear a key.
        if (!value.isNullOrEmpty()){
            mSharedPref?.edit()?.putString(key, value)!!.apply()
        }
    }

    fun addHashMapToPref(key: String, value: HashMap<String, Long>) {
        // Empty maps are not written, so any earlier JSON under the key remains.
        if (value.isNotEmpty()) {
            val json = gson.toJson(value)
            mSharedPref?.edit()?.putString(key, json)!!.apply()
        }
    }

    /**
     * Returns an empty map when the key is absent. Otherwise Gson parses the stored JSON, so
     * {"a":5} gives a map of a to 5.
     */
    fun getHashMapToPref(key: String): HashMap<String, Long> {
        var obj = HashMap<String, Long>()
        val json = mSharedPref!!.getString(key, null)
        val type = object : TypeToken<HashMap<String?, Long?>?>() {}.type
        if (json != null) obj = gson.fromJson(json, type)
        return obj
    }

    fun getStringFromPref(key: String): String {
        // A missing key yields "", which isAuthToken reads as no token.
        return mSharedPref!!.getString(key, "")!!
    }

    fun getContext(): Context {
        return mApp!!
    }

    fun addLongToPref(key: String, value: Long) {
        mSharedPref!!.edit().putLong(key, value).apply()
    }

    fun clearPref() {
        mSharedPref!!.edit().clear().apply()
    }

    fun removePref(key: String) {
        mSharedPref!!.edit().remove(key).apply()
    }

    /**
     * A missing key yields 0, not null.
     */
    fun getLongFromPref(key: String): Long? {
        return mSharedPref!!.getLong(key, 0)
    }

    fun getIntFromPref(key: String): Int {
        return mSharedPref!!.getInt(key, 0)
    }

    fun addIntToPref(key: String, value: Int) {
        mSharedPref!!.edit().putInt(key, value).apply()
    }

    fun setCurrentActivity(activity: Activity) {
        currentActivity = activity
    }

    /**
     * Throws if setCurrentActivity has not been called yet.
     */
    fun getCurrentActivity(): Activity {
        return currentActivity!!
    }
    /**
     * True only when the stored token has a character that is not whitespace, so "  " gives false.
     */
    fun isAuthToken(): Boolean {
        val authToken = getStringFromPref(Constants.KEY_AUTH_TOKEN)
        return authToken.isNotBlank()
    }

}
