/*
 * Hosts the school bottom-navigation screen. When the view is created, it shows the kids tab,
 * builds the five menu items in code and switches tab fragments inside one container. Every tab
 * other than kids is added hidden on its first selection and is only shown or hidden after that,
 * so it keeps its state. activeFragments records which tags have been added, and the local active
 * tracks the visible fragment. Each switch also sets the host activity's title and right bar item.
 * changeFragment is a separate path that replaces the container's content with new fragments.
 */
package android.calltech.com.fragments.school

import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.base.BaseFragment
import android.calltech.com.fragments.school.tabs.AnnouncedFragment
import android.calltech.com.fragments.school.tabs.AttendanceFragment
import android.calltech.com.fragments.school.tabs.LeavePermissionsFragment
import android.calltech.com.fragments.school.tabs.SchoolKidsFragment
import android.calltech.com.fragments.school.tabs.SupportFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

import java.util.ArrayList

class SchoolMainFragment : BaseFragment() {

    lateinit var bottom_navigation: BottomNavigationView
    lateinit var menu: Menu
    /**
     * Set to this instance in onCreate; getInstance reads it and throws a null-pointer exception
     * if it is called before then.
     */
    var mainFragment: SchoolMainFragment? = null

    /**
     * Only changeFragment reads or writes this, and it keeps its value between calls, so a call
     * that picks nothing reuses the previous fragment.
     */
    var newFragment: Fragment? = null
    // Tags of the tab fragments already added to the container
    var activeFragments: ArrayList<Int> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.mainFragment = this@SchoolMainFragment
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_school_main, container, false)

        // New instances are made on each view creation; the listener below captures these locals
        // and acts only on them.
        val firstFragment = SchoolKidsFragment()
        val secondFragment = AttendanceFragment()
        val thirdFragment = AnnouncedFragment()
        val fifthFragment = LeavePermissionsFragment()
        val fourthFragment = SupportFragment()

        this.bottom_navigation = view.findViewById(R.id.bottom_navigation)
        // A mutable local captured by the listener closure; it must always hold the shown fragment
        // so that the next switch hides the right one.
        var active: Fragment = firstFragment
        // Replace rather than add, so the container's earlier content is removed and the kids
        // fragment is in place up front.
        requireFragmentManager().beginTransaction()
            .replace(R.id.container_fragmnent, firstFragment, "1").commit()
        activeFragments.add(1)

        // An empty reselection listener makes a second tap on the current tab do nothing, and the
        // selection listener is not called for it.
        this.bottom_navigation.setOnNavigationItemReselectedListener {
        }
        this.bottom_navigation.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {

                R.id.tab_announce -> {
                    // On the first visit, add the fragment under tag 5 already hidden and record
                    // the tag, so later visits only show and hide it.
                    if (!activeFragments.contains(5)) {
                        requireFragmentManager().beginTransaction()
                            .add(R.id.container_fragmnent, thirdFragment, "5")
                            .hide(thirdFragment).commit()
                        activeFragments.add(5)
                    }

                    // A separate transaction hides the previous tab and shows this one; the
                    // fragment stays attached, keeping its state for the next visit.
                    requireFragmentManager().beginTransaction().hide(active).show(thirdFragment)
                        .commit()
                    active = thirdFragment
                    (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.announced))
                    (activity as SchoolMainActivity).hideRightBarItem()
                }

                R.id.tab_NfcIcon -> {
                    if (!activeFragments.contains(2)) {
                        requireFragmentManager().beginTransaction()
                            .add(R.id.container_fragmnent, secondFragment, "2")
                            .hide(secondFragment).commit()
                        activeFragments.add(2)
                    }
                    requireFragmentManager().beginTransaction().hide(active).show(secondFragment)
                        .commit()
                    active = secondFragment
                    (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.scan_title))
                    (activity as SchoolMainActivity).hideRightBarItem()

                }
                // There is no add step, because the kids fragment was placed at view creation;
                // this is the only tab that shows the right bar item.
                R.id.tab_kids -> {
                    requireFragmentManager().beginTransaction().hide(active).show(firstFragment)
                        .commit()
                    active = firstFragment
                    (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.kids))
                    (activity as SchoolMainActivity).showRightBarItem()

                }

                R.id.tab_utilities -> {
                    // Tag 4 holds the support fragment, which is held in fourthFragment.
                    if (!activeFragments.contains(4)) {
                        requireFragmentManager().beginTransaction()
                            .add(R.id.container_fragmnent, fourthFragment, "4")
                            .hide(fourthFragment).commit()
                        activeFragments.add(4)
                    }
                    requireFragmentManager().beginTransaction().hide(active).show(fourthFragment)
                        .commit()
                    active = fourthFragment
                    (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.support))
                    (activity as SchoolMainActivity).hideRightBarItem()

                }

                R.id.tab_leave_permission -> {
                    // Tag 6 holds the leave permissions fragment, which is held in fifthFragment.
                    if (!activeFragments.contains(6)) {
                        requireFragmentManager().beginTransaction()
                            .add(R.id.container_fragmnent, fifthFragment, "6")
                            .hide(fifthFragment).commit()
                        activeFragments.add(6)
                    }
                    requireFragmentManager().beginTransaction().hide(active).show(fifthFragment)
                        .commit()
                    active = fifthFragment
                    (activity as SchoolMainActivity).setActionBarTitle(getString(R.string.leave_permission_title))
                    (activity as SchoolMainActivity).hideRightBarItem()

                }
            }

            // Returning true lets the bar mark the tapped item as selected, and this also happens
            // for ids that match no branch.
            true
        }
        // The menu is built in code here, so the ids that setMenu adds must match the branches of
        // the listener.
        this.menu = bottom_navigation.menu
        setMenu()
        return view
    }

    /**
     * Clears any existing items, then adds the five tabs in this order: kids, scan, announce,
     * leave permission and support.
     */
    fun setMenu() {

        menu.clear()
        menu.add(Menu.NONE, R.id.tab_kids, Menu.NONE, getString(R.string.kids)).setIcon(R.drawable.tab_home_selector)
        menu.add(Menu.NONE, R.id.tab_NfcIcon, Menu.NONE, getString(R.string.scan_title)).setIcon(R.drawable.icon_read_card)
        menu.add(Menu.NONE, R.id.tab_announce, Menu.NONE, getString(R.string.announced)).setIcon(R.drawable.icon_mic)
        menu.add(Menu.NONE, R.id.tab_leave_permission, Menu.NONE, getString(R.string.leave_permission_tab))
            .setIcon(R.drawable.icon_leave_permission)
        menu.add(Menu.NONE, R.id.tab_utilities, Menu.NONE, getString(R.string.support))
            .setIcon(R.drawable.tab_support_selector)
    }

    fun getInstance(): SchoolMainFragment {
        return mainFragment!!
    }

    /**
     * Replaces the container's content with a new fragment chosen by position, using slide
     * animations; it does not touch activeFragments or active.
     */
    fun changeFragment(position: Int, firstLaunch: Boolean) {
        val fragment = requireFragmentManager().findFragmentById(R.id.container_fragmnent)

        // Example: position 1 with an AttendanceFragment already shown and firstLaunch false
        // leaves newFragment unchanged, while firstLaunch true forces a new one.
        when (position) {
            0 -> {
                if (fragment !is SchoolKidsFragment || firstLaunch)
                    this.newFragment = SchoolKidsFragment()
            }
            1 -> {
                if (fragment !is AttendanceFragment || firstLaunch)
                    this.newFragment = AttendanceFragment()

            }
            // Position 2 picks nothing, so a fragment left from an earlier call is used again
            // below.
            2 -> {
            }
            else -> {
                // Any other position falls back to the kids fragment and ignores firstLaunch.
                if (fragment !is SchoolKidsFragment)
                    newFragment = SchoolKidsFragment()
            }
        }

        this.newFragment?.let { it ->
            if (!it.isAdded) {
                requireFragmentManager().beginTransaction().setCustomAnimations(
                    R.anim.slide_in_up,
                    R.anim.slide_in_down,
                    R.anim.slide_in_up,
                    R.anim.slide_in_down
                ).replace(R.id.container_fragmnent, this.newFragment!!).commit()
            }

        }

    }
}
