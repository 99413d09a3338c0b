/*
 * Support screen that identifies the stored user to Intercom and offers help-center, messenger and
 * call cards. For non-subscribers it also loads and shows an Ad Manager interstitial. onCreateView
 * registers the user and starts the ad load before inflating the binding, which onViewCreated then
 * wires to click handlers. The ad arrives asynchronously in mAdManagerInterstitialAd and is shown
 * when the call card is tapped; the dialer opens two seconds later. The subscription flag is read
 * from preferences both before loading and before showing.
 */
package android.calltech.com.fragments.school.tabs

import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentUtilitiesBinding
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration

class SupportFragment : BaseFragment() {

    /**
     * Null until the load callback delivers an ad, and set back to null on a load failure or once
     * the ad has been shown.
     */
    var mAdManagerInterstitialAd: AdManagerInterstitialAd? = null
    /**
     * Assigned in onCreateView; onViewCreated dereferences it with !! and relies on that order.
     */
    private var binding: FragmentUtilitiesBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val userName = AppDelegate.getInstance().getStringFromPref(Constants.USER_NAME)
        val userPhone = AppDelegate.getInstance().getStringFromPref(Constants.USER_MOBILE)
        val userId = AppDelegate.getInstance().getStringFromPref(Constants.userUniqueId)
        // Any language other than Arabic is reported to Intercom as "en".
        val lang = if (Constants.isLangArabic()) "ar" else "en"
        val userAttributes = UserAttributes.Builder()
            .withName(userName).withPhone(userPhone).withUserId(userId)
            .withCustomAttribute("UserType", "School")
            .withCustomAttribute("AppLanguage", lang)
            .build()
        // The user is logged in by id before updateUser, so the attributes attach to that
        // identified user.
        Intercom.client().loginIdentifiedUser(Registration().withUserId(userId))
        Intercom.client().updateUser(userAttributes)
        // Runs on every view creation, but the guard below limits the work to a single load.
        InterstitialAd()
        binding = FragmentUtilitiesBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    /**
     * Set when a load starts and never reset, so each fragment instance attempts at most one load,
     * even after a failure.
     */
    var intertialAdActive = false
    val INTERTIAL_CALL_SUPPORT_AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    private fun InterstitialAd() {
        val is_Subscribed = AppDelegate.getInstance().getBoolFromPref(Constants.Is_Subscribed)
        // Subscribers never trigger a load.
        if (intertialAdActive || is_Subscribed) {
            return
        }
        InitInterstitialAd()
    }

    private fun InitInterstitialAd() {
        intertialAdActive = true
        val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
        // The call returns immediately; the result is delivered later to the callback object
        // below.
        AdManagerInterstitialAd.load(
            requireActivity(),
            INTERTIAL_CALL_SUPPORT_AD_UNIT_ID,
            adRequest,
            object : AdManagerInterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // With no ad held, a later showInterstitialAd only logs, and no reload is
                    // attempted.
                    mAdManagerInterstitialAd = null
                }

                override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
                    Log.d("AnnouncementActivity", "Ad was loaded.?")
                    mAdManagerInterstitialAd = interstitialAd
                }
            })

        // This check runs right after load is started, so the callback is attached only if an ad
        // is already held at that moment.
        if (mAdManagerInterstitialAd != null) {
            mAdManagerInterstitialAd!!.fullScreenContentCallback =
                object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        Log.d("AnnouncementActivity", "onAdDismissedFullScreenContent")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        Log.d("AnnouncementActivity", "onAdFailedToShowFullScreenContent")
                    }

                    override fun onAdShowedFullScreenContent() {
                        Log.d("AnnouncementActivity", "onAdShowedFullScreenContent")
                        // Dropping the shown ad prevents it from being shown twice; later taps
                        // just log that no ad is ready.
                        mAdManagerInterstitialAd = null
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.cardHelp.setOnClickListener {
            Intercom.client().displayHelpCenter()
        }
        binding!!.cardChat.setOnClickListener {
            Intercom.client().displayMessenger()
        }
        binding!!.cardCall.setOnClickListener {

            // The ad is requested first, and the dialer is opened 2000 ms later on the main
            // thread.
            showInterstitialAd()
            val mainLooper: Looper = Looper.getMainLooper() // Main thread
            Handler(mainLooper).postDelayed({
                val systemIntent = Intent(Intent.ACTION_DIAL)
                systemIntent.data = Uri.parse("tel:0000000000")
                // The fragment may have been detached during the delay, and startActivity on a
                // detached fragment throws.
                if (isAdded) startActivity(systemIntent)
            }, 2000)
        }
    }

    /**
     * Does nothing for subscribers. For others it shows the held ad, or only logs when none has
     * loaded yet.
     */
    fun showInterstitialAd() {
        val is_Subscribed = AppDelegate.getInstance().getBoolFromPref(Constants.Is_Subscribed)
        if (!is_Subscribed) {
            if (mAdManagerInterstitialAd != null) {
                mAdManagerInterstitialAd?.show(requireActivity())
            } else {
                Log.d("TAG", "The interstitial ad wasn't ready yet.")
            }
        }
    }
}
