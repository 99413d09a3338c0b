/*
 * Hosts a bottom navigation bar whose menu is built in code rather than from a menu resource, with
 * a kids tab and a notifications tab. onCreateView inflates the layout, keeps the bar and its
 * menu, then calls setMenu. instance hands out the fragment stored in onCreate.
 */
package android.calltech.com.fragments

import android.calltech.com.R
import android.calltech.com.base.BaseFragment
import android.calltech.com.helper.MyBottomNavigationView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

class MainFragment : BaseFragment() {
    lateinit var menu: Menu
    var mainFragment: MainFragment? = null
    lateinit var bottom_navigation: BottomNavigationView
    var newFragment: Fragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainFragment = this
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_main, container, false)
        bottom_navigation = view.findViewById(R.id.bottom_navigation) as MyBottomNavigationView
        menu = bottom_navigation.menu
        setMenu()
        return view
    }





    public fun setMenu() {
        // Clearing first lets setMenu run again without duplicating tabs. menu must already be set
        // by onCreateView, or the lateinit access throws.
        menu.clear()
        menu.add(0, R.id.tab_kids, 0, getString(R.string.kids))
            .setIcon(R.drawable.icon_home)
        menu.add(0, R.id.tab_noti, 0, getString(R.string.notifications))
            .setIcon(R.drawable.icon_notification)
    }


    /**
     * Throws if read before onCreate has stored mainFragment.
     */
    val instance: MainFragment
        get() = mainFragment!!
}
