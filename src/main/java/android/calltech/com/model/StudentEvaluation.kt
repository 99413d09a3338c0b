/*
 * Holds one evaluation record, with its id, from, to, evaluator, modified text and subject detail
 * id all as strings.
 */
package android.calltech.com.model

data class StudentEvaluation(
    val evaluation_id: String,
    val evaluation_from: String,
    val evaluation_to: String,
    val evaluation_by: String,
    val modified: String,
    val subject_detail_id: String,
    val score_one: Int?,
    val score_two: Int?,
    val score_three: Int?,
    val score_four: Int?,
    val evaluation_status: Int?,
)
