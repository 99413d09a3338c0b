package android.calltech.com.main

import android.app.Notification
import android.app.NotificationManager
import android.calltech.com.activities.signin.SplashActivity
import android.calltech.com.firebase.MyFirebaseMessagingService
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.calltech.com.waitUntil
import android.content.Context
import android.content.Intent
import calltech.stub.MainScreenApi
import calltech.stub.StubApiServer
import com.google.gson.JsonObject
import io.intercom.android.sdk.Intercom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNoticesTest {
    private lateinit var server: StubApiServer

    @Before
    fun startServer() {
        server = StubApiServer.start()
    }

    private val context: Context get() = RuntimeEnvironment.getApplication()

    private fun notifications() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** Delivers an FCM intent to the app's messaging service, as Play services starts it. */
    private fun deliver(intent: Intent) {
        Robolectric.buildService(MyFirebaseMessagingService::class.java, intent).create().startCommand(0, 1).destroy()
    }

    private fun pushOf(notiId: Int) = Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("from", "1234567890")
        .putExtra("google.message_id", "0:$notiId")
        .putExtra("aps", MainScreenApi.pushPayload(server, notiId))

    private fun notice(id: Int): JsonObject = server.edit { StubApiServer.find(array("push_notices"), "noti_id", id)!!.deepCopy() }

    @Test
    fun noticeIsShownOnlyWhenSignedInAndItsShowingAndDismissalAreReported() {
        // signed out: nothing is shown
        deliver(pushOf(501))
        assertTrue(notifications().isEmpty())

        signInThroughLogin()

        // Intercom's own pushes go to Intercom, not to the tray
        deliver(Intent("com.google.firebase.MESSAGING_EVENT").putExtra("receiver", "intercom_sdk").putExtra("message", "Hi"))
        assertTrue(notifications().isEmpty())
        assertEquals("Hi", Intercom.client().receivedPushes.last()["message"])

        // a new token goes to the server for the signed-in user, and is kept as sent only once the server has it
        val newToken = Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fresh-token-1")
        val base = Constants.baseUrl
        try {
            System.setProperty("calltech.baseUrl", "http://127.0.0.1:1/api/") // no network
            deliver(newToken)
        } finally {
            System.setProperty("calltech.baseUrl", base)
        }
        assertNotEquals("fresh-token-1", AppDelegate.getInstance().getStringFromPref(Constants.PUSH_TOKEN))
        deliver(newToken)
        waitUntil("new token on the server") { server.edit { StubApiServer.str(user(101), "push_token") } == "fresh-token-1" }
        waitUntil("new token kept") { AppDelegate.getInstance().getStringFromPref(Constants.PUSH_TOKEN) == "fresh-token-1" }

        // the notice is shown and reported shown
        deliver(pushOf(501))
        val shown = notifications()
        assertEquals(1, shown.size)
        val n = shown[0]
        assertEquals("Pick-up started", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Afternoon pick-up has started at the main gate.", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Constants.channelId, n.channelId)
        waitUntil("shown reported") { StubApiServer.bool(notice(501), "shown") }
        assertFalse(StubApiServer.bool(notice(501), "dismissed"))

        // tapping it opens the app from its launcher with the notice's id
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals(501, open.getIntExtra("notification_id", 0))
        deliver(pushOf(502)) // each notice opens with its own id
        assertEquals(listOf(501, 502), notifications().map { shadowOf(it.contentIntent).savedIntent.getIntExtra("notification_id", 0) }.sorted())

        // swiping it away reaches NotificationDismissedReceiver, which reports the dismissal
        n.deleteIntent.send()
        waitUntil("dismissal reported") { StubApiServer.bool(notice(501), "dismissed") }
        assertEquals(listOf(1, -1), notice(501).getAsJsonArray("actions").map { it.asJsonObject["notification_action"].asInt })
    }
}
