/*
 * Receives the broadcast sent when a notification is dismissed, reads the notification and action
 * ids from its extras and posts them, labelled "Android", through the API service.
 */
package android.calltech.com.Broadcast

import android.calltech.com.model.NotificationListnerModel
import android.calltech.com.network.ApiService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class NotificationDismissedReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        // With no extras nothing is sent; a missing key falls back to 0.
        intent.extras?.let {
            val notificationId =
                it.getInt("notification_id", 0)
            val notificationActionId =
                it.getInt("notification_action_id", 0)
            notificationListner(notificationId, notificationActionId)

        }
    }
    fun notificationListner(notiId:Int?,notificationActionId: Int){
        val notificationListnerModel: NotificationListnerModel = NotificationListnerModel(notiId,notificationActionId, "Android")
        ApiService.create()
            .notificationlistner(notificationListnerModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
            }, {

            })
    }
}
