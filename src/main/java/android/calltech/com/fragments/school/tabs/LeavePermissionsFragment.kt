/*
 * Shows a school's leave permission requests in a list and lets staff accept or decline pending
 * ones. fetchRequests loads the list for selectedStatus from the server into allRequests.
 * applyFilter then copies the entries matching the search text into filteredRequests, the list
 * instance given to the adapter, and notifies the adapter. Accept and decline go through respond,
 * which marks the id in actionInFlight (a set also passed to the adapter), sends the response, and
 * refetches when the reply arrives. Status chips, the toolbar refresh icon and showing the
 * fragment again all refetch, while search text only reruns the local filter.
 */
package android.calltech.com.fragments.school.tabs

import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.adapter.school.LeavePermissionAdapter
import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentLeavePermissionsBinding
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.LeavePermission
import android.calltech.com.model.LeavePermissionResponseRequest
import android.calltech.com.model.SchoolLeavePermissionsRequest
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Locale

class LeavePermissionsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every asynchronous callback checks it
     * before touching views.
     */
    private var binding: FragmentLeavePermissionsBinding? = null
    private var adapter: LeavePermissionAdapter? = null

    // full request list (from server for selectedStatus) + the filtered subset shown.
    // The server filter uses the same status values as the status chips.
    private val allRequests = ArrayList<LeavePermission>()
    /**
     * Cleared and refilled in place, never reassigned, because this exact instance was handed to
     * the adapter at creation.
     */
    private val filteredRequests = ArrayList<LeavePermission>()

    // ids currently being accepted/declined (prevent double taps in flight)
    private val actionInFlight = HashSet<Long>()

    // status currently requested from the server: 0 = pending, 1 = accepted, -1 = declined, null = all
    private var selectedStatus: Int? = 0
    /**
     * Kept raw; applyFilter trims and lowercases it each time it runs.
     */
    private var currentQuery: String = ""

    /**
     * True from the start of a load until either callback runs, so applyFilter keeps the empty
     * state hidden while a load is still pending.
     */
    private var isFetching = false

    // debounce (300 ms) for the search filter updates
    private val searchHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLeavePermissionsBinding.inflate(layoutInflater, container, false)
        (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.leave_permission_title))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding!!

        b.rvLeavePermissions.layoutManager = LinearLayoutManager(AppDelegate.getInstance(), RecyclerView.VERTICAL, false)
        // Accept calls respond directly, but decline first goes through the confirmation dialog in
        // confirmDecline.
        adapter = LeavePermissionAdapter(
            filteredRequests,
            actionInFlight,
            { request -> respond(request, accept = true) },
            { request -> confirmDecline(request) }
        )
        b.rvLeavePermissions.adapter = adapter

        // ---- Search: debounced client-side filter over allRequests ----
        b.leaveSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // A submit applies the query at once, without the debounce used for typing.
                currentQuery = query
                applyFilter()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Dropping the pending callback means only the last change in a burst is applied,
                // so typing "ann" quickly filters once for "ann" rather than three times.
                searchHandler.removeCallbacksAndMessages(null)
                searchHandler.postDelayed({
                    currentQuery = newText
                    applyFilter()
                }, 300)
                return false
            }
        })

        // ---- status chips = server filter ----
        b.chipPending.setOnClickListener { onStatusPicked(0) }
        // Chip values match the selectedStatus codes: 1 accepted, -1 declined, null all.
        b.chipAccepted.setOnClickListener { onStatusPicked(1) }
        b.chipDeclined.setOnClickListener { onStatusPicked(-1) }
        b.chipAll.setOnClickListener { onStatusPicked(null) }

        // toolbar refresh icon: spin it and refetch
        (activity as? SchoolMainActivity)
            ?.binding?.appBarDrawer?.toolbarRefreshIcon
            ?.setOnClickListener { manualRefresh() }

        // First load uses the default status 0, so only pending requests appear until a chip is
        // picked.
        fetchRequests()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The refresh icon belongs to the activity's toolbar, so it is hidden while this fragment
        // is hidden and shown again with it.
        showRefreshIcon(!hidden)
        if (!hidden) {
            // refresh whenever this fragment is shown again
            fetchRequests()
            (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
                ?.setOnClickListener { manualRefresh() }
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume can run while the fragment is hidden, so the icon is only shown when this
        // fragment is actually visible.
        if (!isHidden) {
            showRefreshIcon(true)
        }
    }

    /**
     * rotationBy adds 360 degrees to the current rotation, so repeated taps keep spinning. The
     * fetch runs even if another load is still in progress.
     */
    private fun manualRefresh() {
        (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
            ?.animate()?.rotationBy(360f)?.setDuration(500)?.start()
        fetchRequests()
    }

    private fun showRefreshIcon(show: Boolean) {
        (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
            ?.visibility = if (show) View.VISIBLE else View.GONE

    }

    private fun onStatusPicked(status: Int?) {
        // The comparison also covers null, so tapping All while All is active does nothing.
        if (selectedStatus == status) return   // already the active chip
        selectedStatus = status
        // server-side filter changed -> always refetch
        fetchRequests()
    }

    /**
     * Fetch the list for the selected status from the server.
     * Runs on view creation, when the fragment is shown again, on manual refresh and after each response.
     */
    private fun fetchRequests() {
        val b = binding ?: return
        isFetching = true

        // Visible feedback while loading
        if (allRequests.isEmpty()) b.progressBar.visibility = View.VISIBLE
        // The spinner only appears when nothing is listed yet; otherwise the old items stay
        // visible until the response replaces them.
        b.emptyState.visibility = View.GONE

        disposable = (
            apiServe.GetSchoolLeavePermissions(
                SchoolLeavePermissionsRequest(selectedStatus)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isFetching = false
                    // isFetching is reset first so state stays right even when the view is gone
                    // and the result is dropped.
                    if (!isAdded || binding == null) return@subscribe
                    binding?.progressBar?.visibility = View.GONE
                    allRequests.clear()
                    // The response replaces the whole list. The current search text is kept and
                    // applied again to the new data.
                    allRequests.addAll(response.leavePermissions)
                    applyFilter()
                }, { error ->
                    isFetching = false
                    if (!isAdded || binding == null) return@subscribe
                    binding?.progressBar?.visibility = View.GONE
                    val msg = getString(R.string.leave_permission_load_failed)
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
                    // On error, allRequests keeps its previous contents, and applyFilter runs
                    // again so the empty state hidden at the start of the fetch is shown again if
                    // nothing matches.
                    applyFilter()
                })
        )
    }

    /** Client-side filter over the selected status only, by student name / reason / date. */
    private fun applyFilter() {
        val b = binding ?: return
        // Locale.ROOT keeps case folding independent of the device language, and trimming makes a
        // query such as " Ann " behave like "ann".
        val q = currentQuery.trim().lowercase(Locale.ROOT)

        filteredRequests.clear()
        if (q.isEmpty()) {
            filteredRequests.addAll(allRequests)
        } else {
            // A request matches if the query occurs in the student name, the reason text, the
            // formatted date or the raw server date, so either date form can be typed.
            filteredRequests.addAll(allRequests.filter { r ->
                val name = (r.student_name ?: "").lowercase(Locale.ROOT)
                val reason =
                    LeavePermissionAdapter.reasonName(r).lowercase(Locale.ROOT)
                val date =
                    LeavePermissionAdapter.formatLeaveDate(r.leave_date).lowercase(Locale.ROOT)
                val rawDate = (r.leave_date ?: "").lowercase(Locale.ROOT)
                name.contains(q) ||
                        reason.contains(q) ||
                        date.contains(q) ||
                        rawDate.contains(q)
            })
        }
        adapter?.notifyDataSetChanged()
        // The empty state shows only when nothing matches and no load is running.
        b.emptyState.visibility = if (filteredRequests.isEmpty() && !isFetching) View.VISIBLE else View.GONE
    }

    /** Show the decline confirmation dialog before responding. */
    private fun confirmDecline(request: LeavePermission) {
        // Tapping decline on a request that is no longer pending, or that already has a call
        // running, does nothing.
        if (!request.isPending() || actionInFlight.contains(request.leave_permission_id)) return
        // requireContext throws when the fragment is detached, hence the early return.
        if (!isAdded) return
        val name = request.student_name ?: ""
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.leave_permission_decline_confirm_title))
            .setMessage(getString(R.string.leave_permission_decline_confirm_text, name))
            .setPositiveButton(getString(R.string.leave_permission_confirm_yes)) { _, _ ->
                respond(request, accept = false)
            }
            .setNegativeButton(getString(R.string.leave_permission_confirm_no), null)
            .show()
    }

    /**
     * Sends the accept/decline response. On a reply: toast with the student name and the
     * accepted/declined text (or an already-handled message), then refetch the list.
     * On failure: re-enable the card (stays in place), error toast.
     */
    private fun respond(request: LeavePermission, accept: Boolean) {
        // This check is repeated here because the accept path reaches respond without going
        // through confirmDecline.
        if (!request.isPending()) return                 // only respond to a pending request
        // add returns false when the id is already present, so the same set acts as both the
        // double-tap guard and the in-flight marker.
        if (!actionInFlight.add(request.leave_permission_id)) return  // already in flight
        adapter?.notifyDataSetChanged()                // disable the card while calling

        disposable = (
            apiServe.LeavePermissionResponse(
                LeavePermissionResponseRequest(accept, request.leave_permission_id)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    actionInFlight.remove(request.leave_permission_id)
                    // The id is removed before this check, so a late reply never leaves an id
                    // stuck in the set.
                    if (!isAdded || binding == null) return@subscribe

                    // The server's name is preferred unless it is blank, then the name on the
                    // request, then an empty string.
                    val name = result.student_name?.takeIf { it.isNotBlank() }
                        ?: request.student_name ?: ""

                    // Only RESPONSE_OK counts as success; the toast text depends on whether this
                    // was an accept or a decline.
                    val msg = if (result.response_code == RESPONSE_OK) {
                        val tpl = if (accept) R.string.leave_permission_accept_success
                        else R.string.leave_permission_decline_success
                        getString(tpl, name)
                    } else {
                        // any other code: the request was already handled
                        getString(R.string.leave_permission_already_handled)
                    }
                    // After the toast the list is refetched, so a handled request drops out of the
                    // pending view.
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()

                    // reload the current list
                    fetchRequests()
                }, { error ->
                    actionInFlight.remove(request.leave_permission_id)
                    if (!isAdded || binding == null) return@subscribe
                    // On failure the list is not refetched, and because the id was removed the
                    // same card can be tried again.
                    adapter?.notifyDataSetChanged()    // re-enable the card
                    val msg = getString(R.string.leave_permission_response_failed)
                    Toast.makeText(requireActivity(), msg, Toast.LENGTH_LONG).show()
                })
        )
    }

    override fun onDestroyView() {
        // Removing pending search callbacks stops a debounced filter from running after the view
        // is gone.
        searchHandler.removeCallbacksAndMessages(null)
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The response code the server returns when the accept or decline was applied.
         */
        private const val RESPONSE_OK = 1
    }
}
