/*
 * Runs a school-side attendance scanning screen where a camera code read or an NFC card event ends
 * in a server call that records a student's entry or exit. A decoded camera value is deduplicated,
 * then looked up first as a student unique id and then as a parent card token. The profile that
 * comes back is shown in a bottom sheet whose buttons call the tracking or pick-up announce
 * endpoints. The scanner reads one code at a time, so every path that finishes a read (empty code,
 * cooldown hit, lookup miss, sheet dismissal) restarts the preview. Outcomes are shown as toasts
 * and sent as reload signals posted to shared EventsListners LiveData.
 */
package android.calltech.com.fragments.school.tabs

import android.Manifest
import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentAttendanceBinding
import android.calltech.com.helper.EventsListners
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.Result
import android.calltech.com.model.StudentAttendanceScanProfile
import android.calltech.com.model.StudentAttendanceScanRequest
import android.calltech.com.model.StudentCall
import android.calltech.com.model.StudentQRLookupRequest
import android.calltech.com.model.StudentQRLookupResult
import android.calltech.com.model.TrackStudentRequest
import android.calltech.com.model.TrackStudentResponse
import android.calltech.com.utilities.Constants
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each network call below stores its subscription in the same disposable field, so starting a new
 * request replaces the reference held for the previous one.
 */
class AttendanceFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; asynchronous callbacks check it for null
     * before touching views because a response can arrive after the view is gone.
     */
    private var binding: FragmentAttendanceBinding? = null
    /**
     * Assigned in initCamera during onViewCreated; onPause and onHiddenChanged check isInitialized
     * before using it.
     */
    private lateinit var codeScanner: CodeScanner

    // last read code and its time, to ignore the same card within SAME_QR_COOLDOWN_MS
    private var lastScannedCode: String? = null
    /**
     * Measured with elapsedRealtime, so changes to the wall clock do not shorten or stretch the
     * cooldown; a null code with time 0 means no earlier scan.
     */
    private var lastScanTime: Long = 0L

    companion object {
        /**
         * Example: the same code read at 3 s and again at 12 s elapsed gives a 9000 ms gap, which
         * is under 10000, so the second read is ignored; a read at 13.5 s would be processed.
         */
        private const val SAME_QR_COOLDOWN_MS = 10_000L
        // server ScanMode value for school check-out
        private const val SCAN_MODE_CHECKOUT = 2
        /**
         * Sent as form_type in TrackStudentRequest: entry for check-in, exit for check-out.
         */
        private const val TRACK_TYPE_ENTRY = 1
        private const val TRACK_TYPE_EXIT = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        binding = FragmentAttendanceBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before any other use of codeScanner, and depends on binding already being set
        // by onCreateView.
        initCamera()
        //for nfc scanner
        EventsListners.cardScanned.observe(this) { cardId ->
            NFCListner(cardId)
        }

        applyToolbarTitle()
    }

    private fun applyToolbarTitle() {
        // A hidden tab skips this so it cannot overwrite the title set by the tab that is
        // currently visible.
        if (isAdded && !isHidden) {
            (activity as? SchoolMainActivity)?.setActionBarTitle(getString(R.string.scan_title))
        }
    }

    override fun onResume() {
        super.onResume()
        // React to the "hidden" state of this fragment.
        if (!isHidden) checkAndRequestPermissions()
    }

    override fun onPause() {
        // release the camera whenever the host activity goes to background
        if (::codeScanner.isInitialized) codeScanner.releaseResources()
        super.onPause()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        (activity as? SchoolMainActivity)?.startScanning = !hidden
        if (!hidden) EventsListners.initNFC.postValue(true)
        if (hidden) {
            // tab switched away — stop the camera
            if (::codeScanner.isInitialized) codeScanner.releaseResources()
        } else {
            // tab shown again — restart preview & allow instant re-scan
            if (::codeScanner.isInitialized) {
                // Clearing the last code means a card read just before leaving the tab can be read
                // again at once on return.
                lastScannedCode = null
                lastScanTime = 0L
                checkAndRequestPermissions()
            }
            applyToolbarTitle()
        }
    }

    override fun onDestroyView() {
        // Dropping the binding lets the view hierarchy be collected; pending callbacks then see
        // null and stop early.
        binding = null
        super.onDestroyView()
    }

    // ---------------------------------------------------------------------
    // Camera / QR
    // ---------------------------------------------------------------------

    private fun initCamera() {
        // The non-null assertion holds because this is only called from onViewCreated, after
        // onCreateView set binding.
        val scannerView = binding!!.scannerView
        val scanner = CodeScanner(requireActivity(), scannerView)
        codeScanner = scanner

        scanner.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.CONTINUOUS
            // In single mode the scanner stops after each decode, so every outcome must call
            // startPreview to allow the next read.
            scanMode = ScanMode.SINGLE      // stop scanning automatically after read
            isAutoFocusEnabled = true
            isFlashEnabled = false
            // The decode callback does not run on the main thread, so handling moves to the UI
            // thread before views or the scanner are touched.
            decodeCallback = DecodeCallback { result ->
                requireActivity().runOnUiThread { onQRDecoded(result.text) }
            }
            // Camera errors are only reported to the user; the scanner is not restarted here.
            errorCallback = ErrorCallback { error ->
                requireActivity().runOnUiThread {
                    Toast.makeText(
                        requireActivity(),
                        "Camera initialization error: ${error.message}",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Tapping the preview restarts scanning by hand, for example after an error or an ignored
        // read.
        scannerView.setOnClickListener { codeScanner.startPreview() }
    }

    /** Called as soon as a QR code is read from the camera. */
    private fun onQRDecoded(raw: String) {
        // strip the known URL prefix
        val code = raw
            .removePrefix("https://schoolcards.example/auth/student/card?Id=")
            .trim()

        // A raw value that is only the prefix or only whitespace becomes empty; scanning just
        // resumes with no lookup.
        if (code.isEmpty()) {
            codeScanner.startPreview()
            return
        }

        // ignore the same card within the cooldown window
        val now = SystemClock.elapsedRealtime()
        // Only the same code inside the window is dropped; a different code is processed at once
        // and becomes the new last code.
        if (code == lastScannedCode && (now - lastScanTime) < SAME_QR_COOLDOWN_MS) {
            codeScanner.startPreview()
            return
        }
        // Recorded before the lookup, so even a code the server cannot find is blocked for the
        // next 10 seconds.
        lastScannedCode = code
        lastScanTime = now

        // small beep so the user knows it was read
        val tg = ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME)
        // The tone plays for 150 ms, and the generator is released 200 ms after start, once the
        // tone has finished.
        tg.startTone(ToneGenerator.TONE_CDMA_PIP, 150)
        Handler(Looper.getMainLooper()).postDelayed({ tg.release() }, 200)

        // search by the code the user scanned. Try it as the student's
        // unique id first; if no student is found, search by parent card id.
        lookupStudentProfile(code)
    }

    /**
     * First try the student unique-id endpoint with the scanned code. If no
     * student profile comes back for that unique id, search by parent card id
     * before giving up.
     */
    private fun lookupStudentProfile(uniqueId: String) {
        // A read that arrives after the view is destroyed is ignored.
        if (binding == null) return
        val body = StudentAttendanceScanRequest(student_unique_id = uniqueId)
        val loader = binding!!.progressBar
        // The loader stays visible through the fallback lookup; it is hidden either on success
        // here or inside lookupByParentQrToken.
        loader.visibility = View.VISIBLE

        // Two-step lookup: the first result decides whether the sheet opens now or the same code
        // is retried as a parent card token.
        disposable = (apiServe.getStudentProfileForAttendanceScan(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: StudentAttendanceScanProfile? ->
                    if (binding == null || !isAdded) return@subscribe
                    // A student_id of 0 is treated the same as a null body, meaning no student was
                    // found for this unique id.
                    if (result != null && result.student_id != 0) {
                        binding!!.progressBar.visibility = View.GONE
                        showScanResultSheet(result)
                    } else {
                        // no student found for this unique id — try the parent card id
                        lookupByParentQrToken(uniqueId)
                    }
                },
                { _ ->
                    if (binding == null || !isAdded) return@subscribe
                    // lookup failed — fall back to the parent card id search
                    lookupByParentQrToken(uniqueId)
                }
            )
        )
    }

    /**
     * Fallback: search students by the scanned code as a parent card id and
     * open the scan result sheet with the returned profile.
     */
    private fun lookupByParentQrToken(token: String) {
        if (binding == null) return
        // school_id is sent as 0 here, unlike the track and announce calls, which fall back to the
        // stored school id.
        val body = StudentQRLookupRequest(qr_token = token, school_id = 0)

        disposable = (apiServe.getStudentByQRToken(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { search: StudentQRLookupResult? ->
                    if (binding == null || !isAdded) return@subscribe
                    // This is the last step of the lookup chain, so the loader is hidden whatever
                    // the result.
                    binding!!.progressBar.visibility = View.GONE
                    if (search != null && search.student_id != 0) {
                        // map the parent-card lookup result onto the same profile
                        // model the result sheet already expects
                        showScanResultSheet(toAttendanceScanProfile(search))
                    } else {
                        Toast.makeText(requireActivity(),
                            getString(R.string.qr_student_not_found), Toast.LENGTH_LONG).show()
                        // No sheet opens on this path, so the preview is restarted directly;
                        // otherwise the single-read scanner would stay stopped.
                        codeScanner.startPreview()
                    }
                },
                { _ ->
                    if (binding == null || !isAdded) return@subscribe
                    binding!!.progressBar.visibility = View.GONE
                    Toast.makeText(requireActivity(),
                        getString(R.string.qr_student_not_found), Toast.LENGTH_LONG).show()
                    codeScanner.startPreview()
                }
            )
        )
    }

    /** Build the profile model the result sheet binds from a parent-card lookup result. */
    private fun toAttendanceScanProfile(r: StudentQRLookupResult): StudentAttendanceScanProfile {
        // Arguments are positional, so their order must match the StudentAttendanceScanProfile
        // constructor; the last four are fixed values because this lookup returns nothing about
        // today's attendance.
        return StudentAttendanceScanProfile(
            r.student_id,
            r.student_unique_id,
            r.student_name,
            r.full_name,
            r.student_profile_image,
            r.student_level,
            r.grade,
            r.student_section,
            r.card_id,
            r.school_id,
            r.gender,
            r.level_id,
            r.grade_id,
            r.level_name,
            r.level_name_ar,
            r.grade_name,
            r.grade_name_ar,
            // today's state is unknown for a parent-card lookup
            0,
            -1,
            null,
            null
        )
    }

    // ---------------------------------------------------------------------
    // Bottom sheet
    // ---------------------------------------------------------------------

    private fun showScanResultSheet(result: StudentAttendanceScanProfile) {
        // Inflated with no parent because the dialog supplies its own container through
        // setContentView.
        val sheetView = layoutInflater.inflate(R.layout.bs_attendance_scan_result, null)
        val bsDialog = BottomSheetDialog(requireContext())
        bsDialog.setContentView(sheetView)
        bsDialog.setDismissWithAnimation(true)

        val imgStudentPhoto = sheetView.findViewById<CircleImageView>(R.id.imgStudentPhoto)
        val tvStudentName   = sheetView.findViewById<TextView>(R.id.tvStudentName)
        val tvStudentClass  = sheetView.findViewById<TextView>(R.id.tvStudentClass)
        val tvAnnouncedTag  = sheetView.findViewById<TextView>(R.id.tvAnnouncedTag)
        val tvStatusPill = sheetView.findViewById<TextView>(R.id.tvStatusPill)
        val tvHistory       = sheetView.findViewById<TextView>(R.id.tvHistory)
        val progressBar     = sheetView.findViewById<ProgressBar>(R.id.progressBarActions)
        val btnMarkPresent  = sheetView.findViewById<Button>(R.id.btnMarkPresent)
        val btnAnnounce     = sheetView.findViewById<Button>(R.id.btnAnnounce)
        val btnCloseSheet   = sheetView.findViewById<Button>(R.id.btnCloseSheet)

        // ----- student name -----
        tvStudentName.text =
            result.full_name?.takeIf { it.isNotBlank() } ?: result.student_name ?: "-"

        // ----- class line: Level · Grade · Section (localized) -----
        val levelName = if (Constants.isLangArabic())
            // In Arabic, the Arabic level name is used when it is non-blank; otherwise the code
            // falls back to student_level. Grade follows the same rule below.
            result.level_name_ar?.takeIf { it.isNotBlank() } ?: result.student_level
        else
            result.level_name?.takeIf { it.isNotBlank() } ?: result.student_level
        val gradeName = if (Constants.isLangArabic())
            result.grade_name_ar?.takeIf { it.isNotBlank() } ?: result.grade
        else
            result.grade_name?.takeIf { it.isNotBlank() } ?: result.grade
        // Nulls are dropped, then blanks. Example: level "KG", grade blank, section "A" gives "KG
        // · A", with no empty middle part.
        tvStudentClass.text = listOfNotNull(levelName, gradeName, result.student_section)
            .filter { it.isNotBlank() }
            .joinToString(" · ")

        // ----- photo -----
        result.student_profile_image?.takeIf { it.isNotBlank() }?.let { url ->
            Glide.with(this)
                .load(url.trim())
                .into(imgStudentPhoto)
        }

        // ----- calls tag (top right) -----
        val callsCount = result.announced_count_today
        // A negative count hides the tag. A positive count shows the count with the last announce
        // time, or an empty time if none. Zero shows the not-announced text.
        if (callsCount < 0) {
            tvAnnouncedTag.visibility = View.GONE
        } else if (callsCount > 0) {
            tvAnnouncedTag.visibility = View.VISIBLE
            tvAnnouncedTag.text = getString(
                R.string.attendance_announced_today,
                callsCount,
                result.last_announce_time ?: ""
            )
        } else {
            tvAnnouncedTag.visibility = View.VISIBLE
            tvAnnouncedTag.text = getString(R.string.attendance_not_announced_today)
        }

        // ----- status pill (top right) — colored by present/late/absent -----
        if (result.attendance_status == 0) {
            // Status 0 hides the pill, 1 means present, 2 means late, and any other non-zero value
            // is shown as absent.
            tvStatusPill.visibility = View.GONE
        } else {
            tvStatusPill.visibility = View.VISIBLE
            val (colorRes, textRes) = when (result.attendance_status) {
                1 -> R.color.statusPresent to R.string.status_present
                2 -> R.color.statusLate to R.string.status_late
                else -> R.color.statusAbsent to R.string.status_absent
            }
            // mutate gives this view its own copy of the background before tinting, so other views
            // sharing the drawable keep their color; the cast needs a GradientDrawable background
            // in the layout.
            tvStatusPill.setText(textRes)
            // tint toward the status color so eye reads it instantly
            (tvStatusPill.background.mutate() as android.graphics.drawable.GradientDrawable)
                .setColor(ContextCompat.getColor(requireContext(), colorRes))
        }

        // Every way the sheet closes, whether the close button, a tap outside, or an action
        // finishing, restarts the scanner preview.
        bsDialog.setOnDismissListener { codeScanner.startPreview() }
        btnCloseSheet.setOnClickListener { bsDialog.dismiss() }

        // ----- check-in / check-out -----
        // The button label follows the server's scan mode; once the student has checked out,
        // the button is replaced by a history line of entry/exit times.
        btnMarkPresent.setText(
            if (isCheckoutScan(result)) R.string.check_out else R.string.mark_present)
        // Runs after the label is set and may hide the button entirely when the student has
        // already checked out.
        showHistory(result, tvHistory, btnMarkPresent)

        btnMarkPresent.setOnClickListener {
            // The profile, progress bar and dialog from this sheet are captured, so the callback
            // updates and dismisses this sheet only.
            performMarkPresent(result, progressBar, bsDialog)
        }
        btnAnnounce.setOnClickListener {
            performAnnounce(result, progressBar, bsDialog)
        }

        // The sheet is shown only after all views and listeners are bound.
        bsDialog.show()
    }

    /**
     * Show the entered/left history when the server reports the student has already
     * checked out; otherwise hide it and leave the Mark Present button visible.
     */
    private fun showHistory(result: StudentAttendanceScanProfile, tvHistory: TextView,
                            btnMarkPresent: Button) {
        // Any value other than 1, including 0, counts as not checked out.
        if (result.checked_out != 1) {
            tvHistory.visibility = View.GONE
            btnMarkPresent.visibility = View.VISIBLE
            return
        }

        // already checked out: swap the action button for the read-only history
        btnMarkPresent.visibility = View.GONE

        // Example: entry_time "07:30" with a blank checkout_time gives only the entered line; both
        // blank gives the generic checked-out text.
        val parts = ArrayList<String>()
        result.entry_time?.takeIf { it.isNotBlank() }?.let {
            parts.add(getString(R.string.history_entered, it))
        }
        result.checkout_time?.takeIf { it.isNotBlank() }?.let {
            parts.add(getString(R.string.history_left, it))
        }
        tvHistory.text = if (parts.isEmpty()) {
            getString(R.string.history_checked_out)
        } else {
            parts.joinToString(getString(R.string.history_separator))
        }
        tvHistory.visibility = View.VISIBLE
    }

    /** Server instructed check-OUT for this scan. */
    private fun isCheckoutScan(result: StudentAttendanceScanProfile) =
        result.scan_mode == SCAN_MODE_CHECKOUT

    /** Map a NFC/QR track response to its localized message. */
    private fun trackResultMessage(trackStatus: String?, responseCode: Int): String {
        // The status word is checked first, ignoring case; a null or unknown word falls through to
        // the numeric code. Example: "DUPLICATE" gives responseCode2, null with code 5 gives
        // responseCode5, and code 3 gives responseFail.
        return when {
            trackStatus.equals("exit", true) -> getString(R.string.responseCodeExit)
            trackStatus.equals("late", true) -> getString(R.string.responseCodeLate)
            trackStatus.equals("present", true) -> getString(R.string.responseCode1)
            trackStatus.equals("Duplicate", true) -> getString(R.string.responseCode2)
            trackStatus.equals("TooLate", true) -> getString(R.string.responseCode4)
            trackStatus.equals("NotIntoSchoolTimeOut", true) -> getString(R.string.responseCode5)
            trackStatus.equals("NoAnnouncement", true) -> getString(R.string.responseCode6)
            else -> when (responseCode) {
                1 -> getString(R.string.responseCode1)
                2 -> getString(R.string.responseCode2)
                4 -> getString(R.string.responseCode4)
                5 -> getString(R.string.responseCode5)
                6 -> getString(R.string.responseCode6)
                else -> getString(R.string.responseFail)
            }
        }
    }

    /** Check-in or check-out based on what the server reported for this scan. */
    private fun performMarkPresent(
        result: StudentAttendanceScanProfile,
        progress: ProgressBar,
        dialog: BottomSheetDialog
    ) {
        // fall back to the locally-stored school id when the profile didn't carry it
        val schoolId = result.school_id.takeIf { it != 0 }
            ?: AppDelegate.instance.getIntFromPref(Constants.SCHOOL_ID)
        // Check-out sends form_type 0 and anything else sends 1, matching the label shown on the
        // button.
        val isCheckout = isCheckoutScan(result)
        // form_type: entry = track into school (check in), exit = track out (check out)
        val body = TrackStudentRequest(
            student_id = result.student_id,
            card_id = result.card_id ?: "",
            student_unique_id = result.student_unique_id,
            form_type = if (isCheckout) TRACK_TYPE_EXIT else TRACK_TYPE_ENTRY,
            school_id = schoolId,
            deviceId = "SchoolWeb",
            file = ""
        )
        // This is the sheet's own progress bar, not the fragment's, so the scanner screen loader
        // is left unchanged.
        progress.visibility = View.VISIBLE

        disposable = (apiServe.trackBySchool(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response: TrackStudentResponse? ->
                    if (!isAdded) return@subscribe
                    progress.visibility = View.GONE
                    // Dismissing here also fires the sheet's dismiss listener, which restarts the
                    // camera preview.
                    dialog.dismiss()
                    // A null body still closes the sheet but shows no message and posts no reload.
                    if (response == null) return@subscribe
                    val message = trackResultMessage(response.message, response.responseCode)
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                    // refresh the kids list
                    EventsListners.reloadKidsList.postValue(true)
                    // a checkout also refreshes the announced list
                    if (response.message.equals("exit", true)) {
                        // Only a response whose status word is "exit", in any case, also refreshes
                        // the announced list.
                        EventsListners.reloadAnnouncedList.postValue(true)
                    }
                },
                { _ ->
                    if (!isAdded) return@subscribe
                    progress.visibility = View.GONE
                    dialog.dismiss()
                    Toast.makeText(requireActivity(),
                        getString(R.string.responseFail), Toast.LENGTH_LONG).show()
                }
            )
        )
    }

    /** Announce the student for pick-up. */
    private fun performAnnounce(
        result: StudentAttendanceScanProfile,
        progress: ProgressBar,
        dialog: BottomSheetDialog
    ) {
        // Same fallback as check-in: a school_id of 0 in the profile is replaced by the id stored
        // in preferences.
        val schoolId = result.school_id.takeIf { it != 0 }
            ?: AppDelegate.instance.getIntFromPref(Constants.SCHOOL_ID)

        // caller_id is filled with the school id, and card_id may be null because no default is
        // applied.
        val studentCall = StudentCall(
            student_id = result.student_id,
            school_id = schoolId,
            call_type = "School",
            caller_id = schoolId,
            card_id = result.card_id
        )

        // Resolved before the request so it is ready for the code 10 message, which puts the name
        // in place of the {{StudentName}} token.
        val studentName =
            result.full_name?.takeIf { it.isNotBlank() } ?: result.student_name ?: ""

        progress.visibility = View.VISIBLE
        disposable = (apiServe.callStudent(studentCall)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { res: Result? ->
                    if (!isAdded) return@subscribe
                    progress.visibility = View.GONE
                    dialog.dismiss()
                    if (res == null) return@subscribe

                    // Each known result code maps to its own message; 8 and any code not listed
                    // fall to the generic call error.
                    val msg = when (res.code) {
                        1 -> getString(R.string.call_success)
                        2 -> getString(R.string.call_passed_gate)
                        3 -> getString(R.string.call_error_5MIN)
                        4 -> getString(R.string.call_warn_3)
                        5 -> getString(R.string.call_warn_4)
                        6 -> getString(R.string.call_warn_before_leave_time)
                        7 -> getString(R.string.call_warn_absent)
                        9 -> getString(R.string.card_not_assigned)
                        10 -> {
                            // Only the exact value "M" picks the male text; any other gender,
                            // including null, uses the female text.
                            if (result.gender == "M")
                                getString(R.string.pick_up_announce_decline_M)
                                    .replace("{{StudentName}}", studentName)
                            else
                                getString(R.string.pick_up_announce_decline_F)
                                    .replace("{{StudentName}}", studentName)
                        }
                        else -> getString(R.string.call_error)
                    }
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
                    // refresh the announced list after a successful call
                    if (res.code == 1) {
                        // The announced list is reloaded only when the call succeeded, which is
                        // code 1.
                        EventsListners.reloadAnnouncedList.postValue(true)
                    }
                },
                { _ ->
                    if (!isAdded) return@subscribe
                    progress.visibility = View.GONE
                    dialog.dismiss()
                    Toast.makeText(requireActivity(),
                        getString(R.string.call_error), Toast.LENGTH_LONG).show()
                }
            )
        )
    }

    // ---------------------------------------------------------------------
    // NFC
    // ---------------------------------------------------------------------

    private fun NFCListner(cardId: String) {
        // An empty card id is ignored, so no request is sent.
        if (cardId.equals("")) return
        // Unlike the sheet actions, this always uses the stored school id, because no profile is
        // loaded on this path.
        val schoolId = AppDelegate.instance.getIntFromPref(Constants.SCHOOL_ID)

        // Student fields are left empty and form_type is the literal 1, the same as
        // TRACK_TYPE_ENTRY; the card id is the only student identifier sent.
        val body = TrackStudentRequest(
            student_id = 0, card_id = cardId, student_unique_id = "",
            form_type = 1, school_id = schoolId, deviceId = "SchoolWeb", file = ""
        )
        StudentTrackByCard(body)
    }

    private fun StudentTrackByCard(request: TrackStudentRequest) {
        // Card events that come in after the view is destroyed are dropped before any request is
        // made.
        if (binding == null) return
        val progressBar = binding!!.progressBar
        progressBar.visibility = View.VISIBLE

        disposable = (apiServe.StudentTrackByCard(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: TrackStudentResponse? ->
                    if (binding == null || !isAdded) return@subscribe
                    binding!!.progressBar.visibility = View.GONE
                    if (result == null) return@subscribe
                    val message = trackResultMessage(result.message, result.responseCode)
                    Toast.makeText(requireActivity(), message, Toast.LENGTH_LONG).show()
                    // Only the kids list is reloaded on this path; even an exit response does not
                    // post reloadAnnouncedList.
                    EventsListners.reloadKidsList.postValue(true)
                },
                { _ ->
                    if (binding == null || !isAdded) return@subscribe
                    binding!!.progressBar.visibility = View.GONE
                    Toast.makeText(requireActivity(), getString(R.string.responseFail), Toast.LENGTH_LONG).show()
                }
            )
        )
    }

    // ---------------------------------------------------------------------
    // Permissions
    // ---------------------------------------------------------------------

    private fun checkAndRequestPermissions(): Boolean {
        // Checks the camera permission only; when it is missing, a request is made and the result
        // arrives in onRequestPermissionsResult.
        val cameraPermission =
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.CAMERA)

        val listPermissionsNeeded = ArrayList<String>()

        if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
            if (listPermissionsNeeded.isNotEmpty()) {
                requestPermissions(
                    listPermissionsNeeded.toTypedArray(),
                    PERMISSIONS_REQUEST_CODE
                )
                // False means a request is pending; the preview starts later, only if the user
                // grants the permission.
                return false
            }
        } else {
            // With permission already held, the preview starts right away, which is how onResume
            // and tab reveal restart the camera.
            codeScanner.startPreview()
            return true
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera permission is ever requested, so the first grant result decides; a
        // denial leaves the preview stopped with no message.
        if (requestCode == PERMISSIONS_REQUEST_CODE && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            codeScanner.startPreview()
        }
    }
}
