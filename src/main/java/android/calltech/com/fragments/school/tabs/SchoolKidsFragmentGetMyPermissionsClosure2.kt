package android.calltech.com.fragments.school.tabs

internal object SchoolKidsFragmentGetMyPermissionsClosure2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
