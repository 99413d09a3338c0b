/*
 * Fetches an "announce" report for the sort period and student chosen in the hosting
 * ChartActivity, then draws it as a line chart with a row of up to seven custom axis slots beneath
 * it. The path is onViewCreated, then configureChart, which sends the request; the success
 * callback fills the shared lists and calls setChart and then setChartView. setChart first calls
 * setAxisLabels, and all three read the same values, dataPointsA and dataPointsB lists. The
 * callback clears those lists and dataSets on each response. Binding is only valid between
 * onCreateView and onDestroyView.
 */
package android.calltech.com.fragments.charts

import android.calltech.com.R
import android.calltech.com.activities.chart.ChartActivity
import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentChartAnnounceBinding
import android.calltech.com.model.RequestReport
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChartAnnounceFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every binding!! access outside that
     * window would throw.
     */
    private var binding: FragmentChartAnnounceBinding? = null

    var studentId = 0
    /**
     * Sent as the months argument of every RequestReport built in configureChart.
     */
    var pastMonths = 3
    /**
     * Number of trailing reports kept for the "1W" period; configureChart resets it to 7 before
     * each use.
     */
    var listReducedBy = 7

    /**
     * Per-report text from xAxis, shown on the btn slots by setAxisLabels.
     */
    var dataPointsA: ArrayList<String> = arrayListOf()
    /**
     * Per-report xAxis2 text, with null mapped to an empty string so it stays index-aligned with
     * values; shown on the lbl slots.
     */
    var dataPointsB: ArrayList<String> = arrayListOf()
    var dataPointsC: ArrayList<String> = arrayListOf()
    /**
     * Holds the two line sets built by setChart; it must be cleared before each rebuild, or the
     * old sets would be drawn again.
     */
    var dataSets: ArrayList<LineDataSet> = arrayListOf()
    /**
     * One yAxis value per shown report. Its index is the chart x position and picks one of the
     * seven axis slots.
     */
    val values = ArrayList<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChartAnnounceBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the chart's built-in description and replaces it with an empty one, so no caption
        // text is drawn.
        binding!!.chartUIView.description.isEnabled = false
        val description = Description()
        description.text = ""
        binding!!.chartUIView.description = description

        configureChart()
    }

    /**
     * Builds the request, shows the progress indicator and subscribes. The network call runs on
     * the io scheduler and the result is handled on the main thread. When there is no network it
     * returns before touching the UI.
     */
    fun configureChart() {

        try {

            if (isNetCheck(requireContext()) == false) return

            // The cast requires the fragment to be hosted by ChartActivity. If it is not, the
            // catch below records the exception and nothing is requested.
            val sortBy = (activity as ChartActivity).sortValue

            // The student id comes from the activity, together with its current sort value and
            // pastMonths.
            val request = RequestReport("announce", "", sortBy, pastMonths, (activity as ChartActivity).studentId)

            binding!!.rlProgressBar.visibility = (View.VISIBLE)
            binding!!.chartUIView.visibility = (View.VISIBLE)
            binding!!.chartUIView.setNoDataText("")

            // The subscription is stored in the inherited disposable field.
            disposable = apiServe.StudentReports(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ studentReport ->

                    binding!!.linCustomAxis.visibility = (View.VISIBLE)
                    binding!!.rlProgressBar.visibility = (View.GONE)

                    // All lists are emptied before they are refilled, so a reload never mixes
                    // points from the previous response.
                    dataSets.clear()

                    val xAxis = arrayListOf<String>()
                    dataPointsA.clear()
                    dataPointsB.clear()
                    dataPointsC.clear()
                    xAxis.clear()
                    values.clear()

                    // for a one-week view only the last listReducedBy reports are shown
                    val shownReports = if (request.sortBy == "1W") {
                        listReducedBy = 7
                        // Keeps the last listReducedBy reports. With 10 reports, 10 - 7 = 3 are
                        // dropped and the last seven are kept. With 5 reports, 5 - 7 = -2 is
                        // coerced to 0, so all five stay.
                        studentReport.reports!!.drop((studentReport.reports!!.size - listReducedBy).coerceAtLeast(0))
                    } else {
                        studentReport.reports!!
                    }

                    shownReports.forEach { report ->

                        dataPointsA.add(report.xAxis.toString())
                        dataPointsB.add(report.xAxis2 ?: "")
                        report.yAxis2?.let { dataPointsC.add(it) }
                        // Every report must carry a yAxis; a null here throws inside the callback.
                        values.add(report.yAxis!!)

                    }

                    // setChart must run before setChartView, because setChartView wraps the
                    // dataSets that setChart fills.
                    setChart()
                    setChartView()

                }, { binding?.rlProgressBar?.visibility = View.GONE; AnnounceReportLoadError(it) })
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

    /**
     * Refreshes the axis slots, then builds two line sets over the same indices. The first covers
     * every value but is fully transparent, so the x range always spans every report, including
     * zero ones. The second holds only positive values and is the visible curve. For example,
     * values [0, 3, 0, 5] give invisible x positions 0 to 3 and visible points (1, 3) and (3, 5),
     * joined by one curve across the gap.
     */
    private fun setChart() {

        setAxisLabels()

        // Granularity 1 keeps x labels on whole indices, matching one entry per report.
        binding!!.chartUIView.xAxis.granularity = 1f

        binding!!.chartUIView.xAxis.labelCount = 7

        val dataValues = ArrayList<Entry>()
        val dataValuesNonZero = ArrayList<Entry>()


        for (i in 0 until values.size) {
            dataValues.add(Entry(i.toFloat(), values[i].toFloat()))
        }

        val set1 = LineDataSet(dataValues, "label")

        // Every drawable part of set1 is made transparent, so it only affects the axis range.
        set1.color = resources.getColor(android.R.color.transparent)
        set1.setValueTextColor(resources.getColor(android.R.color.transparent))
        set1.setDrawValues(false)
        set1.circleRadius = 0f
        set1.setDrawCircles(false)
        set1.setDrawCircleHole(false)
        set1.setCircleColor(resources.getColor(android.R.color.transparent))
        set1.fillColor = resources.getColor(android.R.color.transparent)
        dataSets.add(set1)

        for (i in 0 until values.size) {
            // Zero and negative values are left out of the visible set. setAxisLabels applies the
            // same rule when it greys out their slots.
            if (values[i] > 0f) {
                dataValuesNonZero.add(Entry(i.toFloat(), values[i].toFloat()))
            }
        }

        val set2 = LineDataSet(dataValuesNonZero, "label")
        set2.color = resources.getColor(R.color.colorPrimary)
        set2.setValueTextColor(resources.getColor(R.color.colorWhite))
        set2.valueTextSize = 8f
        set2.setDrawValues(false)
        set2.formSize = 4f
        set2.label = "A"
        set2.circleRadius = 5f
        set2.setDrawCircles(true)
        set2.setDrawCircleHole(false)
        set2.setCircleColor(resources.getColor(R.color.colorPrimary))
        set2.fillColor = resources.getColor(R.color.colorPrimary)
        // The cubic Bezier mode smooths the curve between the plotted points.
        set2.mode = LineDataSet.Mode.CUBIC_BEZIER
        set2.lineWidth = 1.5f

        dataSets.add(set2)
    }

    /**
     * Applies fixed axis styling, installs the value formatters, disables dragging and zoom, and
     * then sets the data. Setting the data last means the styling is already in place when the
     * animation starts.
     */
    private fun setChartView() {

        val data = LineData(dataSets)

        binding!!.chartUIView.axisRight.isEnabled = false
        binding!!.chartUIView.animate()
        binding!!.chartUIView.axisLeft.valueFormatter = YLineAxisValueFormatterAnnounce()
        binding!!.chartUIView.xAxis.valueFormatter = XLineAxisValueFormatterAnnounce()

        // The left axis range is fixed rather than derived from the data. With six forced labels
        // over 0 to 600, the labels fall every 600 / 5 = 120: 0, 120, 240, 360, 480 and 600.
        binding!!.chartUIView.axisLeft.axisMinimum = 0f
        binding!!.chartUIView.axisLeft.axisMaximum = 600f
        binding!!.chartUIView.axisLeft.mAxisRange = 120f
        binding!!.chartUIView.axisLeft.setLabelCount(6, true)

        binding!!.chartUIView.axisLeft.setDrawAxisLine(false)
        binding!!.chartUIView.axisRight.setDrawAxisLine(false)
        binding!!.chartUIView.xAxis.setDrawAxisLine(false)

        binding!!.chartUIView.xAxis.setDrawGridLines(false)
        binding!!.chartUIView.xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        binding!!.chartUIView.xAxis.setCenterAxisLabels(false)
        binding!!.chartUIView.axisLeft.gridColor = resources.getColor(R.color.LightGrey)
        binding!!.chartUIView.xAxis.gridColor = resources.getColor(R.color.LightGrey)
        binding!!.chartUIView.legend.isEnabled = false

        // Half an index of padding on each side keeps the first and last points away from the
        // chart edges.
        binding!!.chartUIView.xAxis.spaceMin = 0.5f
        binding!!.chartUIView.xAxis.spaceMax = 0.5f

        binding!!.chartUIView.isDragEnabled = false
        binding!!.chartUIView.setPinchZoom(false)
        binding!!.chartUIView.setDoubleTapToZoomEnabled(false)

        binding!!.chartUIView.data = data
        binding!!.chartUIView.animateY(1000, Easing.EaseInOutBounce)
    }

    /**
     * Drives seven fixed slot views, each pairing a btn and a lbl, from the shared lists. Every
     * slot is first reset to visible, default style, weight 1, enabled and empty text. This is
     * needed because the views persist across reloads and would otherwise keep earlier greying or
     * hiding. Then the sort period decides how many slots show, and each value fills the slot at
     * its index.
     */
    private fun setAxisLabels() {


        binding!!.viewOne.visibility = (View.VISIBLE)
        binding!!.viewTwo.visibility = (View.VISIBLE)
        binding!!.viewThree.visibility = (View.VISIBLE)
        binding!!.viewFour.visibility = (View.VISIBLE)
        binding!!.viewFive.visibility = (View.VISIBLE)
        binding!!.viewSix.visibility = (View.VISIBLE)
        binding!!.viewSeven.visibility = (View.VISIBLE)

        binding!!.btnOne.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnOne.setTextColor(resources.getColor(R.color.black))
        binding!!.btnTwo.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnTwo.setTextColor(resources.getColor(R.color.black))
        binding!!.btnThree.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnThree.setTextColor(resources.getColor(R.color.black))
        binding!!.btnFour.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnFour.setTextColor(resources.getColor(R.color.black))
        binding!!.btnFive.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnFive.setTextColor(resources.getColor(R.color.black))
        binding!!.btnSix.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnSix.setTextColor(resources.getColor(R.color.black))
        binding!!.btnSeven.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
        binding!!.btnSeven.setTextColor(resources.getColor(R.color.black))


        // Zero width with a weight lets the parent LinearLayout share the row's width among the
        // visible slots by weight.
        binding!!.viewOne.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        binding!!.viewTwo.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        binding!!.viewThree.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        binding!!.viewFour.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        binding!!.viewFive.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        binding!!.viewSix.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)
        binding!!.viewSeven.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f)

        binding!!.lblOne.isEnabled = true
        binding!!.lblTwo.isEnabled = true
        binding!!.lblThree.isEnabled = true
        binding!!.lblFour.isEnabled = true
        binding!!.lblFive.isEnabled = true
        binding!!.lblSix.isEnabled = true
        binding!!.lblSeven.isEnabled = true

        binding!!.btnOne.isEnabled = true
        binding!!.btnTwo.isEnabled = true
        binding!!.btnThree.isEnabled = true
        binding!!.btnFour.isEnabled = true
        binding!!.btnFive.isEnabled = true
        binding!!.btnSix.isEnabled = true
        binding!!.btnSeven.isEnabled = true

        binding!!.lblOne.text = ""
        binding!!.lblTwo.text = ""
        binding!!.lblThree.text = ""
        binding!!.lblFour.text = ""
        binding!!.lblFive.text = ""
        binding!!.lblSix.text = ""
        binding!!.lblSeven.text = ""
        binding!!.btnOne.text = ""
        binding!!.btnTwo.text = ""
        binding!!.btnThree.text = ""
        binding!!.btnFour.text = ""
        binding!!.btnFive.text = ""
        binding!!.btnSix.text = ""
        binding!!.btnSeven.text = ""

        // "4W" and "12M" keep four slots at weight 1.75 each, and "3M" and "All" keep three at
        // 2.33 each. Both add up to about 7, the same total as seven slots at weight 1. Any other
        // value, such as "1W", keeps all seven slots at weight 1.
        when((activity as ChartActivity).sortValue){
            "4W" -> {
                binding!!.viewOne.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewTwo.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewThree.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewFour.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewFive.visibility = GONE
                binding!!.viewSix.visibility = GONE
                binding!!.viewSeven.visibility = GONE
            }

            "3M" -> {
                binding!!.viewOne.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2.33f)
                binding!!.viewTwo.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2.33f)
                binding!!.viewThree.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2.33f)
                binding!!.viewFour.visibility = GONE
                binding!!.viewFive.visibility = GONE
                binding!!.viewSix.visibility = GONE
                binding!!.viewSeven.visibility = GONE
            }
            "12M" -> {
                binding!!.viewOne.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewTwo.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewThree.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewFour.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.75f)
                binding!!.viewFive.visibility = GONE
                binding!!.viewSix.visibility = GONE
                binding!!.viewSeven.visibility = GONE
            }
            "All" -> {
                binding!!.viewOne.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2.33f)
                binding!!.viewTwo.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2.33f)
                binding!!.viewThree.layoutParams = LinearLayout.LayoutParams(0, WRAP_CONTENT, 2.33f)
                binding!!.viewFour.visibility = GONE
                binding!!.viewFive.visibility = GONE
                binding!!.viewSix.visibility = GONE
                binding!!.viewSeven.visibility = GONE
            }
        }

        // Only indices 0 to 6 match a branch, so values past the seventh get no slot. A hidden
        // slot still receives text if its index has a value.
        values.forEachIndexed { index, announce ->

            try {
                println(announce)
                when (index) {
                    0 -> {

                        // A value of zero or less greys its slot, with transparent background,
                        // light grey text, and both views disabled.
                        if (announce <= 0) {
                            binding!!.btnOne.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnOne.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnOne.isEnabled = false
                            binding!!.lblOne.isEnabled = false
                        }

                        // The size checks skip text when dataPointsA or dataPointsB is shorter
                        // than values. Otherwise the text is run through convertAr before display.
                        if (dataPointsA.size > index) binding!!.btnOne.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblOne.text = (dataPointsB[index].convertAr())

                    }
                    1 -> {

                        if (announce <= 0) {
                            binding!!.btnTwo.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnTwo.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnTwo.isEnabled = false
                            binding!!.lblTwo.isEnabled = false
                        }

                        if (dataPointsA.size > index) binding!!.btnTwo.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblTwo.text = (dataPointsB[index].convertAr())

                    }
                    2 -> {


                        if (announce <= 0) {
                            binding!!.btnThree.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnThree.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnThree.isEnabled = false
                            binding!!.lblThree.isEnabled = false
                        }

                        if (dataPointsA.size > index) binding!!.btnThree.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblThree.text = (dataPointsB[index].convertAr())

                    }
                    3 -> {


                        if (announce <= 0) {
                            binding!!.btnFour.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnFour.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnFour.isEnabled = false
                            binding!!.lblFour.isEnabled = false
                        }

                        if (dataPointsA.size > index) binding!!.btnFour.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblFour.text = (dataPointsB[index].convertAr())

                    }
                    4 -> {


                        if (announce <= 0) {
                            binding!!.btnFive.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnFive.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnFive.isEnabled = false
                            binding!!.lblFive.isEnabled = false
                        }

                        if (dataPointsA.size > index) binding!!.btnFive.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblFive.text = (dataPointsB[index].convertAr())

                    }
                    5 -> {


                        if (announce <= 0) {
                            binding!!.btnSix.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnSix.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnSix.isEnabled = false
                            binding!!.lblSix.isEnabled = false
                        }

                        if (dataPointsA.size > index) binding!!.btnSix.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblSix.text = (dataPointsB[index].convertAr())

                    }
                    6 -> {

                        if (announce <= 0) {
                            binding!!.btnSeven.setBackgroundColor(resources.getColor(android.R.color.transparent))
                            binding!!.btnSeven.setTextColor(resources.getColor(R.color.LightGrey))
                            binding!!.btnSeven.isEnabled = false
                            binding!!.lblSeven.isEnabled = false
                        }

                        if (dataPointsA.size > index) binding!!.btnSeven.text = (dataPointsA[index].convertAr())
                        if (dataPointsB.size > index) binding!!.lblSeven.text = (dataPointsB[index].convertAr())

                    }
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                println(e)
            }
        }
    }

}
