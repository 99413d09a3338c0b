/*
 * Loads a lateness report for the student held by the hosting ChartActivity and draws it as one
 * smoothed line with up to seven custom axis labels. onViewCreated blanks the chart's built-in
 * description and calls configureChart. configureChart checks the network, shows the progress bar
 * and subscribes to the report on the io scheduler, with results delivered on the main thread. On
 * success the newest points are copied into the label lists and values, then setChart builds the
 * data set and setChartView styles the chart and attaches it. setChart must run first because
 * setChartView reads dataSets.
 */
package android.calltech.com.fragments.charts

import android.calltech.com.R
import android.calltech.com.activities.chart.ChartActivity
import android.calltech.com.base.BaseFragment
import android.calltech.com.databinding.FragmentChartLatenessBinding
import android.calltech.com.model.RequestReport
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ChartLatenessFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the non-null accesses below hold only
     * between those two calls.
     */
    private var binding: FragmentChartLatenessBinding? = null

    var studentId = 0
    /**
     * Passed to RequestReport as the fourth argument.
     */
    var pastMonths = 3
    /**
     * How many of the newest reports are kept; reset to 7 for sortBy "w". With 10 reports, 3 are
     * dropped and the last 7 kept; with 4 reports, 4 - 7 = -3 is raised to 0, so all 4 are kept.
     */
    var listReducedBy = 7

    /**
     * Per-point label texts: A holds each report's xAxis and B its xAxis2, or an empty string when
     * that is null.
     */
    var dataPointsA = ArrayList<String>()
    var dataPointsB = ArrayList<String>()
    var dataPointsC = ArrayList<String>()

    /**
     * Cleared on each successful response, filled by setChart and read by setChartView, so each
     * response replaces the line instead of adding to it.
     */
    var dataSets: ArrayList<LineDataSet> = ArrayList()

    /**
     * Y values of the line; the position in this list becomes the point's x value.
     */
    val values = ArrayList<Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentChartLatenessBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The description is disabled and also replaced with an empty-text one, so no caption text
        // is drawn.
        binding!!.chartUIView.description.isEnabled = false
        val description = Description()
        description.text = ""
        binding!!.chartUIView.description = description

        configureChart()
    }

    private fun configureChart() {
        try {
            // Without a network no request is made and the chart stays as it is.
            if (!isNetCheck(requireContext())) {
                return
            }
            // The cast sits inside the try, so a host of another type ends in the catch below
            // instead of crashing.
            val requestReport = RequestReport("lateness", "", "w", pastMonths, (activity as ChartActivity).studentId)
            binding!!.rlProgressBar.visibility = View.VISIBLE
            binding!!.chartUIView.visibility = View.VISIBLE
            // Empty no-data text keeps the chart blank while the report loads.
            binding!!.chartUIView.setNoDataText("")
            // The subscription is kept in the inherited disposable field.
            disposable = (
                apiServe.StudentReports(requestReport)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ report ->
                        binding!!.linCustomAxis.visibility = View.VISIBLE
                        binding!!.rlProgressBar.visibility = View.GONE
                        dataSets.clear()

                        val list = ArrayList<Any>()
                        dataPointsA.clear()
                        dataPointsB.clear()
                        dataPointsA.clear()
                        list.clear()
                        values.clear()

                        // A window of seven matches the seven label slots filled by setAxisLabels.
                        if (requestReport.sortBy == "w") {
                            listReducedBy = 7
                        }

                        // keep only the last listReducedBy reports
                        report.reports!!.drop((report.reports!!.size - listReducedBy).coerceAtLeast(0)).forEach {
                            dataPointsA.add("${it.xAxis}")
                            dataPointsB.add(it.xAxis2 ?: "")
                            // yAxis2 is added only when present.
                            if (it.yAxis2 != null)
                                dataPointsC.add(it.yAxis2!!)
                            // Each kept report adds one value, in the same order as its labels.
                            values.add(it.yAxis!!)
                        }
                        // Labels and data set are built before the chart view is configured and
                        // given the data.
                        setChart()
                        setChartView()
                    }, {
                        // errors only hide the progress bar
                        binding?.rlProgressBar?.visibility = View.GONE
                    }))
        } catch (e: Exception) {
            // Exceptions thrown while starting the request are recorded instead of being rethrown.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun setChart() {
        setAxisLabels()
        // Granularity 1 keeps ticks on whole indices, one per point.
        binding!!.chartUIView.xAxis.granularity = 1f
        binding!!.chartUIView.xAxis.setLabelCount(7)

        val valueSet = ArrayList<Entry>()
        // Values [30, 0, 45] become entries (0, 30), (1, 0) and (2, 45).
        values.forEachIndexed { index, it ->
            val entry = Entry(index.toFloat(), it.toFloat())
            valueSet.add(entry)
        }
        val dataset = LineDataSet(valueSet, "label")
        dataset.color = resources.getColor(R.color.colorPrimary)

        dataset.valueTextColor = resources.getColor(R.color.colorWhite)
        dataset.valueTextSize = 8f
        // Point values are not drawn as text; only the line and circles show.
        dataset.setDrawValues(false)

        dataset.formSize = 4f
        dataset.label = "A"
        dataset.circleRadius = 5.0f

        dataset.setDrawCircles(true)
        dataset.setDrawCircleHole(false)

        dataset.circleColor = resources.getColor(R.color.colorPrimary)
        dataset.fillColor = resources.getColor(R.color.colorPrimary)
        // Cubic bezier mode smooths the line between points.
        dataset.mode = LineDataSet.Mode.CUBIC_BEZIER

        dataset.lineWidth = 1.5f
        dataSets.add(dataset)
    }

    private fun setChartView() {
        val data = LineData(dataSets)

        binding!!.chartUIView.axisRight.isEnabled = false
        binding!!.chartUIView.animate()

        binding!!.chartUIView.axisLeft.valueFormatter = YLineAxisValueFormatterLateness()
        binding!!.chartUIView.xAxis.valueFormatter = XLineAxisValueFormatterLateness()

        // Fixed range 0 to 600 with six forced labels gives evenly spaced ticks: 0, 120, 240, 360,
        // 480, 600.
        binding!!.chartUIView.axisLeft.axisMinimum = 0.0f
        binding!!.chartUIView.axisLeft.axisMaximum = 600.0f
        binding!!.chartUIView.axisLeft.mAxisRange = 120.0f
        binding!!.chartUIView.axisLeft.setLabelCount(6, true)

        binding!!.chartUIView.axisLeft.setDrawAxisLine(false)
        binding!!.chartUIView.axisRight.setDrawAxisLine(false)
        binding!!.chartUIView.xAxis.setDrawAxisLine(false)

        binding!!.chartUIView.xAxis.setDrawGridLines(false)
        binding!!.chartUIView.xAxis.position = XAxis.XAxisPosition.BOTTOM
        binding!!.chartUIView.xAxis.setCenterAxisLabels(false)

        binding!!.chartUIView.axisLeft.gridColor = resources.getColor(R.color.LightGrey)
        binding!!.chartUIView.xAxis.gridColor = resources.getColor(R.color.LightGrey)

        binding!!.chartUIView.legend.isEnabled = false
        // Half a unit of padding at both ends keeps the first and last points off the chart edges.
        binding!!.chartUIView.xAxis.spaceMin = 0.5f
        binding!!.chartUIView.xAxis.spaceMax = 0.5f
        // Dragging and zooming are turned off, so the chart stays fixed.
        binding!!.chartUIView.isDragEnabled = false
        binding!!.chartUIView.setPinchZoom(false)
        binding!!.chartUIView.isDoubleTapToZoomEnabled = false

        binding!!.chartUIView.data = data
        // Data is assigned first; then the y values animate in over 1000 ms.
        binding!!.chartUIView.animateY(1000, Easing.EaseInOutBounce)
    }

    /**
     * Index j fills the same slot for both lists, since A and B are filled together. Points past
     * index 6 get no slot, and slots beyond the list size keep their earlier text.
     */
    private fun setAxisLabels() {
        dataPointsA.forEachIndexed { j, _ ->
            when (j) {
                0 -> {
                    binding!!.btnOne.text = convertAr(dataPointsA[j])
                    binding!!.lblOne.text = convertAr(dataPointsB[j])
                }
                1 -> {
                    binding!!.btnTwo.text = convertAr(dataPointsA[j])
                    binding!!.lblTwo.text = convertAr(dataPointsB[j])
                }
                2 -> {
                    binding!!.btnThree.text = convertAr(dataPointsA[j])
                    binding!!.lblThree.text = convertAr(dataPointsB[j])
                }
                3 -> {
                    binding!!.btnFour.text = convertAr(dataPointsA[j])
                    binding!!.lblFour.text = convertAr(dataPointsB[j])
                }
                4 -> {
                    binding!!.btnFive.text = convertAr(dataPointsA[j])
                    binding!!.lblFive.text = convertAr(dataPointsB[j])
                }
                5 -> {
                    binding!!.btnSix.text = convertAr(dataPointsA[j])
                    binding!!.lblSix.text = convertAr(dataPointsB[j])
                }
                6 -> {
                    binding!!.btnSeven.text = convertAr(dataPointsA[j])
                    binding!!.lblSeven.text = convertAr(dataPointsB[j])
                }
            }
        }
    }
}
