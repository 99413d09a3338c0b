/*
 * Shows a student's profile picture and lets the user replace it with a cropped, compressed photo
 * or delete it through the API. onCreate reads the image URL and student identifiers from the
 * launching intent, then shows either the remote image or a placeholder and toggles the delete
 * button to match. Tapping edit first checks permissions; when some are missing, the permission
 * callback opens the picker instead. The picker's result reaches onActivityResult, which starts
 * the upload. Upload and delete both run on the io scheduler, observe on the main thread, hide the
 * loader when done and store their subscription in disposable.
 */
package android.calltech.com.activities.profile

import android.Manifest
import android.app.Activity
import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityProfilePicBinding
import android.calltech.com.helper.FileHelper
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.DeletePicture
import android.calltech.com.utilities.Constants
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.dhaval2404.imagepicker.ImagePicker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProfilePicActivity : BaseActivity(),View.OnClickListener {

    private lateinit var binding: ActivityProfilePicBinding
    lateinit var animationView : LottieAnimationView
    /**
     * Stays null unless the extras carry a non-empty "imageUrl"; null is what selects the
     * placeholder branch in onCreate.
     */
    var imageUrl : String? = null
    /**
     * Sent as the third argument of UploadKidsPicture.
     */
    var selectedStudentId = 0
    /**
     * Identifies the picture in the DeletePicture request and must be non-null by the time
     * deletion is confirmed.
     */
    var selectedStudentUniqueId: String? = null
    /**
     * Substituted for {{StudentName}} in the delete confirmation text.
     */
    var studentName: String? = ""


    override fun onClick(v: View?) {
        when(v!!.id){
            R.id.txtEdit -> {
                // True only when all three permissions are already granted; otherwise the picker
                // opens later from onRequestPermissionsResult.
                val result =  requestPermissions()
                if(result) {
                    selectImage(this)
                }
            }

            R.id.txtBack -> {
               finish()
            }
            R.id.imgDelete -> {
                showRemoveImageAlertMessage()
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfilePicBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.txtEdit.setOnClickListener(this)
        binding.txtBack.setOnClickListener(this)
        binding.imgDelete.setOnClickListener(this)


        val extras = intent.extras
        if (extras != null) {
            // An empty string is treated like a missing key, so imageUrl stays null and the
            // placeholder is shown.
            if(!extras.getString("imageUrl").isNullOrEmpty()){
                imageUrl = extras.getString("imageUrl")
            }
            selectedStudentId = extras.getInt("selectedStudentId")
            selectedStudentUniqueId = extras.getString("selectedStudentUniqueId")
            studentName = extras.getString("selectedStudentName")
        }

        // The delete button is visible only when there is an image to remove.
        if(imageUrl != null){
            Glide.with(this).load(imageUrl!!.trim()).apply(RequestOptions().fitCenter()).into(binding.imgPic)
            binding.imgDelete.visibility = View.VISIBLE
        }else{
            Glide.with(this).load(R.drawable.user_profile).apply(RequestOptions().fitCenter()).into(binding.imgPic)
            binding.imgDelete.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied permission aborts. With an empty grantResults array the loop does not
        // run, so the picker still opens.
        for (grantResult in grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                return

            }
        }
        selectImage(this@ProfilePicActivity)
    }


    private fun selectImage(context: Context) {
        // Crops the image, compresses it with a limit of 1024 and caps it at 1080x1080. The
        // library returns its result to this activity's onActivityResult.
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK reaches the upload; cancellation and any other code do nothing.
        if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == Activity.RESULT_OK) {
                val uri: Uri = data?.data!!
                // When the Uri has no path, nothing is uploaded and the loader is never shown.
                uri.path?.let { showLoader()
                    UploadKidsprofile(it)
                } ?: return

            }
        }
    }

    /**
     * Adds each of write, read and camera that is not yet granted, then requests them together
     * under PERMISSIONS_REQUEST_CODE. For example, if only camera is missing, the array holds just
     * CAMERA and the method returns false.
     */
    fun requestPermissions(): Boolean {

        val writePermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val readPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val cameraPermissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
        val permissions = mutableListOf<String>()


        if (writePermissionCheck != PackageManager.PERMISSION_GRANTED) permissions.add(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (readPermissionCheck != PackageManager.PERMISSION_GRANTED) permissions.add(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (cameraPermissionCheck != PackageManager.PERMISSION_GRANTED) permissions.add(
            Manifest.permission.CAMERA
        )



        if (permissions.isNotEmpty()) {
            requestPermissions(permissions.toTypedArray(), PERMISSIONS_REQUEST_CODE)
            return false
        }
        return true
    }


    private fun UploadKidsprofile(filePath: String) {
        // Read from the USER_ID preference and sent as the second argument of the upload call.
        val studentId = AppDelegate.getInstance().getIntFromPref(Constants.USER_ID)
        val helper = FileHelper()
        // A File is built from the picker path, then renamed, and the renamed file is asserted
        // non-null before the request body and multipart part are built from it.
        val createdFile = helper.createFile(filePath)
        val file = renameFile(createdFile)!!
        val body = helper.createRequestBody(file)
        val part = helper.createPart(file, body)

        val result = apiServe
            .UploadKidsPicture(part, studentId,selectedStudentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { file.delete() }

        disposable = (result.subscribe({ result ->
            hideLoader()
            // The loader is hidden first, so it is cleared even when the activity is closing and
            // no further UI is touched.
            if (isFinishing) return@subscribe
            // Code -1 is checked before status and always shows the already-linked message.
            if (result.code == -1) {
                val message = resources.getString(R.string.userIdentityorMobileAlreadyLinked)
                val error = resources.getString(R.string.error)
                showMessage(message, error)
                return@subscribe
            }
            if (result.status) {
                file.deleteOnExit()
                // On success, message carries the new image URL, which is loaded with center crop;
                // the delete button is then shown.
                Glide.with(this).load(result.message.trim()).apply(RequestOptions().fitCenter().centerCrop()).into(binding.imgPic)
                binding.imgDelete.visibility = View.VISIBLE
            } else {
                val message = resources.getString(R.string.failTpUpload)
                val error = resources.getString(R.string.error)
                showMessage(message, error)
            }

        },
            {
                // Transport or parsing errors hide the loader and show the same upload-failure
                // message.
                hideLoader()
                showMessage(resources.getString(R.string.failTpUpload), resources.getString(R.string.error))
            }))
    }

    private fun showLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding.progressBar.visibility = View.GONE
    }

    private fun showRemoveImageAlertMessage() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.delete_student_picture_msg_title))
        builder.setMessage(resources.getString(R.string.delete_student_picture_msg_body).replace("{{StudentName}}",studentName!!))
        val positiveText: String = getString(R.string.confirm_Call)
        val negativeText: String = getString(R.string.cancel_Call)
        // Only the positive button deletes; the negative button just dismisses.
        builder.setPositiveButton(positiveText,
            (DialogInterface.OnClickListener { _, _ ->
                deleteProfilePic()
            }))
        builder.setNegativeButton(negativeText,
            (DialogInterface.OnClickListener { _, _ ->
            }))

        val dialog = builder.create()
        // The dialog is skipped while the activity is finishing.
        if (!isFinishing)dialog.show()
    }

    private fun deleteProfilePic() {
        // The second argument is always 0 here.
        val picture = DeletePicture(selectedStudentUniqueId!!,0)
        showLoader()
        val result =  apiServe.DeleteProfilePic(picture)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        // Any successful response resets the view to the placeholder and hides the delete button,
        // matching onCreate's no-image branch; the response itself is not inspected.
        disposable = (result.subscribe({

            Glide.with(this).load(R.drawable.user_profile).apply(RequestOptions().fitCenter()).into(binding.imgPic)
            binding.imgDelete.visibility = View.GONE
            hideLoader()
        },{
            hideLoader()
            showMessage(getString(R.string.common_error), getString(R.string.error))
        })) }



}
