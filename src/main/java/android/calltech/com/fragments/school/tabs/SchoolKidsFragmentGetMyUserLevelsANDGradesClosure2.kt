package android.calltech.com.fragments.school.tabs

internal object SchoolKidsFragmentGetMyUserLevelsANDGradesClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
