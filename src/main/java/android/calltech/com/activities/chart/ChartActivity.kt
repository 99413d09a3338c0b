/*
 * Hosts three chart fragments (present, leave, announce) and lets the user pick a time range for
 * them. onCreate reads the student id from the intent and adds the fragments once. Each range
 * button then sets sortValue and asks every fragment still attached to redraw through
 * configureChart. The integer report permission stored in preferences decides the widest range
 * allowed: week needs none, then month, semester, year and all need levels 1 to 4.
 */
package android.calltech.com.activities.chart

import android.calltech.com.R
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityChartBinding
import android.calltech.com.fragments.charts.ChartAnnounceFragment
import android.calltech.com.fragments.charts.ChartLeaveFragment
import android.calltech.com.fragments.charts.ChartPresentFragment
import android.calltech.com.launcher.AppDelegate
import android.calltech.com.utilities.Constants
import android.os.Bundle
import android.view.View

/**
 * Handles its own button clicks as the single View.OnClickListener, so onClick dispatches on the
 * clicked view's id.
 */
class ChartActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding : ActivityChartBinding
    /**
     * Stays 0 unless the launching intent carries a positive "studentId" extra.
     */
    var studentId:Int = 0
    /**
     * Range code for the charts: "1W", "4W", "3M", "12M" or "All". It starts at the week range,
     * matching the one button that needs no permission.
     */
    var sortValue : String = "1W"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Every range button and the back button share this listener; a new button must also get a
        // branch in onClick.
        binding.btnBack.setOnClickListener(this)
        binding.btnAll.setOnClickListener(this)
        binding.btnPerMonth.setOnClickListener(this)
        binding.btnPerSem.setOnClickListener(this)
        binding.btnPerWeek.setOnClickListener(this)
        binding.btnPerYear.setOnClickListener(this)
        var bundle = intent.extras
        if(bundle != null){
            // Bundle.getInt returns 0 for a missing key, so an absent extra and a zero or negative
            // one all leave studentId at 0.
            if(bundle.getInt("studentId") > 0){
                studentId = bundle.getInt("studentId")
            }
        }
        // Runs after studentId is set, so the fragments are created once it is known.
        onInitFragments()

    }
    /**
     * Each fragment is added in its own transaction into its own frame. onClick later finds them
     * again by those same frame ids, so the ids here and there must match.
     */
    private fun onInitFragments(){
        var presentFragment = ChartPresentFragment()
        supportFragmentManager.beginTransaction().add(R.id.FramePresent,presentFragment).commit()
        var leaveFragment = ChartLeaveFragment()
        supportFragmentManager.beginTransaction().add(R.id.FrameLeave,leaveFragment).commit()
        var announceFragment = ChartAnnounceFragment()
        supportFragmentManager.beginTransaction().add(R.id.FrameAnnounce, announceFragment).commit()
    }

    // The report permission level decides which ranges may be charted; the button is highlighted either way
    override fun onClick(v: View?) {
        // Read on every click rather than cached, so a changed preference applies on the next
        // press.
        var getReportPermissionValue = AppDelegate.instance.getIntFromPref(Constants.permReport)
        // The non-null assertion throws if the callback ever gets a null view.
        when(v!!.id){
            R.id.btnBack -> {finish()}
            // The week range has no permission check, so it always sets "1W" and refreshes the
            // charts.
            R.id.btnPerWeek -> {
                sortValue = "1W"
                // One selected drawable and four unselected ones are set explicitly on all five
                // range buttons, so exactly one looks selected after any branch.
                binding.btnPerWeek.background = resources.getDrawable(R.drawable.button_rounded_white_lessradius)
                binding.btnPerSem.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerYear.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerMonth.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnAll.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                // The cast is nullable and the call is a safe call, so a frame with no fragment is
                // skipped instead of crashing.
                val fragPresent = supportFragmentManager.findFragmentById(R.id.FramePresent) as ChartPresentFragment?
                fragPresent?.configureChart()
                val fragLeave = supportFragmentManager.findFragmentById(R.id.FrameLeave) as ChartLeaveFragment?
                fragLeave?.configureChart()
                val fragAnnounce = supportFragmentManager.findFragmentById(R.id.FrameAnnounce) as ChartAnnounceFragment?
                fragAnnounce?.configureChart()
            }
            // The semester branch charts three months ("3M") and needs permission level 2 or more.
            R.id.btnPerSem -> {
                binding.btnPerWeek.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerSem.background = resources.getDrawable(R.drawable.button_rounded_white_lessradius)
                binding.btnPerYear.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerMonth.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnAll.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                // sortValue is assigned before the fragments redraw. When the check fails,
                // sortValue and the charts keep the previous range, so a highlighted button can
                // differ from the charted range. For example, at level 1 pressing semester
                // highlights it while "4W" or "1W" stays charted.
                if(getReportPermissionValue >= 2){
                    sortValue = "3M"
                    val fragPresent = supportFragmentManager.findFragmentById(R.id.FramePresent) as ChartPresentFragment?
                    fragPresent?.configureChart()
                    val fragLeave = supportFragmentManager.findFragmentById(R.id.FrameLeave) as ChartLeaveFragment?
                    fragLeave?.configureChart()
                    val fragAnnounce =
                        supportFragmentManager.findFragmentById(R.id.FrameAnnounce) as ChartAnnounceFragment?
                    fragAnnounce?.configureChart()

                }else{
                    // The same validation string is used for every denied range; it does not name
                    // which level is required.
                    toast(this,R.string.ChartValidation)
                }

            }
            // The year branch charts "12M" and needs level 3 or more.
            R.id.btnPerYear -> {
                binding.btnPerWeek.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerSem.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerYear.background = resources.getDrawable(R.drawable.button_rounded_white_lessradius)
                binding.btnPerMonth.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnAll.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                if(getReportPermissionValue >= 3){
                    sortValue = "12M"
                    val fragPresent = supportFragmentManager.findFragmentById(R.id.FramePresent) as ChartPresentFragment?
                    fragPresent?.configureChart()
                    val fragLeave = supportFragmentManager.findFragmentById(R.id.FrameLeave) as ChartLeaveFragment?
                    fragLeave?.configureChart()
                    val fragAnnounce =
                        supportFragmentManager.findFragmentById(R.id.FrameAnnounce) as ChartAnnounceFragment?
                    fragAnnounce?.configureChart()

                }else{
                    toast(this,R.string.ChartValidation)
                }

            }
            // The month branch charts "4W" (four weeks) and needs level 1 or more, so level 0
            // allows only the week range.
            R.id.btnPerMonth -> {
                binding.btnPerWeek.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerSem.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerYear.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerMonth.background = resources.getDrawable(R.drawable.button_rounded_white_lessradius)
                binding.btnAll.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                if(getReportPermissionValue >= 1){
                    sortValue = "4W"
                    val fragPresent = supportFragmentManager.findFragmentById(R.id.FramePresent) as ChartPresentFragment?
                    fragPresent?.configureChart()
                    val fragLeave = supportFragmentManager.findFragmentById(R.id.FrameLeave) as ChartLeaveFragment?
                    fragLeave?.configureChart()
                    val fragAnnounce =
                        supportFragmentManager.findFragmentById(R.id.FrameAnnounce) as ChartAnnounceFragment?
                    fragAnnounce?.configureChart()

                }else{
                    toast(this,R.string.ChartValidation)
                }

            }
            // The all branch needs level 4 or more, the highest threshold checked here.
            R.id.btnAll -> {
                binding.btnPerWeek.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerSem.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerYear.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnPerMonth.background = resources.getDrawable(R.drawable.button_rounded_milky_white)
                binding.btnAll.background = resources.getDrawable(R.drawable.button_rounded_white_lessradius)
                if(getReportPermissionValue >= 4){
                    sortValue = "All"
                    val fragPresent = supportFragmentManager.findFragmentById(R.id.FramePresent) as ChartPresentFragment?
                    fragPresent?.configureChart()
                    val fragLeave = supportFragmentManager.findFragmentById(R.id.FrameLeave) as ChartLeaveFragment?
                    fragLeave?.configureChart()
                    val fragAnnounce =
                        supportFragmentManager.findFragmentById(R.id.FrameAnnounce) as ChartAnnounceFragment?
                    fragAnnounce?.configureChart()

                }else{
                    toast(this,R.string.ChartValidation)
                }
            }
        }
    }
    /**
     * Turns an integer's decimal text into Arabic-Indic digits, one character at a time. For
     * example, 2024 becomes "٢٠٢٤", and -7 becomes "-٧" because the minus sign is left alone. The
     * order of the replacements does not matter, since no replacement character is an ASCII digit
     * that a later step could match again.
     */
    fun convertToArabic(engNumber:Int)=(""+engNumber).replace("1","١").replace("2","٢").replace("3","٣").replace("4","٤").replace("5","٥").replace("6","٦").replace("7","٧").replace("8","٨").replace("9","٩").replace("0","٠")
}
