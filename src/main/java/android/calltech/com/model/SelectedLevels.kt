/*
 * Holds a selected level, grade and section as nullable strings, which Gson maps from matching
 * JSON keys.
 */
package android.calltech.com.model

import com.google.gson.annotations.SerializedName

data class SelectedLevels(
    @SerializedName("level_id")
    var level_id: String? = null,

    @SerializedName("grade_id")
    var grade_id: String? = null,

    @SerializedName("section")
    var section: String? = null
)
