@file:Suppress("UNCHECKED_CAST")

package android.calltech.com.tabs

import android.calltech.com.R
import android.calltech.com.activities.school.SchoolMainActivity
import android.calltech.com.waitUntil
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Robolectric

/** Opens the main screen and taps the bottom tab; the tab's fragment is added by SchoolMainFragment under its tag. */
inline fun <reified T : Fragment> openTab(tabId: Int, tag: String): Pair<SchoolMainActivity, T> {
    val activity = Robolectric.buildActivity(SchoolMainActivity::class.java).setup().get()
    activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = tabId
    waitUntil("tab $tag") { activity.supportFragmentManager.findFragmentByTag(tag)?.isVisible == true }
    return activity to activity.supportFragmentManager.findFragmentByTag(tag) as T
}

/** Row [position] of the list as its adapter binds it (the adapter's own view holder, listeners set). */
fun RecyclerView.row(position: Int): View {
    // A fresh holder bound off-screen and never attached to the list: any position works without
    // scrolling, and its clicks reach the adapter's listeners.
    val adapter = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = adapter.createViewHolder(this, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/** The student names of the list's rows. */
fun RecyclerView.names() = (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.tvStudentName).text.toString() }
