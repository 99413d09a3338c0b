/*
 * Lets the user pick sections for one level and grade, and returns the pick as this activity's
 * result after every change instead of on a done button. onCreate reads the level, the grade and a
 * JSON list of preselected section ids from the intent, fills selectedSectionIds and derives
 * allSelected from it. The adapter callback and publish share these two fields. Both fields must
 * be set before each publish and each adapter refresh.
 */
package android.calltech.com.activities.school

import android.app.Activity
import android.calltech.com.adapter.school.SectionsAdapter
import android.calltech.com.base.BaseActivity
import android.calltech.com.databinding.ActivitySectionSelectionBinding
import android.calltech.com.model.Section
import android.calltech.com.utilities.Constants
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SectionSelectionActivity : BaseActivity() {

    private lateinit var binding: ActivitySectionSelectionBinding
    private lateinit var sectionsAdapter: SectionsAdapter

    private var levelId: String? = null
    private var gradeId: String? = null

    private val selectedSectionIds = ArrayList<String>()

    // "الكل" is selected when every real section is selected.
    private var allSelected = true

    /**
     * Leaves out the "الكل" entry, so the count covers real sections only.
     */
    private fun getRealSectionIds(): List<String> =
        Section.all().filter { it.id != "الكل" }.map { it.id }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySectionSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        levelId = intent.getStringExtra("level_id")
        gradeId = intent.getStringExtra("grade_id")

        val sectionJson = intent.getStringExtra("sections")
        if (!sectionJson.isNullOrEmpty()) {
            val type = object : TypeToken<ArrayList<String>>() {}.type
            // A JSON "null" gives a null list, which is skipped, so the default below applies.
            val sections = Gson().fromJson<ArrayList<String>>(sectionJson, type)
            if (sections != null) selectedSectionIds.addAll(sections)
        }
        if (selectedSectionIds.isEmpty()) {
            // Nothing passed → default to "all" (all real sections selected).
            selectedSectionIds.addAll(getRealSectionIds())
        }
        // For example, if two of five real sections were passed in, this is false and the listed
        // ids are kept.
        allSelected = selectedSectionIds.size == getRealSectionIds().size

        binding.txtLevelGrade.text = buildHeader()
        // Publishing here means that going back without any tap still returns RESULT_OK with the
        // incoming selection.
        publish()

        binding.btnBack.setOnClickListener { onBackPressed() }
        // No done button — selection publishes live (every toggle fires setResult).
        binding.btnDone.visibility = View.GONE

        setupSections()
    }

    private fun buildHeader(): String {
        val level = intent.getStringExtra(if (Constants.isLangArabic()) "level_name_ar" else "level_name")
        val grade = intent.getStringExtra(if (Constants.isLangArabic()) "grade_name_ar" else "grade_name")
        // If one name is missing or blank, only the other is shown; if both are, the header is
        // empty.
        return listOfNotNull(level, grade).filter { it.isNotBlank() }.joinToString(" · ")
    }

    private fun setupSections() {
        binding.rvSectionsList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvSectionsList.hasFixedSize()
        sectionsAdapter = SectionsAdapter(Section.all(), object : SectionsAdapter.SectionInterface {
            override fun selectSection(section: Section) {
                if (section.id == "الكل") {
                    // "الكل" toggles between all selected and none selected.
                    selectedSectionIds.clear()
                    // This is based on the state before the tap: a full selection becomes empty,
                    // and any partial or empty one becomes full.
                    if (!allSelected) selectedSectionIds.addAll(getRealSectionIds())
                } else if (selectedSectionIds.contains(section.id)) {
                    selectedSectionIds.remove(section.id)
                } else {
                    selectedSectionIds.add(section.id)
                }
                // This compares counts only, so choosing the last missing section one by one also
                // sets the flag.
                allSelected = selectedSectionIds.size == getRealSectionIds().size
                publish()
                sectionsAdapter.selectedSectionIds = selectedSectionIds
                sectionsAdapter.allSelected = allSelected
                binding.rvSectionsList.adapter!!.notifyDataSetChanged()
            }
        })
        sectionsAdapter.selectedSectionIds = selectedSectionIds
        sectionsAdapter.allSelected = allSelected
        binding.rvSectionsList.adapter = sectionsAdapter
    }

    // An empty section list means all sections.
    private fun publish() {
        val resultIntent = Intent()
        resultIntent.putExtra("level_id", levelId)
        resultIntent.putExtra("grade_id", gradeId)
        // Both a full and an empty selection publish "[]". Only a partial pick, such as two of
        // five, publishes its ids.
        val sections = if (allSelected || selectedSectionIds.isEmpty()) ArrayList<String>() else selectedSectionIds
        resultIntent.putExtra("sections", Gson().toJson(sections))
        setResult(Activity.RESULT_OK, resultIntent)
    }
}
