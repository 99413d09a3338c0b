/*
 * Lets the user pick school levels, grades and, optionally, sections. Selections passed in are
 * restored, then the catalogue of levels and grades is loaded from the API and shown as a list
 * whose adapter callbacks toggle entries in selectedLevelsNGrade. In that list, an entry with a
 * null section means the whole grade, and entries with sections mean only those sections. When the
 * return_result extra is true, every change is written back as the activity result, both as text
 * and as JSON. Otherwise the Done button posts the list to EventsListners.filterLevelsSections.
 */
package android.calltech.com.activities.school

import android.calltech.com.adapter.school.LevelsAdapter
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivityLevelsNgradesBinding
import android.calltech.com.helper.EventsListners
import android.calltech.com.model.Levels
import android.calltech.com.model.LevelsNGrade
import android.calltech.com.model.Section
import android.calltech.com.model.SelectedLevels
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LevelsNGradesActivity : BaseActivity() {
    private lateinit var binding: ActivityLevelsNgradesBinding

    lateinit var levelsGradesAdapter: LevelsAdapter
    /**
     * The working selection, one entry per level, grade and section triple. After the list is
     * shown, the adapter is handed this same list object.
     */
    var selectedLevelsNGrade = arrayListOf<LevelsNGrade>()
    /**
     * The full API result. It maps ids to display names when building the text, and names back to
     * ids when restoring from it.
     */
    private var catalogue = arrayListOf<LevelsNGrade>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLevelsNgradesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Restores the selection from the JSON extra. Entries missing a level_id or grade_id are
        // skipped, and exact triple duplicates are kept once. For example, two identical entries
        // for level 1, grade 3, section A yield one entry.
        if (intent.extras?.getString("SelectedLevels")!=null) {
            val gsonListType = SelectedLevelsListType().type
            val myList = Gson().fromJson(intent.getStringExtra("SelectedLevels"), gsonListType) as ArrayList<SelectedLevels>

            myList.forEach {
                run {
                    if(it.level_id!=null && it.grade_id!=null){
                        var item = LevelsNGrade(
                            level_id = it.level_id,
                            grade_id = it.grade_id,
                            section = it.section
                        )
                        var isAvailable = false
                        selectedLevelsNGrade.forEach {
                            if(it.level_id ==item.level_id && it.grade_id ==item.grade_id && it.section ==item.section){
                                isAvailable = true
                                // This ends only the current lambda call, so the scan goes on, but
                                // isAvailable stays true and the item is not added.
                                return@forEach
                            }
                        }
                        if (!isAvailable) {
                            selectedLevelsNGrade.add(item)
                        }
                    }
                }
            }
        }

        binding.btnBack.setOnClickListener{
            onBackPressed()
        }

        // In result mode the result is refreshed by publish after each change, so Back alone
        // returns it and Done is hidden.
        if (returnsResult) {
            binding.btnDone.visibility = View.GONE
        } else {
            binding.btnDone.setOnClickListener {
                EventsListners.filterLevelsSections.postValue(selectedLevelsNGrade)
                onBackPressed()
            }
        }

        // Runs after the JSON restore so that restoreFromText can see whether anything was already
        // restored.
        GetMyUserLevelsANDGrades()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A missing or empty sections payload becomes an empty list, which applySections stores as
        // the whole grade.
        if (requestCode == REQ_SECTIONS && resultCode == RESULT_OK && data != null) {
            val levelId = data.getStringExtra("level_id")
            val gradeId = data.getStringExtra("grade_id")
            val sectionsJson = data.getStringExtra("sections")

            val sections: ArrayList<String> = if (!sectionsJson.isNullOrEmpty()) {
                val listType = SectionIdsListType().type
                Gson().fromJson(sectionsJson, listType)
            } else {
                arrayListOf()
            }

            applySections(levelId, gradeId, sections)
        }
    }

    /**
     * Returns the sections currently chosen for this grade. It is empty when the grade is held
     * whole or not selected at all, and it seeds SectionSelectionActivity.
     */
    private fun currentSectionsForGrade(grade: LevelsNGrade): ArrayList<String> {
        return ArrayList(
            selectedLevelsNGrade
                .filter { it.level_id == grade.level_id && it.grade_id == grade.grade_id && it.section != null }
                .mapNotNull { it.section }
        )
    }

    /**
     * Replaces the grade's entries with the returned choice. For example, sections ["A","B"]
     * become two entries, and an empty list becomes one entry with a null section.
     */
    private fun applySections(levelId: String?, gradeId: String?, sections: ArrayList<String>) {
        selectedLevelsNGrade.removeAll(
            SameLevelAndGradeIds(levelId, gradeId)
        )

        if (sections.isEmpty()) {
            // All sections selected; store the grade without a section.
            selectedLevelsNGrade.add(
                LevelsNGrade(
                    level_id = levelId,
                    grade_id = gradeId
                )
            )
        } else {
            sections.forEach { section ->
                selectedLevelsNGrade.add(
                    LevelsNGrade(
                        level_id = levelId,
                        grade_id = gradeId,
                        section = section
                    )
                )
            }
        }

        refreshList()
    }

    /**
     * Does nothing unless the caller asked for a result. Because refreshList calls it after every
     * change, the stored result always matches the latest selection.
     */
    private fun publish() {
        if (!returnsResult) return

        val intent = Intent()
        intent.putExtra(EXTRA_LEVELS_N_GRADES, buildLevelsNGradesText())
        intent.putExtra("SelectedLevels", Gson().toJson(selectedLevelsNGrade))
        setResult(RESULT_OK, intent)
    }

    private val returnsResult: Boolean
        get() = intent.getBooleanExtra(EXTRA_RETURN_RESULT, false)

    private fun refreshList() {
        publish()
        // The adapter only exists once showLevelList has run, so earlier changes are published but
        // not drawn.
        if (!::levelsGradesAdapter.isInitialized) return
        // Defers the adapter update to the RecyclerView's message queue.
        binding.rvLevelsList.post {
            levelsGradesAdapter.selectedLevelsNGrade = selectedLevelsNGrade
            binding.rvLevelsList.adapter?.notifyDataSetChanged()
        }
    }

    private fun GetMyUserLevelsANDGrades() {
        disposable = (
            apiServe.GetMyUserLevelsANDGrades()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    catalogue = result
                    // Must follow the catalogue assignment, because the text holds names that are
                    // looked up there. publish then sets a result even if the user changes
                    // nothing.
                    restoreFromText()
                    publish()
                    showLevelList(result)
                }, { LevelsLoadError(it) })
        )
    }

    private fun restoreFromText() {
        // The text extra is used only when the JSON extra restored nothing.
        if (selectedLevelsNGrade.isNotEmpty()) return
        val text = intent.getStringExtra(EXTRA_LEVELS_N_GRADES) ?: return
        if (text.isBlank()) return
        // Parses "Level/Grade/Section" entries. For example, "Primary/Grade 1/A;Primary/Grade
        // 2/All" gives grade 1 with section A (the Section.all() id if one matches, else "A" as
        // is) and grade 2 whole.
        for (part in text.split(";").filter { it.isNotBlank() }) {
            val fields = part.split("/").map { it.trim() }.filter { it.isNotEmpty() }
            // Entries with fewer than two non-empty fields are skipped, as are names that match no
            // catalogue row in either language.
            if (fields.size < 2) continue
            val match = catalogue.firstOrNull {
                (it.level_name == fields[0] || it.level_name_ar == fields[0]) &&
                        (it.grade_name == fields[1] || it.grade_name_ar == fields[1])
            } ?: continue
            // Either "all" label compared here, or a missing third field, means the whole grade.
            val section = if (fields.size == 3 && fields[2] != "All" && fields[2] != "الكل") {
                Section.all().firstOrNull { it.id == fields[2] || it.idEn == fields[2] || it.idArHof == fields[2] }?.id ?: fields[2]
            } else null
            // Skips a triple already present so that repeated text entries are not added twice.
            if (selectedLevelsNGrade.any { it.level_id == match.level_id && it.grade_id == match.grade_id && it.section == section }) continue
            selectedLevelsNGrade.add(
                LevelsNGrade(level_id = match.level_id, grade_id = match.grade_id, section = section)
            )
        }
    }

    /**
     * Builds distinct level rows keyed by level_id and distinct grade rows keyed by grade_id
     * alone, keeping the first occurrence of each.
     */
    private fun showLevelList(result: ArrayList<LevelsNGrade>) {
        try {
            var levelList = arrayListOf<Levels>()
            var gradeList = arrayListOf<LevelsNGrade>()
            result.forEach {
                run {
                    if (!levelList.any { el -> el.level_id == it.level_id }) {
                        levelList.add(Levels(it.level_id, it.level_name, it.level_name_ar))
                    }

                    if (!gradeList.any { el -> el.grade_id == it.grade_id  }) {
                        gradeList.add(
                            LevelsNGrade(
                                level_id = it.level_id,
                                level_name = it.level_name,
                                level_name_ar = it.level_name_ar,
                                grade_id = it.grade_id,
                                grade_name = it.grade_name,
                                grade_name_ar = it.grade_name_ar
                            )
                        )
                    }
                }
            }

            var layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.rvLevelsList.layoutManager = layoutManager
            binding.rvLevelsList.setHasFixedSize(true)
            // The adapter callbacks change selectedLevelsNGrade and then call refreshList, so the
            // list, the result and the UI stay in sync.
            levelsGradesAdapter = LevelsAdapter(levelList, gradeList, object : LevelsAdapter.LevelsInterface {
                override fun selectLevels(levelId: String, isChecked: Boolean) {
                    // Toggle: tapping a level removes its selection, otherwise adds it for every grade of that level.
                    if (selectedLevelsNGrade.any { it.level_id == levelId }) {
                        // Any entry of this level counts as selected, including single-section
                        // ones, so the tap clears the whole level.
                        selectedLevelsNGrade.removeAll(SameLevel(levelId))
                        refreshList()
                        Log.i("selectLevels level- ", selectedLevelsNGrade.size.toString())
                        return
                    }

                    // Adds one whole-grade entry for each grade row that belongs to this level.
                    gradeList.forEach { el ->
                        run {
                            if (levelId == el.level_id) {
                                selectedLevelsNGrade.add(LevelsNGrade(level_id = levelId, grade_id = el.grade_id))
                            }
                        }
                    }
                    refreshList()
                    Log.i("selectLevels level- ", selectedLevelsNGrade.size.toString())
                }

                override fun selectGrades(grade: LevelsNGrade, isChecked: Boolean) {
                    // Toggle: tapping a grade removes its selection(s), otherwise adds the whole grade.
                    if (selectedLevelsNGrade.any { it.level_id == grade.level_id && it.grade_id == grade.grade_id }) {
                        // Removes every entry of the grade, section entries included.
                        selectedLevelsNGrade.removeAll(SameLevelAndGrade(grade))
                        refreshList()
                        Log.i("selectLevels grades- ", selectedLevelsNGrade.size.toString())
                        return
                    }
                    // A fresh selection always starts as the whole grade; sections are narrowed
                    // through openSections.
                    selectedLevelsNGrade.add(LevelsNGrade(level_id = grade.level_id, grade_id = grade.grade_id))
                    refreshList()
                    Log.i("selectLevels grades- ", selectedLevelsNGrade.size.toString())
                }

                // Sends the grade's ids, names and current sections. The answer arrives in
                // onActivityResult under REQ_SECTIONS.
                override fun openSections(grade: LevelsNGrade) {
                    val intent = Intent(this@LevelsNGradesActivity, SectionSelectionActivity::class.java)
                    intent.putExtra("level_id", grade.level_id)
                    intent.putExtra("grade_id", grade.grade_id)
                    intent.putExtra("level_name", grade.level_name)
                    intent.putExtra("level_name_ar", grade.level_name_ar)
                    intent.putExtra("grade_name", grade.grade_name)
                    intent.putExtra("grade_name_ar", grade.grade_name_ar)
                    intent.putExtra("sections", Gson().toJson(currentSectionsForGrade(grade)))
                    startActivityForResult(intent, REQ_SECTIONS)
                }
            })
            binding.rvLevelsList.adapter = levelsGradesAdapter
            binding.rvLevelsList.adapter!!.notifyDataSetChanged()
            // Hands the selection to the adapter after this frame's layout, then redraws so the
            // restored entries show as selected.
            binding.rvLevelsList.post {
                levelsGradesAdapter.selectedLevelsNGrade = selectedLevelsNGrade
                binding.rvLevelsList.adapter!!.notifyDataSetChanged()
            }
        }catch (e:Exception){
            // On any failure while building the list, the message is logged and the list stays as
            // it was.
            Log.i("showLevelList", e.localizedMessage ?: "")
        }
    }


    /** "LevelName/GradeName/Section" entries joined by ";". */
    private fun buildLevelsNGradesText(): String {
        // Uses Arabic names when Constants.isLangArabic() is true and English otherwise, each
        // falling back to the other. Entries with no catalogue row or no name are dropped, and
        // distinct removes repeated strings. A null section becomes "All", for example
        // "Primary/Grade 1/All".
        return selectedLevelsNGrade.mapNotNull { level ->
            val match = catalogue.firstOrNull {
                it.level_id == level.level_id && it.grade_id == level.grade_id
            } ?: return@mapNotNull null
            val levelName = if (Constants.isLangArabic()) match.level_name_ar ?: match.level_name
            else match.level_name ?: match.level_name_ar
            val gradeName = if (Constants.isLangArabic()) match.grade_name_ar ?: match.grade_name
            else match.grade_name ?: match.grade_name_ar
            if (levelName == null || gradeName == null) null
            else "$levelName/$gradeName/${level.section ?: "All"}"
        }.distinct().joinToString(";")
    }

    companion object {
        /**
         * The request code matched in onActivityResult for the section picker's answer.
         */
        private const val REQ_SECTIONS = 2001
        /**
         * The extra that both carries the text selection in and returns the rebuilt text as the
         * result.
         */
        const val EXTRA_LEVELS_N_GRADES = "levelsNGrades"
        /**
         * A boolean extra. When true, this screen returns its selection as an activity result
         * instead of posting it on Done.
         */
        const val EXTRA_RETURN_RESULT = "return_result"
    }
}
