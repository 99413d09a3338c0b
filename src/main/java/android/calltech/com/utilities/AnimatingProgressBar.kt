/*
 * A ProgressBar that can be inflated from layout XML and adds no behaviour of its own.
 */
package android.calltech.com.utilities

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

class AnimatingProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
