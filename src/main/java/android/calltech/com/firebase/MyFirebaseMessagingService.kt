/*
 * Turns incoming push messages into user-facing notifications and keeps the push token in sync
 * with Intercom and the app backend. onMessageReceived acts only for a logged-in user. It hands
 * Intercom pushes to the Intercom client and sends all others through sendMyNotification. That
 * method parses the "aps" JSON payload into an Aps, then posts a notification (showMessage) and
 * reports receipt to the backend (notificationListner). onNewToken forwards every token to
 * Intercom but uploads it to the backend only when it differs from the one saved in preferences.
 * Most failures are recorded to Crashlytics or silently dropped.
 */
package android.calltech.com.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.calltech.com.Broadcast.NotificationDismissedReceiver
import android.calltech.com.R
import android.calltech.com.activities.signin.SplashActivity
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.Aps
import android.calltech.com.model.NotificationListnerModel
import android.calltech.com.model.TokenModel
import android.calltech.com.network.ApiService
import android.calltech.com.utilities.Constants
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.intercom.android.sdk.push.IntercomPushClient
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * One Intercom client, shared by message handling and token updates.
     */
    private val intercomPushClient = IntercomPushClient()

    /**** On message received ****/
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Messages arriving while the login flag in preferences is false are dropped, with no
        // notification and no receipt report.
        if (AppDelegate.getInstance().getBoolFromPref(Constants.KEY_IS_LOGGDED_IN)) {
            if (intercomPushClient.isIntercomPush(remoteMessage.data)) {
                intercomPushClient.handlePush(getApplication(), remoteMessage.data)
            } else {
                sendMyNotification(remoteMessage)
            }
        }
    }

    /****
     * On new token
     * @param token
     ****/
    override fun onNewToken(token: String) {
        try {
            // The saved token is written only after the backend accepts an upload. A failed upload
            // leaves the old value, so a later onNewToken with the same token tries again.
            val savedToken = AppDelegate.getInstance().getStringFromPref(Constants.PUSH_TOKEN)
            // Intercom receives the token on every call, whether or not it changed.
            intercomPushClient.sendTokenToIntercom(getApplication(), token)
            if (savedToken != token) {
                val model = TokenModel(
                    token,
                    AppDelegate.getInstance().getIntFromPref(Constants.USER_ID),
                    Constants.getUniqueId(this)
                )

                // The request runs on the IO scheduler and its callbacks run on the main thread.
                val observable: Completable =
                    ApiService.create().updateToken(model).subscribeOn(
                        Schedulers.io()
                    ).observeOn(AndroidSchedulers.mainThread())

                observable.subscribe(
                    { AppDelegate.getInstance().addStringToPref(Constants.PUSH_TOKEN, token) },
                    { e: Throwable? -> })
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun sendMyNotification(remoteMessage: RemoteMessage?) {
        if (remoteMessage != null) {
            try {
                val data = remoteMessage.data
                // getValue throws when the data map has no "aps" key. That case and malformed JSON
                // both land in the catch below, so nothing is shown or reported.
                val aps = Gson().fromJson(data.getValue("aps"), Aps::class.java)
                if (aps != null) {
                    showMessage(aps)
                    // The receipt report is sent only after showMessage returns, which includes
                    // any blocking image download.
                    notificationListner(aps)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                if (e.message != null) {
                    Log.i("PUSHEXC", e.message!!)
                }
            }
        }
    }

    /**
     * Builds and posts one notification from a parsed payload. Tapping it opens SplashActivity
     * with the payload's id, launch screen and category, plus action id 2.
     */
    fun showMessage(message: Aps) {

        val intent = Intent(this, SplashActivity::class.java)
        intent.putExtra("notification_id", message.noti_id)
        intent.putExtra("notification_action_id", 2)
        intent.putExtra("launch_screen", message.launch_screen)
        intent.putExtra("notification_category", message.category)
        try {
            // nextInt(Int.MAX_VALUE - 5) returns 0 to Int.MAX_VALUE - 6, so after adding 5 the id
            // lies in 5..Int.MAX_VALUE - 1; for example, a draw of 0 gives 5. Each notification
            // gets a fresh id and so does not replace an earlier one.
            val notificationId = Random().nextInt(Int.MAX_VALUE - 5) + 5
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Using the random id as request code keeps each notification's PendingIntent
            // distinct, so FLAG_UPDATE_CURRENT does not overwrite the extras of another
            // notification still shown.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            val defaultSoundUri: Uri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from Android O on. Creating a channel with an existing id again
            // has no ill effect, so this runs on every message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(
                    NotificationChannel(
                        Constants.channelId,
                        Constants.channelName,
                        NotificationManager.IMPORTANCE_HIGH
                    )
                )
            }
            val builder: NotificationCompat.Builder =
                NotificationCompat.Builder(this, Constants.channelId)
                    .setSmallIcon(R.drawable.calltech_logo)
                    .setContentTitle(message.alert.title)
                    .setSound(defaultSoundUri)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setContentText(message.alert.body)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(message.alert.body))
            // A delete intent is attached only for a positive id, so dismissal reports go out only
            // for notifications carrying a usable id.
            if (message.noti_id != null && message.noti_id!! > 0) {
                builder.setDeleteIntent(
                    createOnDismissedIntent(
                        this,
                        message.noti_id!!
                    )
                )
            }
            // The image load has its own catch, so a failed download still lets the notification
            // post, just without a large icon.
            try {
                if (message.urlImageString != null) {
                    val futureTarget =
                        Glide.with(this).asBitmap().load(message.urlImageString)
                            .apply(RequestOptions.circleCropTransform()).submit()
                    // get() blocks until Glide has fetched and circle-cropped the bitmap. The
                    // target is cleared afterwards to release it.
                    builder.setLargeIcon(futureTarget.get())
                    Glide.with(this).clear(futureTarget)
                }
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            notificationManager.notify(notificationId, builder.build())
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Builds the broadcast sent to NotificationDismissedReceiver when the user dismisses the
     * notification, carrying the id and action id -1 (a tap uses 2). The id doubles as request
     * code, so each notification id gets its own PendingIntent.
     */
    private fun createOnDismissedIntent(context: Context, notificationId: Int): PendingIntent {
        val intent = Intent(context, NotificationDismissedReceiver::class.java)
        intent.putExtra("notification_id", notificationId)
        intent.putExtra("notification_action_id", -1)
        return PendingIntent.getBroadcast(
            context.applicationContext,
            notificationId,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
    }

    fun notificationListner(aps: Aps) {
        try {

            // Reports delivery of this notification id with a fixed value of 1 and platform
            // "Android". Both the result and any error are ignored.
            val model = NotificationListnerModel(aps.noti_id, 1, "Android")
            val observable: Completable =
                ApiService.create().notificationlistner(model).subscribeOn(
                    Schedulers.io()
                ).observeOn(AndroidSchedulers.mainThread())

            observable.subscribe(
                { },
                { e: Throwable? -> })
        } catch (e: Exception) {

        }
    }

}
