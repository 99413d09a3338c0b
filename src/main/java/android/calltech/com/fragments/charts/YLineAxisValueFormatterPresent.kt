/*
 * Chart axis formatter that turns six exact axis values into fixed clock-time labels and leaves
 * every other value blank.
 */
package android.calltech.com.fragments.charts

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class YLineAxisValueFormatterPresent : ValueFormatter() {

    private val mFormat: DecimalFormat

    init {
        mFormat = DecimalFormat("###,###,##0.0")
    }

    override fun getFormattedValue(value: Float): String {

        // Matching uses exact float equality, so 240f yields 9:30 AM while 239.9f or 60f fall
        // through to an empty label.
        return if (value == 0f) {
            "5:30 AM"
        } else if (value == 120f){
            "7:30 AM"
        } else  if (value == 240f){
            "9:30 AM"
        } else if (value == 360f){
            "11:30 AM"
        } else if (value == 480f){
            "1:30 PM"
        } else if (value == 600f){
            "3:30 PM"
        }  else
            ""
    }

}
