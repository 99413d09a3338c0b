package android.calltech.com.activities.school

import android.calltech.com.model.LevelsNGrade

class LevelsNGradesActivityShowLevelListSelectLevelsClosure3x2(private val levelId: String?) : Function1<LevelsNGrade, Boolean> {
    override fun invoke(
        x: LevelsNGrade
    ): Boolean {
        return (x.level_id == levelId)
    }
}
