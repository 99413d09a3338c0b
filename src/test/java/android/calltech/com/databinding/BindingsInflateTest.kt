/*
 * Inflates every view binding class found in the source tree by reflection, calling each class's
 * static inflate(LayoutInflater, ViewGroup, boolean) with no parent, so a layout that fails to
 * inflate fails the test. The file list is read relative to the working directory, so the test has
 * to run from the module root.
 */
package android.calltech.com.databinding

import android.calltech.com.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        // an activity's inflater, so that <fragment> tags inflate too
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The app theme lets theme attributes used by the layouts resolve.
        activity.setTheme(R.style.AppTheme)
        val inflater = activity.layoutInflater
        val names = File("src/main/java/android/calltech/com/databinding").list()!!
            .filter { it.endsWith("Binding.java") }.map { it.removeSuffix(".java") }
        // The lower bound catches a wrong or empty directory, which would otherwise pass with
        // nothing inflated.
        assertTrue(names.size >= 79)
        for (name in names) {
            val inflate = Class.forName("android.calltech.com.databinding.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            val binding = inflate.invoke(null, inflater, null, false) as ViewBinding
            assertTrue(name, binding.root.javaClass.name.isNotEmpty())
        }
    }
}
