package android.calltech.com.activities.school

import kotlin.Unit

object SchoolMainActivityGetTokenClosure1x2 : Function1<Throwable?, Unit> {
    override fun invoke(p1: Throwable?) {
    }

}
