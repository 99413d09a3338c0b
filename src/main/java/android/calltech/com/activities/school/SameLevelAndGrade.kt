/*
 * Predicate that is true when an entry's level_id and grade_id both equal those of the given
 * grade.
 */
package android.calltech.com.activities.school

import android.calltech.com.model.LevelsNGrade

class SameLevelAndGrade(
    private val grade: LevelsNGrade
) : Function1<LevelsNGrade, Boolean> {
    override fun invoke(
        entry: LevelsNGrade
    ): Boolean {
        return entry.level_id == grade.level_id
                && entry.grade_id == grade.grade_id
    }
}
