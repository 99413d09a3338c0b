package android.calltech.com.activities.school

import kotlin.Unit

object SchoolMainActivityGetTokenClosure1x1 : Function1<Void?, Unit> {
    override fun invoke(p1: Void?) {
    }

}
