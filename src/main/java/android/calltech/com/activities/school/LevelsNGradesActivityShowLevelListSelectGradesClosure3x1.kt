package android.calltech.com.activities.school

import android.calltech.com.model.LevelsNGrade

class LevelsNGradesActivityShowLevelListSelectGradesClosure3x1(
    private val grade: LevelsNGrade
) : Function1<LevelsNGrade, Boolean> {
    override fun invoke(
        x: LevelsNGrade
    ): Boolean {
        return x.level_id == grade.level_id
                && x.grade_id == grade.grade_id
    }
}
