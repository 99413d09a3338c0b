/*
 * Drives ProfilePicActivity under Robolectric against a StubApiServer that is started fresh and
 * signed into before each test. A test opens the activity with a student's intent extras and taps
 * Edit. The permission answer is delivered by hand, and a PNG file is fed back as the picker's
 * result. The test then checks three things: the stub server's photo record for that student, the
 * delete icon's visibility, and what Glide loaded. The picker request must be taken from the
 * shadow's started-for-result queue before picked() replies to it, because receiveResult finds the
 * request by that intent.
 */
package android.calltech.com.account

import android.Manifest
import android.app.Activity
import android.calltech.com.R
import android.calltech.com.activities.profile.ProfilePicActivity
import android.calltech.com.latestDialogMessage
import android.calltech.com.signIn
import android.calltech.com.waitUntil
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import calltech.stub.StubApiServer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileNotFoundException
import java.net.URL
import java.util.Base64

/** A 2x2 PNG, the image the picker hands back. */
val PNG: ByteArray = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAIAAAACCAIAAAD91JpzAAAAEUlEQVR4nGP4z8AARAxg8j8AG/ID/fPnS7EAAAAASUVORK5CYII=")

/** The photo URL the stub server holds for the student, or null. */
fun StubApiServer.photoOf(studentId: Int): String? =
    array("students").map { it.asJsonObject }.first { it["student_id"].asInt == studentId }
        .get("student_profile_image").takeIf { !it.isJsonNull }?.asString

@RunWith(RobolectricTestRunner::class)
class ProfilePicActivityTest {
    /**
     * Kept so tests can read the stored photo URL back through photoOf.
     */
    private lateinit var server: StubApiServer

    @Before
    fun signedIn() {
        server = StubApiServer.start()
        signIn()
    }

    /**
     * Builds and fully sets up the activity from an intent carrying the image URL, the numeric
     * student id, a unique id formed as "STU-" plus that id, and a name. For example, open(214, …)
     * sends "STU-214". imageUrl defaults to null, which is the no-photo case.
     */
    private fun open(studentId: Int, name: String, imageUrl: String? = null) = Robolectric.buildActivity(ProfilePicActivity::class.java,
        Intent().putExtra("imageUrl", imageUrl).putExtra("selectedStudentId", studentId)
            .putExtra("selectedStudentUniqueId", "STU-$studentId").putExtra("selectedStudentName", name)).setup().get()

    /**
     * Returns the visibility code, so tests compare it with View.GONE or View.VISIBLE.
     */
    private fun ProfilePicActivity.deleteIcon() = findViewById<View>(R.id.imgDelete).visibility

    /** Edit, with the permissions already granted: the picker's request. */
    private fun ProfilePicActivity.pick(): Intent {
        // Assumes the three permissions were granted beforehand, so the click goes straight to the
        // picker. If nothing was started, reading .intent on the null result throws.
        findViewById<View>(R.id.txtEdit).performClick()
        return shadowOf(this).nextStartedActivityForResult.intent
    }

    private fun ProfilePicActivity.picked(request: Intent) {
        // Rewrites the same cache file on every call, so the result Uri always points at a
        // readable copy of the PNG bytes.
        val file = File(cacheDir, "cropped.png").apply { writeBytes(PNG) }
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun pickUploadShowAndDeleteThePhoto() {
        val activity = open(201, "Adam")
        // With no imageUrl, neither the delete icon nor the spinner shows before anything is
        // picked.
        assertEquals(View.GONE, activity.deleteIcon())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressBar).visibility)

        activity.findViewById<View>(R.id.txtEdit).performClick()
        // The first Edit tap must ask for exactly storage write, storage read and camera;
        // comparing as sets ignores their order.
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(setOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA), asked.requestedPermissions.toSet())
        // Robolectric does not answer requestPermissions itself, so the grant is recorded and then
        // the result callback is invoked directly with all entries granted.
        shadowOf(activity.application).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Once permissions are granted, the activity starts a GET_CONTENT request for any image
        // type.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, request.action)
        assertEquals("image/*", request.type)

        activity.picked(request)
        // The upload runs asynchronously, and the delete icon turning visible marks its
        // completion.
        waitUntil("uploaded") { activity.deleteIcon() == View.VISIBLE }
        // The server now holds a URL for student 201, and its bytes must equal the uploaded PNG
        // exactly.
        val url = server.photoOf(201)!!
        assertArrayEquals(PNG, URL(url).readBytes())
        val pic = activity.findViewById<ImageView>(R.id.imgPic)
        // glideLoaded returns the completed request's description, which names its model, so
        // containing the URL shows the view loaded this photo.
        assertTrue(glideLoaded(pic).contains(url))

        activity.findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the positive-button click posted to the main looper before waiting on the
        // delete.
        shadowOf(Looper.getMainLooper()).idle()
        waitUntil("deleted") { activity.deleteIcon() == View.GONE }
        assertNull(server.photoOf(201))
        // The old URL must no longer serve the file; HttpURLConnection reports a missing resource
        // as FileNotFoundException.
        assertTrue(runCatching { URL(url).readBytes() }.exceptionOrNull() is FileNotFoundException)
    }

    @Test
    fun aDeniedPermissionIsNotAskedForAgainAtOnce() {
        val activity = open(201, "Adam")
        activity.findViewById<View>(R.id.txtEdit).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // The same request object still being the last one shows that a denial did not trigger a
        // new request straight away.
        assertSame(asked, shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun anExistingPhotoOffersDeleteAndARefusedUploadSaysSo() {
        // A non-null imageUrl alone is enough for the delete icon to show at once.
        assertEquals(View.VISIBLE, open(202, "Lina", "http://127.0.0.1/photo.png").deleteIcon())

        // Granting up front lets pick() skip the permission step and go straight to the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val activity = open(214, "Salma")
        activity.picked(activity.pick())
        waitUntil("refusal") { latestDialogMessage() != null }
        // Student 214's upload is refused by the stub server, and the refusal must surface as this
        // message, with no delete icon and no stored photo.
        assertEquals(activity.getString(R.string.userIdentityorMobileAlreadyLinked), latestDialogMessage())
        assertEquals(View.GONE, activity.deleteIcon())
        assertNull(server.photoOf(214))
    }
}
