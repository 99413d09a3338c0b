package android.calltech.com.fragments.school.tabs

internal object SchoolKidsFragmentTrackBySchoolClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
