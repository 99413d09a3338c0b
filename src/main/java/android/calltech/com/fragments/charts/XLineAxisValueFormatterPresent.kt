/*
 * Chart axis formatter that returns an empty string for every value it is given, so the axis it is
 * attached to shows no labels.
 */
package android.calltech.com.fragments.charts

import com.github.mikephil.charting.formatter.ValueFormatter

import java.text.DecimalFormat

class XLineAxisValueFormatterPresent : ValueFormatter() {

    private val mFormat: DecimalFormat

    init {
        mFormat = DecimalFormat("###,###,##0.0")
    }

    override fun getFormattedValue(value: Float): String {

        return ""
    }

}
