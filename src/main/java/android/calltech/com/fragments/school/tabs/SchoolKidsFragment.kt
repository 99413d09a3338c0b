/*
 * Shows a school's students in a paged list, fetched ten at a time in descending order and
 * filtered by search text and by the selected level/grade pairs. reLoad resets the paging state
 * and calls fetchStudents, and showStudentList appends each reply to the list. A scroll listener
 * asks for the next page when the list can scroll no further down, and loadMore stops paging once
 * a page returns fewer than ten rows. Row actions open the chart, profile, tracking and picture
 * screens, confirm attendance marking, or send a pickup call that shows a looping animation until
 * the reply arrives. NFC scans either look up the card among the loaded students or link it to
 * studentId, with a forced retry after the user confirms, and level chips edit selectedLevels
 * before refetching.
 */
package android.calltech.com.fragments.school.tabs

import android.app.Dialog
import android.calltech.com.R
import android.calltech.com.activities.bus.TrackKidActivity
import android.calltech.com.activities.chart.ChartActivity
import android.calltech.com.activities.profile.ProfilePicActivity
import android.calltech.com.activities.profile.StudentProfileActivity
import android.calltech.com.activities.school.LevelsNGradesActivity
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.adapter.HomeLevelsAdapter
import android.calltech.com.adapter.school.SchoolStudentAdapter
import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentSchoolKidsBinding
import android.calltech.com.helper.EventsListners
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.DataStudent
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.model.Pagination
import android.calltech.com.model.SchoolId
import android.calltech.com.model.StudentCall
import android.calltech.com.model.TrackStudentRequest
import android.calltech.com.utilities.Constants
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.realm.Realm

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Paging counters, the filter, the NFC mode and the shared dialog are mutable fields read by API
 * callbacks, the scroll listener and click handlers. Every request observes on
 * AndroidSchedulers.mainThread, so all of them run on the main thread.
 */
class SchoolKidsFragment :BaseFragment(){
    /**
     * Zero-based page index sent in Pagination. reLoad and level selection reset it to 0, and only
     * the scroll listener raises it by one.
     */
    var pageNumber = 0
    /**
     * Set to false once a page returns fewer than 10 students. fetchStudents returns early while
     * it is false, so paging stays stopped until a reset sets it back to true.
     */
    var loadMore: Boolean = true
    /**
     * Built once, by the first showStudentList call that finds no adapter. Later pages and reloads
     * only change studentList, which this adapter holds.
     */
    var adapter: SchoolStudentAdapter? = null
    /**
     * Target student that assignCard sends along with the scanned card id.
     */
    var studentId = 0
    /**
     * Search text sent as the first Pagination argument. The search close listener resets it to
     * empty and reloads.
     */
    var filter = ""
    /**
     * Main-thread handler that drives the repeating gate check. onDestroyView clears all of its
     * pending callbacks.
     */
    var handler= Handler()

    private var binding: FragmentSchoolKidsBinding?=null
    var homeLevelsAdapter: HomeLevelsAdapter?=null

    lateinit var studentData:DataStudent
    lateinit var mBottomSheetDialog: BottomSheetDialog

    /**
     * Default Realm instance, opened when the fragment is constructed and closed in onDestroy.
     */
    var realm: Realm? = Realm.getDefaultInstance()
    /**
     * The same list object is given to SchoolStudentAdapter, so clearing or appending here changes
     * the rows once the adapter is notified.
     */
    var studentList= arrayListOf<DataStudent>()

    /**
     * NFCListner reads this flag. hideNFCAnimate sets it back to true after a linking scan.
     */
    var readOnly=true /*if read only it will show data else the nfc card will be assigned to current selected student*/
    /**
     * Guards loadBanner, so repeated advertisement replies add at most one AdView. hideBanner
     * clears it.
     */
    var bannerAdActive = false
    /**
     * Level, grade and section entries sent as a filter in Pagination and passed as JSON to
     * LevelsNGradesActivity. The filterLevelsSections event replaces them, and level chip clicks
     * edit them.
     */
    var  selectedLevels=arrayListOf<LevelsNGrade>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding= FragmentSchoolKidsBinding.inflate(layoutInflater,container,false)

        // The ad request starts before the view is returned. Its callback checks isAdded before it
        // touches the banner container.
        ShowAdvertisements()
        (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.kids))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Re-posts itself every 10000 ms to ask the host activity whether the gates are connected.
        // It stops rescheduling once the fragment has no activity, and onDestroyView removes any
        // pending post.
        val gatesCheck: Runnable = object : Runnable {
            override fun run() {
                if(activity!=null){
                    (activity as SchoolMainActivity).apply {
                        isGatesConnected()
                    }
                    handler.postDelayed(this, 10000)
                }
            }
        }
        // The first check runs right away on this thread, and the handler schedules the later
        // ones.
        gatesCheck.run()

        // animationView is lateinit, so it must be set here before any call, NFC or card reply
        // touches it. showLoader binds the same view again.
        animationView = requireView().findViewById<View>(R.id.animation_view) as LottieAnimationView

        binding!!.rvStudentList.layoutManager= LinearLayoutManager(AppDelegate.getInstance(), LinearLayoutManager.VERTICAL, false)
        binding!!.rvStudentList.hasFixedSize()

        // This local handler is handed, together with this fragment, to StudentSearchListener. It
        // is separate from the field used by the gate check.
        var handler = Handler()
        binding!!.studentSearchView.setOnQueryTextListener(StudentSearchListener(handler, this))

        // Clears the filter and refetches from page 0. Returning false lets the search view run
        // its default close behaviour as well.
        binding!!.studentSearchView.setOnCloseListener {
            filter=""
            reLoad()
            false
        }

        // Loads the level chips, which showLevelList draws from the reply.
        GetMyUserLevelsANDGrades()

        (activity as SchoolMainActivity).binding.appBarDrawer.toolbarFilterIcon.setOnClickListener {
            // The current selection goes to the filter screen as JSON under the SelectedLevels
            // key. A new selection reaches this fragment through the filterLevelsSections observer
            // below.
            val intent1 = Intent(requireActivity(), LevelsNGradesActivity::class.java)
            intent1.putExtra("SelectedLevels", Gson().toJson(selectedLevels))
            startActivity(intent1)
            requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.stay)
        }


        // Replaces the whole selection with copies that keep only level, grade and section. It
        // then refetches students from page 0 and rebuilds the level chips.
        EventsListners.filterLevelsSections.observe(viewLifecycleOwner){
            selectedLevels.clear()
            it.forEach {selected->
                selectedLevels.add(LevelsNGrade(level_id = selected.level_id, grade_id =selected.grade_id, section = selected.section))
            }
            reLoad()
            GetMyUserLevelsANDGrades()
        }

        // Any emission, whatever its value, restarts the list from page 0.
        EventsListners.reloadKidsList.observe(viewLifecycleOwner){
            reLoad()
        }
    }

    /**
     * Each resume restarts paging and requests permissions again, so returning from another screen
     * shows fresh rows.
     */
    override fun onResume() {
        super.onResume()
        reLoad()
        getMyPermissions()
    }

    /**
     * Hiding and showing a fragment through a transaction does not call onResume, so the list is
     * reloaded here when the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            reLoad()
        }
    }

    /**
     * Removes the pending gate check before the view goes away. The Runnable also stops on its own
     * once activity is null.
     */
    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        realm?.close()
        super.onDestroy()
    }

    /**
     * The order matters: the list is emptied and the adapter notified before the fetch starts, so
     * no stale rows are shown against an empty list. The notify is skipped while RecyclerView is
     * computing a layout, because RecyclerView throws if data changes are reported during a layout
     * pass.
     */
    internal fun reLoad() {
        loadMore=true
        pageNumber = 0
        studentList.clear()

        if (binding?.rvStudentList != null) {
            if (!binding!!.rvStudentList.isComputingLayout) {
                binding!!.rvStudentList.adapter?.notifyDataSetChanged()
            }
        }
        fetchStudents()
    }

    private fun fetchStudents() {
        // The spinner shows only when the list is empty, which means the first page is loading.
        // For later pages it is hidden.
        if (studentList.size==0){
            binding!!.progressBar.visibility=View.VISIBLE
        }else{
            binding!!.progressBar.visibility=View.GONE
        }
        // The spinner is set before this check, so with loadMore false the spinner keeps the state
        // chosen for the current list size.
        if (!loadMore) return
        // Pagination carries the filter text, the fixed 3 passed unchanged, the page index, the
        // page size 10, DESC and the selected levels.
        disposable = apiServe.GetSchoolStudentsForSchoolAppV2(
                Pagination(filter,3,pageNumber,10,"DESC",selectedLevels)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    run {
                        // Log what's received
                        val size = it.size
                        val statuses = it.map { s -> s.attendance_status }
                        Log.d("AttendanceStatus", "received $size; statuses=$statuses")
                        // Fragment may be detached while response is in-flight; guard context-dependent work
                        if (isAdded) {
                            // A full page of 10 means another page may follow. For example, 10
                            // rows keep paging on, while 7 rows stop it.
                            loadMore = it.size >= 10
                            binding!!.progressBar.visibility = View.GONE
                            showStudentList(it)
                        }
                    }
                },{
                    // An error only hides the spinner. loadMore and pageNumber keep their current
                    // values.
                    binding!!.progressBar.visibility=View.GONE
                })
    }

    //Displaying Advertisements
    private fun ShowAdvertisements() {
        // The school id comes from preferences. The reply's status decides whether the banner is
        // shown or hidden, and Is_Subscribed is written with the opposite value of that status.
        val schoolId = AppDelegate.getInstance().getIntFromPref(Constants.SCHOOL_ID)
        disposable = apiServe.ShowAdvertisements(SchoolId(schoolId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Banner work needs the activity and the binding, so a reply that arrives
                    // after the fragment is detached is dropped.
                    if (isAdded) {
                        if (it.status) {
                            loadBanner()
                            AppDelegate.getInstance().addBoolToPref(Constants.Is_Subscribed, false)
                        } else {
                            hideBanner()
                            AppDelegate.getInstance().addBoolToPref(Constants.Is_Subscribed, true)
                        }
                    }
                },{
                    // An error only hides the Lottie view and leaves the banner container as it
                    // was.
                    animationView.visibility= View.GONE
                })
    }

    /**
     * Called once for each fetched page. The first call builds the adapter and the scroll
     * listener, and every later call appends rows.
     */
    private fun showStudentList(result: ArrayList<DataStudent>) {

        // The empty message shows only when page 0 is empty. An empty later page just ends paging.
        if (result.isEmpty() && pageNumber==0){
            binding!!.txtNoKids.visibility=View.VISIBLE
        }else{
            binding!!.txtNoKids.visibility=View.GONE
        }

        // The same 10-row rule as loadMore, passed to the adapter as hasMoreData.
        val hasMoreData = result.size >= 10

        // Both conditions are needed. After reLoad the list is empty again but the adapter still
        // exists, so the else branch reuses that adapter instead of adding a second scroll
        // listener.
        if (studentList.isEmpty() && adapter==null){
            studentList.addAll(result)

            val layoutManager = binding!!.rvStudentList.layoutManager as LinearLayoutManager
            binding!!.rvStudentList.addOnScrollListener(object: RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only downward scrolls count. When the list cannot scroll further down and
                    // more data may exist, the next page is requested. For example, after page 0
                    // returns 10 rows, reaching the end sets pageNumber to 1 and fetches page 1.
                    if (dy > 0) {
                        if (!recyclerView.canScrollVertically(1) && loadMore) {
                            pageNumber++
                            Log.i("showStudentList", "rvStudentList $pageNumber")
                            fetchStudents()
                        }
                    }
                }
            })

            binding!!.rvStudentList.layoutManager=layoutManager
            binding!!.rvStudentList.hasFixedSize()

            // Row callbacks, each of which acts on the student that was tapped.
            adapter= SchoolStudentAdapter(studentList, object: SchoolStudentAdapter.studentInterface{
                // Tapping the card opens a confirmation before attendance is marked.
                override fun studentCard(student: DataStudent) {
                    MarkAttendance(student)
                }

                override fun studentGraph(student: DataStudent) {
                    val intent = Intent(context, ChartActivity::class.java)
                    intent.putExtra("studentId", student.student_id)
                    startActivity(intent)
                }

                // The profile screen gets the ids and display fields as extras. The custom
                // transition needs the activity to be non-null.
                override fun lnStudent(student: DataStudent) {
                    val intent = Intent(context, StudentProfileActivity::class.java)
                    intent.putExtra("student_unique_id", student.student_unique_id)
                    intent.putExtra("student_profile_image", student.student_profile_image)
                    intent.putExtra("school_name", student.school_name)
                    intent.putExtra("student_name", student.student_name)
                    startActivity(intent)
                    activity!!.overridePendingTransition(R.anim.enter, R.anim.exit)
                }

                // A new sheet replaces mBottomSheetDialog on every tap. The btnYES button starts
                // the call, and btnProceed only hides the sheet.
                override fun studentCall(student: DataStudent) {
                    mBottomSheetDialog = BottomSheetDialog(requireContext())
                    val sheetView: View = layoutInflater.inflate(R.layout.bs_call_confirm, null)
                    mBottomSheetDialog.setContentView(sheetView)
                    mBottomSheetDialog.setDismissWithAnimation(true)
                    val tvCall = mBottomSheetDialog.findViewById<TextView>(R.id.tvCall)
                    val btnCancel = mBottomSheetDialog.findViewById<Button>(R.id.btnYES)
                    val btnProceed = mBottomSheetDialog.findViewById<Button>(R.id.btnProceed)
                    tvCall!!.text = "${getString(R.string.call_confirm_message)} ${student.student_name}"
                    btnCancel!!.setOnClickListener {
                        mBottomSheetDialog.hide()
                        StudentAnnouncement(student)
                    }
                    btnProceed!!.setOnClickListener { mBottomSheetDialog.hide() }
                    mBottomSheetDialog.show()
                }

                // Tracking opens only for students whose exit_travel_mode is exactly "bus", and
                // only when the stored bus permission is above 0.
                override fun studentTrack(student: DataStudent) {
                    if (student.exit_travel_mode!="bus") return

                    if (!isBusTrackingEnabled()){
                        Toast.makeText(context,R.string.bus_tracking_disable,Toast.LENGTH_SHORT).show()
                        return
                    }
                    val intent = Intent(context, TrackKidActivity::class.java)
                    intent.putExtra("studentId", student.student_id)
                    startActivity(intent)
                }

                override fun imgPic(student: DataStudent) {
                    val intent = Intent(context, ProfilePicActivity::class.java)
                    intent.putExtra("imageUrl", student.student_profile_image)
                    intent.putExtra("selectedStudentId", student.student_id)
                    intent.putExtra("selectedStudentUniqueId", student.student_unique_id)
                    intent.putExtra("selectedStudentName", student.student_name)
                    startActivity(intent)
                }

                // These two callbacks do nothing on this screen.
                override fun getTakeUPDetails(takeUpId: Int) {}
                override fun setPermission(position: Int) {}
            })

            // hasMoreData is set after the adapter is attached, and the full notify then redraws
            // the rows with it.
            binding!!.rvStudentList.adapter = adapter
            adapter!!.hasMoreData = hasMoreData
            binding!!.rvStudentList.adapter!!.notifyDataSetChanged()
        }else{
            // Later pages, and the first page after a reload, append to the same list object the
            // adapter holds.
            studentList.addAll(result)
            adapter!!.hasMoreData = hasMoreData
            binding!!.rvStudentList.adapter!!.notifyDataSetChanged()
        }

        // Page 0 means a fresh load, so the list scrolls back to the top.
        if (pageNumber==0){
            binding!!.rvStudentList.scrollToPosition(0)
        }

        Log.e("rvStudentList", "reached the last element of recyclerview")
    }

    /**
     * True only when the stored permBus value is positive.
     */
    fun isBusTrackingEnabled():Boolean{
        val permBus= AppDelegate.getInstance().getIntFromPref(Constants.permBus)
        return permBus>0
    }

    /**
     * Shows a looping microphone animation, sends the call request and maps the reply code to a
     * message. Each reply, error or exception path hides the animation again.
     */
    private fun StudentAnnouncement(student: DataStudent) {
        try {
            animationView.setAnimation("mic.json")
            animationView.loop(true)
            animationView.playAnimation()
            animationView.visibility = View.VISIBLE
            // A school id of 0 falls back to the stored school id
            val schoolId = student.school_id.takeIf { it != 0 }
                    ?: AppDelegate.getInstance().getIntFromPref(Constants.SCHOOL_ID)
            // The same school id fills both school fields of StudentCall. The request also carries
            // the fixed string "School" and the student's card id.
            disposable = apiServe.callStudent(StudentCall(student.student_id, schoolId, "School", schoolId, student.card_id))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (isAdded) {
                            // A zero-delay post runs the handling on a later main-loop turn, so
                            // isAdded is checked again inside it.
                            Handler().postDelayed({
                                if (isAdded) {
                                    // Stop animation as soon as we have a response to avoid leaving it looping
                                    animationView.visibility = View.GONE

                                    // Codes with no branch, such as 8, only hide the animation and
                                    // show no message.
                                    when (it.code) {
                                        -1 -> showMessage(getString(R.string.call_error), getString(R.string.error))
                                        0 -> showMessage(getString(R.string.call_error), getString(R.string.error))
                                        1 -> showMessage(getString(R.string.call_success), getString(R.string.success))
                                        2 -> showMessage(getString(R.string.call_passed_gate), getString(R.string.success))
                                        3 -> showMessage(getString(R.string.call_error_5MIN), getString(R.string.error))
                                        4 -> showMessage(getString(R.string.call_warn_3), getString(R.string.success))
                                        5 -> showMessage(getString(R.string.call_warn_4), getString(R.string.error))
                                        6 -> showMessage(getString(R.string.call_warn_before_leave_time), getString(R.string.error))
                                        7 -> showMessage(getString(R.string.call_warn_absent), getString(R.string.error))
                                        9 -> showMessage(resources.getString(R.string.card_not_assigned), getString(R.string.error))
                                        10 -> {
                                            // Gender "M" picks the male text, and any other value
                                            // picks the female one. {{StudentName}} is replaced
                                            // with the name, which must not be null here.
                                            if (student.gender == "M") {
                                                val msg = resources.getString(R.string.pick_up_announce_decline_M)
                                                val modified = msg.replace("{{StudentName}}", student.student_name!!)
                                                showMessage(modified, getString(R.string.error))
                                            } else {
                                                val msg = resources.getString(R.string.pick_up_announce_decline_F)
                                                val modified = msg.replace("{{StudentName}}", student.student_name!!)
                                                showMessage(modified, getString(R.string.error))
                                            }
                                        }
                                    }
                                }
                            }, 0)
                        } else {
                            // If fragment detached before we deferred result, still stop animation
                            animationView.visibility = View.GONE
                            // The fragment is no longer added at this point, so the strings are
                            // read through the view's resources.
                            showMessage(animationView.resources.getString(R.string.call_error), animationView.resources.getString(R.string.error))
                        }
                    },{
                        animationView.visibility= View.GONE
                        showMessage(animationView.resources.getString(R.string.common_error), animationView.resources.getString(R.string.login_error))
                    })

        }
        catch (ex: Exception){
            animationView.visibility= View.GONE
            showMessage(getString(R.string.call_error), getString(R.string.error))
        }
    }

    /**
     * Lottie view shared by the loader, call and NFC flows. It is lateinit, so onViewCreated or
     * showLoader must set it before any use.
     */
    lateinit var animationView: LottieAnimationView
    /**
     * Sends cardId and studentId to the server. forceUpdate is false on the first try and true
     * only after the user confirms in confirmForceLinkCard.
     */
    fun assignCard(cardId: String, forceUpdate:Boolean){
        disposable = apiServe.assignStudentToCard(cardId, studentId, forceUpdate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (isAdded) {
                    animationView.visibility= View.GONE

                    // Codes 1 and 4 reload the list and show the result sheet. Codes 0 and 2 ask
                    // whether to force the link, and code 0 names the student who holds the card.
                    // Other codes only hide the animation. success reads studentData, so
                    // studentData must already be set.
                    when(it.code) {
                        1 -> success(2)
                        0 -> confirmForceLinkCard(cardId, getString(R.string.card_force_assign_confirm1)+" "+it.cardStudentFullName+" "+getString(R.string.card_force_assign_confirm2)+" "+it.cardStudentName+" "+getString(R.string.card_force_assign_confirm3))
                        2 -> confirmForceLinkCard(cardId, getString(R.string.card_linked_to_another_confirm))
                        4 -> success(3)
                    }
                }
            },{
                animationView.visibility= View.GONE
                showMessage(animationView.resources.getString(R.string.common_error), animationView.resources.getString(R.string.login_error))
            })
    }

    /**
     * Confirming with btnYES repeats assignCard with forceUpdate true, while btnProceed only hides
     * the sheet. The message ends with studentData's name, so studentData must already be set.
     */
    fun confirmForceLinkCard(cardId: String, message:String){
        val sheetView: View = layoutInflater.inflate(R.layout.bs_call_confirm, null)
        mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(sheetView)
        val tvCall = mBottomSheetDialog.findViewById<TextView>(R.id.tvCall)
        val btnCancel = mBottomSheetDialog.findViewById<Button>(R.id.btnYES)
        val btnProceed = mBottomSheetDialog.findViewById<Button>(R.id.btnProceed)
        tvCall!!.text = message+" ${studentData.student_name}"
        btnCancel!!.setOnClickListener {
            mBottomSheetDialog.hide()
            assignCard(cardId, true)
        }
        btnProceed!!.setOnClickListener { mBottomSheetDialog.hide() }
        mBottomSheetDialog.show()
    }

    /**
     * In read-only mode a scan only searches the loaded students for the card. Otherwise it ends
     * the NFC animation and links the card to studentId.
     */
    fun NFCListner(cardId:String){
        if (readOnly){
            var enroll = 0
            // Iterates over a copy, because success calls reLoad, which clears studentList while
            // the loop is running. If two loaded students share the card, success runs once for
            // each of them.
            studentList.toList().forEach {
                if (it.card_id == cardId){
                    studentData=it
                    enroll=1
                    success(1)
                }
            }
            // When no loaded row matches, the not-belongs sheet is shown, even if the card belongs
            // to a student on a page that has not been loaded.
            if (enroll==0){success(0)}
        }else{
            hideNFCAnimate()
            assignCard(cardId, false)
        }
    }

    /**
     * Reloads the list, then shows a result sheet that closes itself after 3000 ms. Codes 1 to 3
     * add studentData's name to the text. Any code other than 0 to 3 leaves the layout's text
     * unchanged.
     */
    fun success(code: Int) {
        reLoad()
        val sheetView: View = layoutInflater.inflate(R.layout.bs_kids_cardinfo, null)
        mBottomSheetDialog = BottomSheetDialog(requireContext())
        mBottomSheetDialog.setContentView(sheetView)
        mBottomSheetDialog.setDismissWithAnimation(true)
        val txtStudentName = mBottomSheetDialog.findViewById<TextView>(R.id.txtStudentName)
        when(code){
            1 ->{ // Card Assigned
                txtStudentName!!.text = resources.getString(R.string.assigned_nfc)+" "+studentData.student_name
            }
            2 ->{// Card Belongs
                txtStudentName!!.text = resources.getString(R.string.belongs_nfc)+" "+studentData.student_name
            }
            0 ->{// Card Not Belongs
                txtStudentName!!.text = "${resources.getString(R.string.not_belongs_nfc)}"
            }
            3 ->{// Card Already Assigned
                txtStudentName!!.text = resources.getString(R.string.card_already_assigned)+" "+studentData.student_name
            }
        }
        mBottomSheetDialog.show()
        Handler().postDelayed({ mBottomSheetDialog.dismiss() }, 3000)
    }

    /**
     * Binds animationView again and starts the looping loader. hideNFCAnimate or a reply callback
     * hides it later.
     */
    fun showLoader(){
        animationView = requireView().findViewById<View>(R.id.animation_view) as LottieAnimationView
        animationView.setAnimation(Constants.loader)
        animationView.loop(true)
        animationView.playAnimation()
        animationView.visibility= View.VISIBLE
    }

    /**
     * Also switches back to read-only mode, so the next scan only looks up students.
     */
    fun hideNFCAnimate(){
        readOnly=true
        animationView.removeAllAnimatorListeners()
        animationView.removeAllLottieOnCompositionLoadedListener()
        animationView.pauseAnimation()
        animationView.visibility= View.GONE
    }

    /**
     * Adds a single adaptive AdView. The list's bottom margin is set to 160 raw pixels, not dp, so
     * the list leaves room for the banner.
     */
    private fun loadBanner() {
        if (bannerAdActive) return
        val adView = AdView(requireActivity() as Context)
        val adRequest = AdRequest.Builder().build()
        adView.adUnitId = AD_UNIT_ID
        adView.adSize = getAdSize()
        binding!!.adLinear.visibility = View.VISIBLE
        binding!!.adLinear.addView(adView)
        adView.loadAd(adRequest)
        bannerAdActive = true
        val newOptionsLinear = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        newOptionsLinear.bottomMargin = 160
        newOptionsLinear.topMargin= 0
        binding!!.rvStudentList.layoutParams = newOptionsLinear
    }

    /**
     * Reverses loadBanner: removes the ad view, hides the container and sets the list's bottom
     * margin back to 0.
     */
    private fun hideBanner() {
        bannerAdActive = false
        binding!!.adLinear.removeAllViews()
        binding!!.adLinear.visibility = View.GONE
        val newOptionsLinear = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
        newOptionsLinear.bottomMargin = 0
        newOptionsLinear.topMargin= 0
        binding!!.rvStudentList.layoutParams = newOptionsLinear
    }

    /**
     * Computes the banner width in dp from the container width, or from the screen width while the
     * container has not been measured yet, divided by density. For example, 1080 px at a density
     * of 2.625 gives 411 dp.
     */
    private fun getAdSize(): AdSize {
        val display = requireActivity().windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        var adWidthPixels = binding!!.adLinear.width.toFloat()
        if (adWidthPixels == 0f) {
            adWidthPixels = outMetrics.widthPixels.toFloat()
        }
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /*Mark Student Attendance*/
    fun MarkAttendance(student: DataStudent) {
        // Attendance is sent only after the user confirms. The request carries the student ids, 1,
        // the stored school id and "SchoolWeb".
        val schoolIdfromPref = AppDelegate.getInstance().getIntFromPref(Constants.SCHOOL_ID)
        // A null or empty name opens no dialog and sends nothing.
        if (student.student_name == null || student.student_name == "") { // crash for blank student list
        } else {
            val dbuilder = Dialog(requireContext())
            dbuilder.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dbuilder.setCancelable(true)
            dbuilder.setContentView(R.layout.alert_dialog)
            val txtTitle = dbuilder.findViewById<View>(R.id.txtTitle) as TextView
            val btnYes = dbuilder.findViewById<View>(R.id.btnYes) as TextView
            val btnNo = dbuilder.findViewById<View>(R.id.btnNo) as TextView
            btnYes.text = this.getResources().getString(R.string.confirm_Call)
            btnNo.text = this.getResources().getString(R.string.cancel)
            val msg = this.getResources().getString(R.string.mark_present_alert_title)
            // {{StudentName}} in the title template is replaced with the student's name.
            val modified = msg.replace("{{StudentName}}", student.student_name!!)
            txtTitle.text = modified
            btnNo.setOnClickListener { dbuilder.dismiss() }
            btnYes.setOnClickListener {
                trackBySchool(TrackStudentRequest(student.student_id, "", student.student_unique_id, 1, schoolIdfromPref, "SchoolWeb", ""))
                dbuilder.dismiss()
            }
            dbuilder.show()
        }
    }
    /**
     * A message of "exit" or "late", in any letter case, takes priority over responseCode.
     * Otherwise codes 1, 4 and 2 each get their own text, and every other code gets the failure
     * text. Each non-null reply then reloads the list.
     */
    fun trackBySchool(request:TrackStudentRequest){
        disposable = apiServe.trackBySchool(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it != null) {
                        if (it.message.equals("exit", ignoreCase = true)) {
                            Toast.makeText(context, this.getResources().getString(R.string.responseCodeExit), Toast.LENGTH_LONG).show()
                        } else if (it.message.equals("late", ignoreCase = true)) {
                            Toast.makeText(context, this.getResources().getString(R.string.responseCodeLate), Toast.LENGTH_LONG).show()
                        }else {
                            if (it.responseCode == 1) {
                                Toast.makeText(context, this.getResources().getString(R.string.responseCode1), Toast.LENGTH_LONG).show()
                            } else if (it.responseCode == 4) {
                                Toast.makeText(context, this.getResources().getString(R.string.responseCode4), Toast.LENGTH_LONG).show()
                            } else if (it.responseCode == 2) {
                                Toast.makeText(context, this.getResources().getString(R.string.responseCode2), Toast.LENGTH_LONG).show()
                            } else {
                                Toast.makeText(context, this.getResources().getString(R.string.responseFail), Toast.LENGTH_LONG).show()
                            }
                        }
                        reLoad()
                    }
                }, TrackBySchoolError)
    }
    fun getMyPermissions(){
        // Starts as false and is handed, together with this fragment, to ApplyMyPermissions, which
        // receives the reply.
        val isMobileAppsAllowed = AtomicReference<Boolean?>(false)

        disposable = apiServe.GetMyPermissions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ApplyMyPermissions(isMobileAppsAllowed, this), MyPermissionsLoadError)
    }
    /**
     * showLevelList draws the reply, and errors go to LevelsAndGradesLoadError.
     */
    private fun GetMyUserLevelsANDGrades() {
        disposable = apiServe.GetMyUserLevelsANDGrades()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    showLevelList(it)
                }, LevelsAndGradesLoadError)
    }
    /**
     * Builds one chip for each distinct level. Grades are collected alongside, so that a chip
     * click can toggle all grades of its level.
     */
    private fun showLevelList(result: ArrayList<LevelsNGrade>) {
        // Lists for non-Arabic languages are reversed here, and the horizontal layout manager
        // below also lays out items in reverse.
        if (!Constants.isLangArabic()) {
            result.reverse()
        }

        val levelsList= arrayListOf<LevelsNGrade>()
        val gradeList = arrayListOf<LevelsNGrade>()
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, true)
        result.forEach { levels ->
            if (levelsList.none { it.level_id==levels.level_id }) {
                levelsList.add(LevelsNGrade(level_id = levels.level_id, level_name = levels.level_name, level_name_ar = levels.level_name_ar))
            }

            // Each grade_id is kept only once and is tagged with its level.
            if (gradeList.any { it.grade_id==levels.grade_id }) return@forEach
            gradeList.add(LevelsNGrade(level_id = levels.level_id, level_name = levels.level_name, level_name_ar = levels.level_name_ar,grade_id = levels.grade_id, grade_name = levels.grade_name, grade_name_ar = levels.grade_name_ar))
        }
        binding!!.rvLevels.layoutManager = layoutManager
        binding!!.rvLevels.hasFixedSize()

        homeLevelsAdapter= HomeLevelsAdapter(levelsList, object : HomeLevelsAdapter.SchoolInterface {
            override fun levelSelection(levels: LevelsNGrade, isChecked: Boolean) {
                // If any pair for this level is already selected, every pair of that level is
                // removed. Otherwise all of its grades are added, skipping pairs that are already
                // present. Removal matches by LevelsNGrade equality against a new object with only
                // level and grade set, and isChecked is not read.
                if (selectedLevels.any { it.level_id==levels.level_id }) {
                    gradeList.forEach { grade ->
                        if (levels.level_id == grade.level_id) {
                            selectedLevels.remove(LevelsNGrade(level_id = levels.level_id, grade_id = grade.grade_id))
                        }
                    }
                } else {
                    gradeList.forEach { grade ->
                        if (levels.level_id == grade.level_id) {
                            if (selectedLevels.any { it.level_id==levels.level_id && it.grade_id==grade.grade_id }) return@forEach
                            selectedLevels.add(LevelsNGrade(level_id = levels.level_id, grade_id = grade.grade_id))
                        }
                    }
                }

                // Reset pagination and refresh student list for the new set of selected levels.
                pageNumber = 0
                loadMore = true
                studentList.clear()
                binding!!.rvStudentList.adapter?.notifyDataSetChanged()
                fetchStudents()
            }
        })

        binding!!.rvLevels.adapter = homeLevelsAdapter
        binding!!.rvLevels.adapter!!.notifyDataSetChanged()
    }

    /**
     * newInstance returns a fragment with an empty arguments bundle.
     */
    companion object {
        @JvmStatic
        fun newInstance(): BaseFragment = SchoolKidsFragment().apply {
            arguments = Bundle().apply {
            }
        }
        private const val AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
    }
}
