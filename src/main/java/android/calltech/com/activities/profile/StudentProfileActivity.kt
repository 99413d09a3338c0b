/*
 * Displays one student's profile from intent extras in a full-screen window: the name, the school
 * name, and a photo loaded with Glide or a placeholder when there is no image. Both the back view
 * and system back close it with a slide animation.
 */
package android.calltech.com.activities.profile

import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityProfileStudentBinding
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager

import com.bumptech.glide.Glide

class StudentProfileActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityProfileStudentBinding
    var studentUniqueId: String? = null
    var studentName: String? = null
    var studentProfileImage: String? = null
    var schoolName: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, so it and the fullscreen flags
        // precede the inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding =
            ActivityProfileStudentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener(this)
        val bundle = intent.extras

        // Fields are filled only when student_unique_id is present; otherwise the layout keeps its
        // defaults.
        if (bundle != null && bundle.getString("student_unique_id") != null) {
            studentUniqueId = bundle.getString("student_unique_id")
            studentName = bundle.getString("student_name")
            schoolName = bundle.getString("school_name")
            studentProfileImage = bundle.getString("student_profile_image")
            // A non-empty image string goes to Glide; a null or empty one shows the placeholder
            // instead.
            if (studentProfileImage.isNullOrEmpty().not()) {
                Glide.with(this).load(studentProfileImage!!).into(binding.imgProfilePicture)
            } else {
                binding.imgProfilePlaceholder.visibility = View.VISIBLE
            }
            binding.txtName.text = studentName
            binding.txtSchoolName.text = schoolName

        }

    }


    override fun onClick(v: View) {
        when (v.id) {

            R.id.back -> {
                onBackPressed()
            }


        }
    }

    /**
     * The back view's click also ends here, so both exits use the slide_in_right/slide_out_left
     * pair.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.slide_out_left
        )
    }
}
