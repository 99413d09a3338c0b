/*
 * Uploads a PNG for student 201 directly through ApiService, then opens StudentProfileActivity
 * with the URL the stub server stored. It checks that name and school come from the extras, that
 * the placeholder is hidden, and that Glide loads that URL. Opened again with a null photo, the
 * placeholder must show instead.
 */
package android.calltech.com.account

import android.calltech.com.R
import android.calltech.com.activities.profile.StudentProfileActivity
import android.calltech.com.helper.FileHelper
import android.calltech.com.network.ApiService
import android.calltech.com.signIn
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import calltech.stub.StubApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StudentProfileActivityTest {
    private lateinit var server: StubApiServer

    @Before
    fun signedIn() {
        server = StubApiServer.start()
        signIn()
    }

    /**
     * Passes the photo extra exactly as given, including null, which selects the placeholder path.
     */
    private fun open(photo: String?) = Robolectric.buildActivity(StudentProfileActivity::class.java,
        Intent().putExtra("student_unique_id", "STU-201").putExtra("student_profile_image", photo)
            .putExtra("school_name", "Al Noor International School").putExtra("student_name", "Adam")).setup().get()

    @Test
    fun nameSchoolAndPhotoOrThePlaceholder() {
        // The file lives in the app's cache directory so FileHelper can build a multipart body
        // from it.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "adam.png").apply { writeBytes(PNG) }
        val helper = FileHelper()
        // blockingFirst waits for the upload's first emission, so the server holds the photo
        // before photoOf reads it for student 201.
        ApiService.create().UploadKidsPicture(helper.createPart(file, helper.createRequestBody(file)), 101, 201).blockingFirst()

        val url = server.photoOf(201)!!
        val activity = open(url)
        assertEquals("Adam", activity.findViewById<TextView>(R.id.txtName).text.toString())
        assertEquals("Al Noor International School", activity.findViewById<TextView>(R.id.txtSchoolName).text.toString())
        // With a URL present, the placeholder view is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imgProfilePlaceholder).visibility)
        val photo = activity.findViewById<ImageView>(R.id.imgProfilePicture)
        // glideLoaded's result names the loaded model, so containing the URL shows that this photo
        // reached the image view.
        assertTrue(glideLoaded(photo).contains(url))

        assertEquals(View.VISIBLE, open(null).findViewById<View>(R.id.imgProfilePlaceholder).visibility)
    }
}
