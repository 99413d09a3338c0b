/*
 * Predicate matching entries whose level_id and grade_id equal the given ids, where two nulls
 * compare equal.
 */
package android.calltech.com.activities.school

import android.calltech.com.model.LevelsNGrade

class SameLevelAndGradeIds(
    private val levelId: String?,
    private val gradeId: String?) :
    Function1<LevelsNGrade, Boolean> {
    override fun invoke(it: LevelsNGrade): Boolean {
        return it.level_id == levelId && it.grade_id == gradeId
    }

}
