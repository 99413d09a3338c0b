/*
 * Lists schools from the server and lets the user toggle which ones are theirs. Every onResume
 * reloads the list and builds a new adapter whose updateSchool callback calls
 * InsertUpdateUsersToSchool. That method flips is_selected, adds the stored user id and sends the
 * school. On success it reloads the whole list, so the screen shows the server's state. Both calls
 * show the progress overlay while they run and hide it on either outcome.
 */
package android.calltech.com.activities.school

import android.calltech.com.R
import android.calltech.com.adapter.ManageSchoolAdapter
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityManageSchoolBinding
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.School
import android.calltech.com.utilities.Constants
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ManageSchoolActivity : BaseActivity() {

    private lateinit var binding: ActivityManageSchoolBinding
    /**
     * Each fetch response replaces this list, and the toggle method reads it to count the current
     * selections.
     */
    var schools:ArrayList<School> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageSchoolBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolBarBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Closes the screen and swaps the default exit transition for the nothing and bottom_down
     * animations.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)

    }

    /**
     * Fetching here rather than in onCreate refreshes the list each time the screen comes back to
     * the foreground.
     */
    override fun onResume() {
        super.onResume()
        GetUserToSchool()
    }

    private fun GetUserToSchool() {
        try {
            binding.rlProgressBar.visibility = View.VISIBLE
            // The request carries a freshly constructed School with no fields set by this code.
            disposable = apiServe.GetUsersToSchool(School())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        schools.clear()
                        // The field now points at the response list itself, so the clear above
                        // only emptied the previous list.
                        schools = response
                        binding.rlProgressBar.visibility = View.GONE
                        binding.rvSchoolsList.layoutManager = LinearLayoutManager(AppDelegate.instance, LinearLayoutManager.VERTICAL, false)
                        binding.rvSchoolsList.setHasFixedSize(true)
                        // Each fetch builds a new adapter bound to the current list and routes
                        // taps to the toggle method.
                        binding.rvSchoolsList.adapter = ManageSchoolAdapter(schools, object : ManageSchoolAdapter.SchoolInterface {
                            override fun updateSchool(school: School) {
                                InsertUpdateUsersToSchool(school)
                            }
                        })
                        binding.rvSchoolsList.adapter?.notifyDataSetChanged()
                    },
                    {
                        throwable -> binding.rlProgressBar.visibility = View.GONE
                        showMessage(getString(R.string.common_error), getString(R.string.error))
                    }
                )
        } catch (e: Exception) { }
    }


    /**
     * Example: if A is selected and B is not, tapping A returns early, while tapping B sets it to
     * 1 and saves.
     */
    fun InsertUpdateUsersToSchool(school: School?) {
        try {
            // The last selected school cannot be deselected
            val filter = schools.filter { s -> s.is_selected==1 }
            if(filter.size==1){
                if(school!!.is_selected==1){
                    return
                }
            }


            if(school!!.is_selected!=1){
                school.is_selected = 1
            }else{
                school.is_selected = 0
            }

                binding.rlProgressBar.visibility = View.VISIBLE
            school.user_unique_id = AppDelegate.instance.getStringFromPref(Constants.userUniqueId)
            disposable = apiServe.InsertUpdateUsersToSchool(school)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        binding.rlProgressBar.visibility = View.GONE
                        // Reloading replaces the list and adapter, so the saved state comes from
                        // the server rather than from the local toggle.
                        GetUserToSchool()
                    },
                    { throwable -> binding.rlProgressBar.visibility = View.GONE
                        // Not saved: the toggle is undone
                        school.is_selected = if (school.is_selected == 1) 0 else 1
                        showMessage(getString(R.string.common_error), getString(R.string.error))
                    }
                )
        } catch (e: Exception) {}
    }
}
