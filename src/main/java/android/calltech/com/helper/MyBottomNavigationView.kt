/*
 * Subclasses the Material bottom navigation bar so that every way of creating it, from code or
 * from XML with or without a default style, ends in the init block that makes every tab show its
 * label.
 */
package android.calltech.com.helper

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationBarView

//Bottom tabs show each icon with its title
class MyBottomNavigationView : BottomNavigationView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * This has no primary constructor, so the init block runs in each secondary constructor after
     * its super call. It therefore overrides any labelVisibilityMode set by an XML attribute or a
     * style.
     */
    init {
        labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
    }
}
