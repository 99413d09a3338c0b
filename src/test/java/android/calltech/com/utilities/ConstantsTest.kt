/*
 * Checks the string and date helpers on Constants, plus SMSListener's code extraction, against
 * fixed inputs and expected strings. Robolectric supplies the application context and ShadowDialog
 * that the dialog test needs.
 */
package android.calltech.com.utilities

import android.calltech.com.R
import android.view.View
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConstantsTest {

    @Test
    fun digitsConvertBetweenArabicAndEnglish() {
        // Only the digits change: the letters, space and hyphen of "Grade 12-B" pass through.
        assertEquals("Grade \u0661\u0662-B", Constants.englishToArabic("Grade 12-B"))
        assertEquals("0551234", Constants.convertToEnglish("\u0660\u0665\u0665\u0661\u0662\u0663\u0664"))
        assertNull(Constants.convertToEnglish(null))
    }

    @Test
    fun gradeNamesTranslate() {
        // Grades are counted across stages, so the first grade of the mid-school stage becomes
        // Seventh Grade. For the elementary stage, the second argument comes back unchanged.
        assertEquals("Seventh Grade", Constants.convertGradesEn("المتوسطة", "الأول"))
        assertEquals("Twelfth Grade", Constants.convertGradesEn("الثانوية", "الثالث"))
        assertEquals("الرابع", Constants.convertGradesEn("الابتدائية", "الرابع"))
        assertEquals("Elementary - Fourth Grade", Constants.convertToEn("الابتدائية - الرابع"))
        assertEquals("KG-2", Constants.convertToEn("الروضة 2"))
        assertEquals("المتوسطة - الثاني", Constants.convertToAr("Mid School - Second Grade"))
        assertEquals("الروضة 1", Constants.convertToAr("KG-1"))
    }

    @Test
    fun datesParseAndFallBack() {
        assertEquals("05-Mar 02:30 PM", Constants.parseDate("2026-03-05T14:30:00"))
        // parseDate gives null for anything not in the ISO date-time form. getDateTime instead
        // falls back to returning its input as it was.
        assertNull(Constants.parseDate("05/03/2026"))
        assertEquals("05-Mar 02:30 PM", Constants.getDateTime("2026-03-05T14:30:00"))
        assertEquals("05/03/2026", Constants.getDateTime("05/03/2026"))
    }

    @Test
    fun messageDialogWithImageIdZeroHidesTheImage() {
        Constants.showMessageDialog(RuntimeEnvironment.getApplication(), "Gates", "Sit back", "", 0)
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imgGates).visibility)
    }

    @Test
    fun yesterdayIsOnlyTheDayBefore() {
        // One day in milliseconds is 24 × 60 × 60 × 1000 = 86,400,000.
        val day = 24 * 60 * 60 * 1000L
        assertTrue(Constants.isYesterday(System.currentTimeMillis() - day))
        assertFalse(Constants.isYesterday(System.currentTimeMillis()))
        assertFalse(Constants.isYesterday(System.currentTimeMillis() - 2 * day))
    }

    @Test
    fun smsCodeIsTheFirstSixDigits() {
        val listener = SMSListener()
        // The first six-digit run wins over the later reference number. A run of only five digits
        // gives the empty string.
        assertEquals("482913", listener.extractDigits("Your CallTech code is 482913, valid 10 min (ref 777111)"))
        assertEquals("", listener.extractDigits("code 12345"))
    }
}
