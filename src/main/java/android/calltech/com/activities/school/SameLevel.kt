/*
 * Predicate that is true for a LevelsNGrade entry whose level_id equals the level id given at
 * construction.
 */
package android.calltech.com.activities.school

import android.calltech.com.model.LevelsNGrade

class SameLevel(private val levelId: String?) : Function1<LevelsNGrade, Boolean> {
    override fun invoke(
        entry: LevelsNGrade
    ): Boolean {
        return (entry.level_id == levelId)
    }
}
