package android.calltech.com.account

import android.calltech.com.LoginActivity
import android.calltech.com.model.DataLogin
import android.calltech.com.model.Login
import android.calltech.com.network.ApiService
import android.provider.Settings
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric

/** A login call to the stub server, as LoginActivity makes it. */
fun loginCall(email: String, password: String): Login =
    ApiService.create().login(DataLogin(0, email, null, password, null, "AndroidS", null, null, null, false, "device-1", false))
        .blockingFirst()

/** Signs in as LoginActivity does: a real login call, its answer stored by LoginActivity.fillData. */
fun signIn(email: String = "mona.haddad@alnoor.example", password: String = "Pickup2026") {
    // A device always has its ANDROID_ID (Constants.getUniqueId); Robolectric's has none.
    Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
        Settings.Secure.ANDROID_ID, "device-1")
    Robolectric.buildActivity(LoginActivity::class.java).create().get().fillData(loginCall(email, password))
}

/**
 * Lets frames pass (Glide sizes its target at a frame) until Glide has finished loading into the view; the
 * loaded request's description, which names its model (the URL). Bounded by frames: Robolectric's clock is fake.
 */
fun glideLoaded(view: android.widget.ImageView, frames: Int = 500): String {
    repeat(frames) {
        val request = com.bumptech.glide.request.target.DrawableImageViewTarget(view).request
        if (request != null && request.isComplete) return request.toString()
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        Thread.sleep(10)
    }
    throw AssertionError("Glide loaded nothing into the view")
}
