package android.calltech.com.fragments.charts

internal object ChartLeaveFragmentConfigureChartClosure2 : (Throwable?) -> Unit {

    override fun invoke(e: Throwable?) {
        // errors are ignored
    }
}
