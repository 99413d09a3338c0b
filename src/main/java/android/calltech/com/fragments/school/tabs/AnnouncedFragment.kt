/*
 * Shows a paged, searchable list of announced students, filtered by one chip per school channel,
 * and keeps it fresh with a timer and a toolbar refresh icon. onViewCreated wires the list, search
 * box, chips, icon and reload event, then fetchChannels builds the chips, sets channelsLoaded and
 * makes the first reLoad. Every load goes through fetchAnnounced, which sends the checked channel
 * ids, the search text and the page, then replaces or extends the shared students list that the
 * adapter shows. pageNumber, isLoading and loadMore gate infinite scroll, and silentRefresh skips
 * timer ticks unless the list is visible and at the top.
 */
package android.calltech.com.fragments.school.tabs

import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.adapter.school.AnnouncedStudentAdapter
import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentAnnouncedBinding
import android.calltech.com.helper.EventsListners
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.model.AnnouncedStudent
import android.calltech.com.model.AnnouncedStudentsRequest
import android.calltech.com.model.SchoolChannel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AnnouncedFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView, so async callbacks check it or isAdded before touching views.
     */
    private var binding: FragmentAnnouncedBinding? = null
    private var adapter: AnnouncedStudentAdapter? = null

    private val channelChips = ArrayList<Chip>()   // one per channel, in order
    private val students = ArrayList<AnnouncedStudent>()

    /**
     * Zero-based page sent in the request; raised before an append and lowered again if that
     * append fails.
     */
    private var pageNumber = 0
    private val pageSize = 20
    private var totalCount = 0
    /**
     * True from sending a request until its success or error; it blocks scroll appends and silent
     * refreshes.
     */
    private var isLoading = false
    /**
     * Becomes false once all rows are held, for example 20 of 45 keeps it true and 45 of 45 makes
     * it false; also false when no channel is checked.
     */
    private var loadMore = true
    private var filter = ""                        // current search text
    private val searchHandler = Handler(Looper.getMainLooper())
    /**
     * Set only after the chips exist; before that selectedChannelIds is empty and a load would
     * just show the empty state.
     */
    private var channelsLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnnouncedBinding.inflate(layoutInflater, container, false)
        (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.announced))
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.rvAnnounced.layoutManager =
            LinearLayoutManager(AppDelegate.getInstance(), LinearLayoutManager.VERTICAL, false)
        // The adapter is built over the students list that every load clears or fills before
        // calling notifyDataSetChanged.
        adapter = AnnouncedStudentAdapter(students)
        binding!!.rvAnnounced.adapter = adapter

        // Infinite scroll — fetch next page when reaching the bottom
        binding!!.rvAnnounced.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) {
                    // canScrollVertically(1) is false at the bottom; onScrolled fires many times
                    // there, so isLoading stops the same page being requested twice.
                    if (!rv.canScrollVertically(1) && loadMore && !isLoading) {
                        pageNumber++
                        fetchAnnounced(showSpinner = false, replace = false)
                    }
                }
            }
        })

        // Search — debounce keystrokes before re-querying
        binding!!.announceSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                filter = query
                reLoad()
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Each keystroke cancels the pending reload, so typing "abc" quickly sends one
                // query for "abc" after 400 ms of quiet.
                searchHandler.removeCallbacksAndMessages(null)
                searchHandler.postDelayed({
                    filter = newText
                    reLoad()
                }, 400)
                return false
            }
        })

        // "All Channels" master chip
        binding!!.chipAll.setOnClickListener {
            // Clicking a checked chip toggles it off, so it is forced back on; the master chip
            // only selects everything.
            binding!!.chipAll.isChecked = true
            channelChips.forEach { it.isChecked = true }
            reLoad()
        }

        // Manual refresh from the toolbar icon
        (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
            ?.setOnClickListener { manualRefresh() }

        // Reload the list when another screen signals that it has changed.
        EventsListners.reloadAnnouncedList.observe(viewLifecycleOwner) {
            // Observing with viewLifecycleOwner ties the observer to this view, not to the
            // fragment.
            if (channelsLoaded) reLoad()
        }

        fetchChannels()
        startAutoRefresh()
    }

    // ─────────────────────────────────────────────────────────
    // Auto refresh — silently reloads the list while this fragment
    // is visible.
    // ─────────────────────────────────────────────────────────
    private val refreshHandler = Handler(Looper.getMainLooper())
    private val refreshIntervalMs = 12_000L   // ~12s
    /**
     * run reposts itself, so once started it ticks every interval until removeCallbacks;
     * silentRefresh decides whether a tick fetches.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            silentRefresh()
            refreshHandler.postDelayed(this, refreshIntervalMs)
        }
    }

    /**
     * Hiding only hides the icon; the timer keeps running, but silentRefresh returns while
     * isHidden. Showing reattaches the activity's shared icon listener to this fragment.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            showRefreshIcon(false)
        } else {
            // Fragment shown again — reload fresh data + restart timer.
            if (channelsLoaded) reLoad()
            showRefreshIcon(true)
            (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
                ?.setOnClickListener { manualRefresh() }
            startAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        startAutoRefresh()
        // Only show the icon when this fragment is the visible screen.
        if (!isHidden) showRefreshIcon(true)
    }

    override fun onPause() {
        stopAutoRefresh()
        super.onPause()
    }

    private fun startAutoRefresh() {
        // Removing first means repeated starts from onViewCreated, onResume and onHiddenChanged
        // never queue a second runnable.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.postDelayed(refreshRunnable, refreshIntervalMs)
    }

    private fun stopAutoRefresh() = refreshHandler.removeCallbacks(refreshRunnable)

    // Shows or hides the toolbar's refresh icon.
    private fun showRefreshIcon(show: Boolean) {
        (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
            ?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Reset to page 0 and pull fresh data — used by auto-refresh ticks.
     *  Only fires while the user is actually at the top of the list, so it
     *  never interrupts someone reading further down. */
    private fun silentRefresh() {
        // Each check skips the tick: no view, hidden, chips not built, or a request already in
        // flight.
        if (!isAdded || isHidden || binding == null || !channelsLoaded || isLoading) return
        val lm = binding!!.rvAnnounced.layoutManager as? LinearLayoutManager ?: return
        // findFirstVisibleItemPosition gives 0 at the top or -1 for an empty list, and both pass.
        if (lm.findFirstVisibleItemPosition() > 0) return
        pageNumber = 0
        loadMore = true
        // Unlike reLoad, the old rows stay on screen and no spinner shows until the response
        // replaces them.
        fetchAnnounced(showSpinner = false, replace = true)
    }

    /** Manual toolbar refresh — animate the icon and reload fresh from page 0. */
    private fun manualRefresh() {
        (activity as? SchoolMainActivity)?.binding?.appBarDrawer?.toolbarRefreshIcon
            ?.animate()?.rotationBy(360f)?.setDuration(500)?.start()
        reLoad()
    }

    // ─────────────────────────────────────────────────────────
    // Channel chips
    // ─────────────────────────────────────────────────────────
    private fun fetchChannels() {
        // The list request hides this spinner on success; the error branch below hides it if the
        // channel call fails, leaving channelsLoaded false.
        binding!!.progressBar.visibility = View.VISIBLE
        disposable =
            apiServe.GetChannelsForSchoolApp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (!isAdded) return@subscribe
                    buildChannelChips(result)
                    channelsLoaded = true
                    reLoad()
                }, {
                    if (isAdded) binding!!.progressBar.visibility = View.GONE
                })
    }

    private fun buildChannelChips(result: ArrayList<SchoolChannel>) {
        channelChips.clear()
        // Remove any previously-added channel chips (keep chipAll)
        if (binding!!.chipGroupChannels.childCount > 1)
            // chipAll is kept at index 0; every later child is a channel chip from an earlier
            // build.
            binding!!.chipGroupChannels.removeViews(1, binding!!.chipGroupChannels.childCount - 1)

        for (ch in result) {
            val chip = Chip(requireContext()).apply {
                text = if (ch.screen_name.isNullOrBlank()) getString(R.string.channel) else ch.screen_name
                // selectedChannelIds reads this tag back only as a Long, so a chip whose tag is
                // not a Long is left out of requests.
                tag = ch.screen_id
                isCheckable = true
                // New chips start checked, matching chipAll being checked below.
                isChecked = true
                setOnClickListener { onChannelChipTapped(this) }
            }
            channelChips.add(chip)
            binding!!.chipGroupChannels.addView(chip)
        }
        // Default to "All Channels" selected
        binding!!.chipAll.isChecked = true
    }

    /**
     * A Chip flips its checked state before its click listener runs, so tapped.isChecked is
     * already the new state.
     */
    private fun onChannelChipTapped(tapped: Chip) {
        val others = channelChips.filter { it !== tapped }
        val everyChecked = others.all { it.isChecked }
        // Example: A, B and C all checked, tap B, B turns off while A and C are on, so only B ends
        // checked. With a single chip this is skipped and the tap simply unchecks it.
        if (!tapped.isChecked && everyChecked && channelChips.size > 1) {
            // Tapping one channel while all were selected narrows the selection to that channel
            channelChips.forEach { it.isChecked = (it === tapped) }
        }
        // chipAll mirrors whether every channel chip is checked.
        val allChecked = channelChips.all { it.isChecked }
        binding!!.chipAll.isChecked = allChecked
        reLoad()
    }

    private fun selectedChannelIds(): List<Long> {
        return channelChips.filter { it.isChecked }.mapNotNull { it.tag as? Long }
    }

    // ─────────────────────────────────────────────────────────
    // Paging
    // ─────────────────────────────────────────────────────────
    private fun reLoad() {
        // Clearing students now makes the spinner condition in fetchAnnounced true and drops stale
        // rows at once.
        pageNumber = 0
        loadMore = true
        totalCount = 0
        students.clear()
        adapter?.notifyDataSetChanged()
        fetchAnnounced(showSpinner = true, replace = true)
    }

    private fun fetchAnnounced(showSpinner: Boolean, replace: Boolean) {
        if (binding == null) return
        val ids = selectedChannelIds()
        // With no channel checked no request is sent; the list empties and loadMore false stops
        // scroll appends.
        if (ids.isEmpty()) {
            isLoading = false
            loadMore = false
            students.clear()
            adapter?.notifyDataSetChanged()
            binding!!.progressBar.visibility = View.GONE
            binding!!.txtNoAnnounced.visibility = View.VISIBLE
            return
        }

        isLoading = true
        // The spinner appears only over an empty list, so appends and silent refreshes don't flash
        // it.
        if (showSpinner && students.isEmpty()) {
            binding!!.progressBar.visibility = View.VISIBLE
            binding!!.txtNoAnnounced.visibility = View.GONE
        }

        val request = AnnouncedStudentsRequest(ids, filter, pageNumber, pageSize)
        // Only one request is kept alive; a newer load cancels the older one so a stale page can't
        // land after it.
        disposable?.dispose()
        disposable =
            apiServe.GetAnnouncedStudentsForSchoolApp(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    isLoading = false
                    if (!isAdded || binding == null) return@subscribe
                    binding!!.progressBar.visibility = View.GONE
                    totalCount = response.total_count
                    // Silent refresh kept the old rows until now, so they are replaced here
                    // instead of in reLoad.
                    if (replace) students.clear()
                    students.addAll(response.students)
                    // With pageSize 20 and total_count 45, pages 0, 1 and 2 give 20, 40 and 45
                    // rows, and loadMore turns false after page 2.
                    loadMore = students.size < totalCount
                    adapter?.notifyDataSetChanged()
                    binding!!.txtNoAnnounced.visibility =
                        if (students.isEmpty()) View.VISIBLE else View.GONE
                }, {
                    isLoading = false
                    // Undoing the increment means the next scroll to the bottom asks for the same
                    // page again.
                    if (!replace) pageNumber--
                    if (isAdded && binding != null) {
                        binding!!.progressBar.visibility = View.GONE
                        binding!!.txtNoAnnounced.visibility =
                            if (students.isEmpty()) View.VISIBLE else View.GONE
                    }
                })
    }

    override fun onDestroyView() {
        // Drops a pending search reload and the timer so neither fires after the view is gone.
        searchHandler.removeCallbacksAndMessages(null)
        stopAutoRefresh()
        binding = null
        super.onDestroyView()
    }
}
