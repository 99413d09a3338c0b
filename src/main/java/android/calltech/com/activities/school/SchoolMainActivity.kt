/*
 * Runs the school section's main screen: a drawer layout with a toolbar and a fragment container
 * that starts with SchoolMainFragment, where the gates icon, school icon and user image open a
 * status dialog, ManageSchoolActivity and SettingActivity. On every resume it refreshes the push
 * token with Intercom and the server and re-validates the device, writing the returned profile to
 * preferences and then redrawing the gates icon and nav header from them. NFC foreground dispatch
 * is switched on only when EventsListners.initNFC emits and is switched off in onPause. Tags
 * arrive through onNewIntent, and while startScanning is true their id is posted as hex to
 * EventsListners.cardScanned.
 */
package android.calltech.com.activities.school

import android.app.PendingIntent
import android.calltech.com.R
import android.calltech.com.activities.profile.SettingActivity
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivitySchoolMainBinding
import android.calltech.com.fragments.MainFragment
import android.calltech.com.fragments.school.SchoolMainFragment
import android.calltech.com.helper.EventsListners
import android.calltech.com.helper.NFCDataHelper
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.CheckDevice
import android.calltech.com.model.DeviceInfo
import android.calltech.com.model.GatesConnection
import android.calltech.com.model.Result
import android.calltech.com.model.TokenModel
import android.calltech.com.model.UserDevices
import android.calltech.com.network.ApiService
import android.calltech.com.utilities.Constants
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.nfc.NfcAdapter
import android.nfc.tech.IsoDep
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.Ndef
import android.nfc.tech.NfcA
import android.nfc.tech.NfcB
import android.nfc.tech.NfcF
import android.nfc.tech.NfcV
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.internal.NavigationMenuView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.Locale

/**
 * Name shadowing is suppressed because changeFragement's parameter newFragment hides the field of
 * the same name. Because of that, the field keeps the SchoolMainFragment created in onCreate, and
 * onBackPressed relies on this.
 */
@Suppress("NAME_SHADOWING")
class SchoolMainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    lateinit var binding: ActivitySchoolMainBinding
    /**
     * Assigned only in onCreate, so it always refers to the first SchoolMainFragment, even after
     * the drawer has swapped the container's content.
     */
    lateinit var newFragment: Fragment
    /**
     * Inflated with no parent in onCreate and filled by setNavHeader; it must exist before
     * setNavHeader runs.
     */
    lateinit var nav_header: View
    /**
     * Stays null until initNFC runs, so onPause and deInitNFC do nothing before then.
     */
    var nfcAdapter: NfcAdapter? = null
    /**
     * cardScanned forwards a tag only while this is true. Nothing in this class sets it, so
     * whoever wants card ids must set it before a tag is tapped.
     */
    var startScanning = false
    /**
     * Opened when the activity is constructed and closed in onDestroy, on the same thread that
     * opened it.
     */
    var realm = Realm.getDefaultInstance()
    private val techList = arrayOf(arrayOf<String>(NfcA::class.java.name, NfcB::class.java.name, NfcF::class.java.name, NfcV::class.java.name, IsoDep::class.java.name, MifareClassic::class.java.name, MifareUltralight::class.java.name, Ndef::class.java.name))

    override fun onClick(v: View?) {
        // A null view throws here. -3 gets no branch of its own and would fall to the yellow
        // dialog, but setActionBarImage hides the icon for -3.
        when (v!!.id) {
            R.id.toolbarIcon -> {
                // The dialog is chosen from this code: 0 means all gates are connected, -1 or -2
                // means none, and any other value means some (for example, 1 gives the yellow
                // dialog).
                val statusCode = getNumOfGatesConnected()
                if (statusCode == 0) {
                    Constants.showMessageDialog(this, "\uD83D\uDE03 ${resources.getString(R.string.gates_connected)}", resources.getString(R.string.sit_back_relax), "", R.drawable.gates_green)
                } else if(statusCode == -1 || statusCode==-2){
                    Constants.showMessageDialog(this, "\uD83D\uDE1F ${resources.getString(R.string.no_gates_connected)}", resources.getString(R.string.notiy_once_gates_connect), "", R.drawable.gates_red)
                } else{
                    Constants.showMessageDialog(this, "\uD83D\uDE10 ${resources.getString(R.string.oneoutof)}${resources.getString(R.string.is_connected)} ", resources.getString(R.string.notiy_once_gates_connect), "", R.drawable.gates_yellow)
                }
            }
            R.id.toolbarSchoolIcon -> {
                // The new screen slides up from the bottom while this one stays still; the user
                // image below uses its own slide pair.
                startActivity(Intent(this, ManageSchoolActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
            R.id.userImage -> {
                startActivity(Intent(this, SettingActivity::class.java))
                overridePendingTransition(R.anim.slide_in_up, R.anim.stay)

            }
        }
    }

    /**
     * Writes to the custom toolbar TextView, not to the support action bar's own title.
     */
    fun setActionBarTitle(title: String) {
        binding.appBarDrawer.toolbarTitle.text = title

    }

    /**
     * The icon is shown first so that a value other than -3 makes it visible again after an
     * earlier -3 hid it. For example, 0 gives green, -2 gives red, -3 hides it, and 2 gives
     * yellow.
     */
    fun setActionBarImage() {
        showActionBarImage()
        val statusCode = getNumOfGatesConnected()

        if (statusCode == 0) {
            binding.appBarDrawer.toolbarIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gates_green))
        } else if(statusCode == -1 || statusCode==-2){
           binding.appBarDrawer.toolbarIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gates_red))
        }  else if(statusCode == -3){
            hideActionBarImage()
        } else{
            binding.appBarDrawer.toolbarIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.gates_yellow))
        }

    }

    /**
     * Hides both the right-hand toolbar group and the user image; showRightBarItem reverses
     * exactly these two views.
     */
    fun hideRightBarItem() {
        binding.appBarDrawer.relRightToolbar.visibility = View.GONE
        binding.appBarDrawer.userImage.visibility = View.GONE

    }

    fun showRightBarItem() {
        binding.appBarDrawer.relRightToolbar.visibility = View.VISIBLE
        binding.appBarDrawer.userImage.visibility = View.VISIBLE

    }

    fun hideActionBarImage() {
        binding.appBarDrawer.toolbarIcon.visibility = View.GONE

    }

    fun showActionBarImage() {
        binding.appBarDrawer.toolbarIcon.visibility = View.VISIBLE

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as the content view before any binding.appBarDrawer
        // view is used below.
        binding = ActivitySchoolMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar becomes the support action bar first, so the drawer toggle below is tied to
        // it.
        setSupportActionBar(binding.appBarDrawer.toolbar)
        binding.appBarDrawer.userImage.setOnClickListener(this)
        binding.appBarDrawer.toolbarSchoolIcon.setOnClickListener(this)
        nav_header = LayoutInflater.from(this).inflate(R.layout.nav_header_drawer, null)
        setNavHeader()
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, binding.appBarDrawer.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // With the indicator disabled, the toggle still tracks the drawer's state but no hamburger
        // icon is drawn on the toolbar.
        toggle.isDrawerIndicatorEnabled = false
        binding.drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        binding.appBarDrawer.toolbarIcon.setOnClickListener(this)
        // The container is not added to a back stack, so Back from this screen leaves the activity
        // instead of popping fragments.
        newFragment = SchoolMainFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, newFragment).commit()
        isNetCheck(this)
        // The observer is tied to this activity's lifecycle, so dispatch is enabled only while the
        // activity is at least started. onResume does not re-enable it after onPause; only a new
        // emission does.
        EventsListners.initNFC.observe(this) {
            initNFC()
        }

    }

    override fun onNewIntent(intent: Intent) {
        // Foreground dispatch uses a SINGLE_TOP intent to this class, so a tapped tag arrives here
        // instead of starting a new instance.
        super.onNewIntent(intent)
        cardScanned(intent)
    }

    fun cardScanned(intent: Intent?) {
        if (intent != null && startScanning) {
            if (NfcAdapter.ACTION_TAG_DISCOVERED == intent.action || NfcAdapter.ACTION_NDEF_DISCOVERED == intent.action || NfcAdapter.ACTION_TECH_DISCOVERED == intent.action) {
                // Only the tag's hardware id is read, not its NDEF content; if the helper returns
                // null, nothing is posted.
                val cardCode = NFCDataHelper.byteArrayToHexString(intent.getByteArrayExtra(NfcAdapter.EXTRA_ID))
                if (cardCode != null) {
                    // postValue is used so the value reaches observers on the main thread
                    // whichever thread calls this.
                    EventsListners.cardScanned.postValue(cardCode)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Both server calls run on every resume, so returning from SettingActivity or the store
        // refreshes the token and the profile.
        getToken()
        isUserValid()
        Intercom.client().handlePushMessage()
    }

    override fun onPause() {
        super.onPause()
        // Foreground dispatch has to be disabled before the activity leaves the foreground, and
        // this covers the case where initNFC enabled it.
        if (nfcAdapter != null) nfcAdapter!!.disableForegroundDispatch(this)

    }

    fun deInitNFC() {
        if (nfcAdapter != null) nfcAdapter!!.disableForegroundDispatch(this)


    }


    /**
     * Reads the name and mobile from preferences, so calling it after isUserValid writes them
     * shows the fresh values.
     */
    fun setNavHeader() {
        var tv: TextView? = null
        tv = nav_header.findViewById<View>(R.id.tvUserName) as TextView
        tv.setText(AppDelegate.getInstance().getStringFromPref(Constants.USER_NAME).toString())
        tv = nav_header.findViewById<View>(R.id.tvMobile) as TextView
        tv.setText(AppDelegate.getInstance().getStringFromPref(Constants.USER_MOBILE))
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            // Only the first SchoolMainFragment counts here. Once MainFragment has replaced it,
            // isAdded is false and just the default back handling runs.
            if (newFragment.isAdded) {
                finish()
            }
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId
        if (id == R.id.settings) {
            val intent = Intent(this, SettingActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down)
        } else {
            // Every drawer item other than settings opens a new MainFragment; returning true marks
            // the item as selected.
            changeFragement(MainFragment())
        }
        return true
    }

    fun changeFragement(newFragment: Fragment) {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        val transaction = supportFragmentManager.beginTransaction()
        // Only enter and exit animations are set, since no back stack entry is added and no pop
        // animations are ever played.
        transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
        transaction.replace(R.id.fragment_container, newFragment).commit()
    }


    private fun disableNavigationViewScrollbars(navigationView: NavigationView?) {
        if (navigationView != null) {
            // The cast assumes the navigation view's first child is its menu list; the scrollbar
            // is turned off on that list.
            val navigationMenuView = navigationView.getChildAt(0) as NavigationMenuView
            navigationMenuView?.isVerticalScrollBarEnabled = false
        }
    }

    private fun getToken() {

        // A new push client is created on each call and is used only inside the completion
        // callback.
        val instance = IntercomPushClient()
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            val token = task.result

            try{
                val old =
                    AppDelegate.getInstance().getStringFromPref(Constants.PUSH_TOKEN);
                // Intercom gets the token every time, even when it matches the stored one.
                instance.sendTokenToIntercom(application, token)
            // The server is told only when the token changed; for example, stored A and fetched A
            // means no request is made.
            if (old!= token){
                val model = TokenModel(token, AppDelegate.getInstance().getIntFromPref(Constants.USER_ID), Constants.getUniqueId(this))
                // PUSH_TOKEN is saved only on success, so a failed upload leaves the old value and
                // the update is retried on the next resume.
                ApiService.create().updateToken(model).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ AppDelegate.getInstance().addStringToPref(Constants.PUSH_TOKEN, token) }, { })
            }
            }catch (e:Exception){
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        })

    }

    private fun isUserValid() {
        // Nothing is checked for a logged-out user.
        if (AppDelegate.getInstance().getBoolFromPref(Constants.KEY_IS_LOGGDED_IN)){
            try {
            val schoolId = AppDelegate.getInstance().getIntFromPref(Constants.SCHOOL_ID)
            val userTypeId = AppDelegate.getInstance().getIntFromPref(Constants.USER_TYPE_ID)
            var userUniqueId: String? = AppDelegate.getInstance().getStringFromPref(Constants.userUniqueId)
            // An empty stored id is sent as null instead of as an empty string.
            userUniqueId = if (userUniqueId != null && userUniqueId.isEmpty()) null else userUniqueId

            var language = "AR"
            // getDisplayLanguage returns the name as shown in the default locale, so only these
            // three exact strings send EN and every other language sends AR.
            if (Locale.getDefault().displayLanguage == "English" || Locale.getDefault().displayLanguage == "en" || Locale.getDefault().displayLanguage == "eng") {
                language = "EN"
            }
            val checkDevice = CheckDevice(1, null, AppDelegate.getInstance().getIntFromPref(Constants.USER_ID), schoolId, userTypeId, Constants.getUniqueId(this), language, getVersion(), android.os.Build.VERSION.SDK_INT.toString(), userUniqueId, getDeviceName())
            disposable = apiServe.validateDevice(checkDevice).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ userDevice: UserDevices? ->
                if (userDevice == null)
                    return@subscribe
                // All three conditions must hold to refresh the profile; any other answer, such as
                // a device that is unknown or marked for logout, goes to resetDefault.
                if (userDevice.isDeviceExist && !userDevice.isLogOutNeeded && userDevice.user != null) {
                        // Either flag shows the dialog; the force flag only decides whether a
                        // Later button is added.
                        if (userDevice.user.deviceInfo.is_force_update_required || userDevice.user.deviceInfo.is_update_required) {

                            askForUpdate(userDevice.user.deviceInfo)
                        }
                        // The container holds SchoolMainFragment unless the drawer opened MainFragment
                        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as? MainFragment
                        // The stored user type is compared before it is overwritten, so setMenu
                        // runs only on an actual change and only when MainFragment is shown.
                        if (userDevice.user.user_type_id != AppDelegate.getInstance().getIntFromPref(Constants.USER_TYPE_ID)) {
                            AppDelegate.getInstance().addIntToPref(Constants.USER_TYPE_ID, userDevice.user.user_type_id)
                            if (fragment != null && fragment.isAdded) fragment.setMenu()
                        }

                        val userIdentity = userDevice.user.user_identity
                        // Identity and identity image are written only when present, so a null in
                        // the answer keeps the previously stored value.
                        if (userIdentity != null) {
                            AppDelegate.getInstance().addStringToPref(Constants.USER_IDENTITY, userIdentity)
                        }
                        if (userDevice.user.user_identity_image != null) {
                            AppDelegate.getInstance().addStringToPref(Constants.USER_IDENTITY_IMAGE, userDevice.user.user_identity_image)
                        }

                        AppDelegate.getInstance().addStringToPref(Constants.USER_NAME, userDevice.user.first_name)
                        AppDelegate.getInstance().addStringToPref(Constants.SECOND_NAME, userDevice.user.second_name)
                        AppDelegate.getInstance().addStringToPref(Constants.THIRD_NAME, userDevice.user.third_name)
                        AppDelegate.getInstance().addStringToPref(Constants.USER_MOBILE, userDevice.user.mobile)
                        AppDelegate.getInstance().addStringToPref(Constants.USER_PROFILE_PIC, userDevice.user.user_profile_image)
                        AppDelegate.getInstance().addStringToPref(Constants.userUniqueId, userDevice.user.user_unique_id)
                        // The Crashlytics key named UserEmail receives the converted mobile
                        // number, and it is set only when the conversion is not null.
                        var mobile :String?= Constants.convertToEnglish(userDevice.user.mobile)
                        mobile?.let { FirebaseCrashlytics.getInstance().setCustomKey("UserEmail", it) }
                        FirebaseCrashlytics.getInstance().setCustomKey("UserName", userDevice.user.first_name)
                        userDevice.user.user_unique_id?.let { FirebaseCrashlytics.getInstance().setCustomKey("UserId", it) }
                        userDevice.user.user_unique_id?.let { FirebaseCrashlytics.getInstance().setUserId(it) }
                        // The URL is trimmed because surrounding whitespace would make the load
                        // fail.
                        if (userDevice.user.user_profile_image != null) {
                            Glide.with(this@SchoolMainActivity).load(userDevice.user.user_profile_image.trim()).into(
                                binding.appBarDrawer.userImage
                            )
                        }
                        // These run last because they read the preferences written just above.
                        setActionBarImage()
                        setNavHeader()

                } else {
                    resetDefault()
                }
            }) { e: Throwable ->
                handleExceptions(
                    e
                )
            }
        } catch (e : Exception) {
            }
        }
    }

    fun askForUpdate(deviceInfo: DeviceInfo){

        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.update_available))
        var msg: String = getString(R.string.update_description);
        // The text's {{storeVersion}} placeholder is replaced with the version the server reports.
        builder.setMessage(msg.replace("{{storeVersion}}", deviceInfo.store_version))
        // Tapping outside or pressing Back does not close the dialog; only a button does.
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.update_now)) { dialog, which ->
            try{
                val appPackageName = packageName // package name of the app
                try {
                    // The store app is tried first through a market URI; if no activity handles
                    // it, the web page for the same package is opened.
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$appPackageName")
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                    )
                }
            }catch (e: Exception){}
        }

        // A forced update gets no Later button, so Update now is the only choice.
        if(!deviceInfo.is_force_update_required){
            builder.setNegativeButton(getString(R.string.update_later)) { dialog, which ->}
        }

        // Showing a dialog on a finishing activity's window can throw, and this answer arrives
        // asynchronously.
        if (isFinishing) return

        val dialog = builder.create()
        dialog.show()
    }

    fun initNFC() {
        val techList = arrayOf(arrayOf<String>(NfcA::class.java.name, NfcB::class.java.name, NfcF::class.java.name, NfcV::class.java.name, IsoDep::class.java.name, MifareClassic::class.java.name, MifareUltralight::class.java.name, Ndef::class.java.name))
        // SINGLE_TOP makes Android deliver the tag to onNewIntent of the running instance.
        val pendingIntent = PendingIntent.getActivity(
            this, 0,
            Intent(this, javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            PendingIntent.FLAG_IMMUTABLE
        )
        // The filter has actions only and no data type; dispatch gets it together with the tech
        // list.
        val filter = IntentFilter()
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED)
        filter.addAction(NfcAdapter.ACTION_NDEF_DISCOVERED)
        filter.addAction(NfcAdapter.ACTION_TECH_DISCOVERED)
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        if (nfcAdapter != null) {
            if (!nfcAdapter!!.isEnabled) {
                Toast.makeText(this, "Cannnot Run NFC Card Reader", Toast.LENGTH_LONG).show()
            } else {
                // enableForegroundDispatch only works while the activity is resumed, which the
                // lifecycle-bound observer in onCreate allows for.
                nfcAdapter!!.enableForegroundDispatch(this, pendingIntent, arrayOf(filter), techList)
                Toast.makeText(this, " Run NFC Card Reader", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this, "Cannnot Run NFC Card Reader", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Holds the last gates request so a newer call or onDestroy can cancel it.
     */
    private var gatesDisposable: Disposable? = null

    /*Asks the server whether the school's gates are connected, keeps the answer's code and shows it on the gates icon*/
    fun isGatesConnected() {
        // Without an auth token, no request is made and the stored status stays as it was.
        if (!AppDelegate.getInstance().isAuthToken()) return
        val request = GatesConnection(
            AppDelegate.getInstance().getIntFromPref(Constants.SCHOOL_ID),
            AppDelegate.getInstance().getIntFromPref(Constants.USER_ID),
            AppDelegate.getInstance().getIntFromPref(Constants.USER_TYPE_ID)
        )
        // The earlier request is disposed first, so only the latest answer updates the icon.
        gatesDisposable?.dispose()
        gatesDisposable = apiServe.isGatesConnected(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ result: Result ->
            AppDelegate.getInstance().addIntToPref(Constants.GATES_CONNECTION_STATUS, result.code)
            // The answer can arrive after the activity has started finishing, when the views
            // should no longer be touched.
            if (!isFinishing && !isDestroyed) setActionBarImage()
        }, { e: Throwable ->
            Log.w(TAG, "Gates status not available", e)
        })
    }

    override fun onDestroy() {
        // The pending gates request is cancelled first, so its callback cannot touch views once
        // teardown begins.
        gatesDisposable?.dispose()
        realm.close()
        super.onDestroy()
    }


}
