package android.calltech.com.utilities

import android.app.Dialog
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.calltech.com.R
import android.content.Context
import android.graphics.Color
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.format.DateUtils
import android.text.style.URLSpan
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Constants {

    /**
     * Read from a system property on every access, so it can be overridden at runtime. The literal
     * is used only when the property is unset.
     */
    val baseUrl: String get() = System.getProperty("calltech.baseUrl", "https://api.transit.example/api/")
    val baseUrlV2: String get() = System.getProperty("calltech.baseUrlV2", "https://apiv2.transit.example/api/")
    val baseSocketUrl: String get() = System.getProperty("calltech.baseSocketUrl", "https://apiv2.transit.example/sockets")
    val baseRouteUrl = "https://osrm.transit.example/osrm/"
    /**
     * Built once from baseRouteUrl when the object initialises, with no property override.
     */
    val baseUrlTrip = "${baseRouteUrl}trip/v1/driving/"
    val baseUrlRoute = "${baseRouteUrl}route/v1/driving/"

    val KEY_APP_REFER = "calltech"

    val KEY_IS_TEMP = "is_temp"
    val USER_ID = "user_id"
    val USER_TYPE_ID = "user_type_id"
    val USER_IDENTITY_IMAGE = "user_identity_image"
    val RECEIVER_AUTH_ID = "auth_id"
    val SENDER_NAME = "auth_id"

    //Shared Constants
    val KEY_USER_TYPE = "Parent"
    val KEY_AUTH_TOKEN = "auth_token"
    val KEY_IS_LOGGDED_IN = "is_login"
    val KEY_FCM_TOKEN = "auth_push_token"
    val USER_NAME = "user_name"
    val USER_MOBILE = "user_mobile"
    val SCHOOL_ID = "school_id"
    val KEY_PROFILE_USERNAME = "username"

    val KEY_RECEIVER_NAME = "receiver_name"
    val KEY_FCM_MESSAGE = "fcm_message"

    val KEY_NAME = "name"
    val KEY_EMAIL = "email"
    val KEY_PHONE = "phone"

    val KEY_BUNDLE_ID = "bundle_id"
    val KEY_BUS_ID = "bus_id"
    val KEY_BUS_NAME = "bus_name"
    val KEY_BUS_MARKER = "marker"

    val HIT_TYPE = "hit_type"
    val BRAND_ID = "brandId"
    val KEY_BRAND_NAME = "brand_name"
    val KEY_BRAND_TITLE = "brand_title"
    val ALL = "All";

    val KEY_BUNDLE_USER_NAME = "bundle_username"

    val GEOFENCE_RADIUS_IN_METERS = 50f

    /**
     * HTTP 401 Unauthorized.
     */
    val ERROR_AUTH_FAIL = 401
    val SUCCESS = "success"
    val takeUpId = "take_up_id"

    //animations
    val loader = "preloader.json"
    val carLoader = "taxi_loader.json"
    val calltechSplash = "calltechlogo.json"
    val save_success = "success.json"
    val list_loader = "loading_yeti.json"
    val nfc_loader = "nfc_animate.json"

    //Shared
    val latitude = "latitude"
    val longitude = "longitude"

    val takeUpDriverdata = "take_up_driver_data"
    val KEY_CAR = "car"
    val KEY_WALK = "walk"
    val KEY_BUS = "bus"

    val ErrorMessage = "Please try again later or contact support"

    val LAST_SEEN = "last_seen"
    val FULL_NAME = "first_name"
    val SECOND_NAME = "second_name"
    val THIRD_NAME = "third_name"
    val USER_IDENTITY = "user_identity"

    val IS_UPDATE_DRIVER_INFO = "isUpdateDriverInfo"
    val DRIVER_ID = "driver_id"
    val STUDENT_IDS = "student_ids"
    val PENDING_STUDENT_IDS = "pending_student_ids"
    val DRIVER_IDENTITY_IMAGE = "driver_identity_image"
    val INTENT_MOBILE = "intent_mobile"
    val INTENT_IDENTITY = "intent_identity"
    val IS_EDIT = "is_edit"

    val USER_PROFILE_PIC = "user_profile_pic"
    val USER_CONFIG_SETTINGS = "config_settings"

    //Notification Service
    var channelId: String = "calltech01"
    var channelName: String = "callTechAndroidAPP"
    var PUSH_TOKEN: String = "push_token"

    //Logged In Details
    val userUniqueId = "user_unique_id"
    val Permissions = "permissions"
    val permReport = "perm_report"
    val permBus = "perm_bus"
    val Is_Subscribed = "is_subscribed"
    val GATES_CONNECTION_STATUS = "gates_connection_status"

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel. For example, 3dp at density 1.5
     * gives 4.5 + 0.5 = 5px instead of 4.
     */
    fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Today's and yesterday's timestamps become relative strings from DateUtils. Anything else
     * goes through parseDate, and if that also fails the input comes back unchanged.
     */
    fun getDateTime(dateTime: String): String {
        try {
            // No time zone or locale is set, so the input is read in the device's default zone,
            // and "today" is judged in that same zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            val netDate = sdf.parse(dateTime)
            if (DateUtils.isToday(netDate.time)) {
                DateUtils.getRelativeTimeSpanString(netDate.time)
                return DateUtils.getRelativeTimeSpanString(netDate.time).toString()
            } else if (isYesterday(netDate.time)) {
                return DateUtils.getRelativeTimeSpanString(netDate.time).toString()
            }
        } catch (e: Exception) {
        }
        return parseDate(dateTime) ?: dateTime
    }

    /**
     * Steps "now" back one calendar day, which handles month and year rollover, then compares
     * year, month and day in the default zone.
     */
    fun isYesterday(date: Long): Boolean {
        val cal: Calendar = Calendar.getInstance()
        val cal2: Calendar = Calendar.getInstance()
        cal2.timeInMillis = date
        cal.add(Calendar.DATE, -1)
        return cal[Calendar.YEAR] == cal2[Calendar.YEAR] && cal[Calendar.MONTH] == cal2[Calendar.MONTH] && cal[Calendar.DAY_OF_MONTH] == cal2[Calendar.DAY_OF_MONTH]
    }

    /**
     * Returns null when the input does not match the pattern. Formatters are built per call
     * because SimpleDateFormat is not thread-safe.
     */
    fun parseDate(time: String): String? {
        val inputPattern = "yyyy-MM-dd'T'HH:mm:ss"
        val outputPattern = "dd-MMM hh:mm a"

        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)

        var date: Date? = null
        var str: String? = null

        try {
            date = inputFormat.parse(time)
            str = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return str

    }

    /**
     * ANDROID_ID may be null, hence the nullable return.
     */
    fun getUniqueId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun showMessageDialog(context: Context, title: String, message: String, imageText: String, image: Int) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.alert_card)
        // These casts throw if alert_card lacks any of these ids.
        val txtTitle = dialog.findViewById(R.id.txtTitle) as TextView
        val txtImageText = dialog.findViewById(R.id.txtImageText) as TextView
        val txtMessage = dialog.findViewById(R.id.txtDesc) as TextView
        val btnCancel = dialog.findViewById(R.id.btnCancel) as TextView
        val imgGates = dialog.findViewById(R.id.imgGates) as ImageView

        txtTitle.text = title
        txtImageText.text = imageText
        txtMessage.text = message

        // Zero is never a valid resource id, so it means "no image" and the image view is hidden.
        if (image == 0) {
            imgGates.visibility = View.GONE
        } else {
            imgGates.setImageDrawable(ContextCompat.getDrawable(context, image))
        }

        btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only ASCII 0-9 are mapped, by offset into U+0660..U+0669 (Arabic-Indic digits). All other
     * characters pass through unchanged.
     */
    fun englishToArabic(numbers: String): String {
        val ARABIC_NUMBERS = charArrayOf('\u0660', '\u0661', '\u0662', '\u0663', '\u0664', '\u0665', '\u0666', '\u0667', '\u0668', '\u0669')

        val builder = StringBuilder()
        val len = numbers.length
        for (i in 0 until len) {
            if (numbers[i] in '0'..'9') {
                builder.append(ARABIC_NUMBERS[numbers[i].toInt() - '0'.toInt()])
            } else {
                builder.append(numbers[i])
            }
        }
        return builder.toString()
    }

    /**
     * Inverse of englishToArabic. A null input yields null.
     */
    fun convertToEnglish(number: String?): String? {
        if (number != null)
            return number
                .replace('\u0660', '0')
                .replace('\u0661', '1')
                .replace('\u0662', '2')
                .replace('\u0663', '3')
                .replace('\u0664', '4')
                .replace('\u0665', '5')
                .replace('\u0666', '6')
                .replace('\u0667', '7')
                .replace('\u0668', '8')
                .replace('\u0669', '9')

        return null
    }

    //CHANNEL ID'S FOR SERVICE
    fun getChannelNotificationID(context: Context): String {
        // Needs API 26 or later. Re-creating a channel that already exists does not change its
        // importance. IMPORTANCE_NONE keeps this channel's notifications from being shown.
        val chan1 = NotificationChannel("crashdetech_service", "Services", NotificationManager.IMPORTANCE_NONE)
        chan1.lightColor = Color.BLUE
        chan1.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(chan1)
        // Must match the id the channel was created with above.
        return "crashdetech_service"
    }

    fun getGroupNotificationID(): String {
        return "crashdetech_group_notifications"
    }

    interface Common {

        interface OTPListener {
            fun onOTPReceived(otp: String)
        }
    }

    var bus = "bus"
    var car = "car"
    var walk = "walk"

    var PARENT_CODE = 1
    var DRIVER_CODE = 2
    var BUS_DRIVER_CODE = 4
    var SCHOOL_CODE = 5

    val JOB_ID = 1008
    val TIME_INTERVAL: Long = 900000 // 15 minutes in milliseconds

    /**
     * Only the middle (المتوسطة) and secondary (الثانوية) levels map, to grades 7-12. Any other
     * pair returns the grade text as given.
     */
    fun convertGradesEn(level: String, grade: String): String {
        return if (level == "المتوسطة" && grade == "الأول")
            "Seventh Grade"
        else if (level == "المتوسطة" && grade == "الثاني")
            "Eighth Grade"
        else if (level == "المتوسطة" && grade == "الثالث")
            "Ninth Grade"
        else if (level == "الثانوية" && grade == "الأول")
            "Tenth Grade"
        else if (level == "الثانوية" && grade == "الثاني")
            "Eleventh Grade"
        else if (level == "الثانوية" && grade == "الثالث")
            "Twelfth Grade"
        else
            grade
    }


    //Localization
    fun isLangArabic(): Boolean {
        // Matches the English or Arabic display name, or the "ar" language code.
        return Locale.getDefault().displayLanguage.lowercase(Locale.getDefault()).contains("arabic")
                || Locale.getDefault().language == "ar" || Locale.getDefault().displayLanguage.lowercase(Locale.getDefault()).contains("العربية")
    }

    private class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Rebuilds the text as a new SpannableString, swapping every URLSpan for one that draws
     * without an underline while keeping the same link target.
     */
    fun stripUnderlines(textView: TextView) {
        val s: Spannable = SpannableString(textView.text)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            // Start and end are read before removeSpan, because a span's position cannot be
            // queried once it is detached.
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            s.removeSpan(span)
            val newSpan = URLSpanNoUnderline(span.url)
            s.setSpan(newSpan, start, end, 0)
        }
        textView.text = s
    }

    /**
     * Sequential plain-text replacements, each applied to the output of the previous one, so a
     * later rule sees text already rewritten by earlier rules.
     */
    fun convertToEn(s: String): String {
        var s = s
        // Each longer Arabic form is replaced before its shorter prefix. Otherwise the shorter
        // match would fire first and leave the trailing letter behind in the result.
        s = s.replace("الابتدائية", "Elementary")
        s = s.replace("الابتدائي", "Elementary")
        s = s.replace("المتوسطة", "Mid School")
        s = s.replace("المتوسط", "Mid School")
        s = s.replace("الثانوية", "High School")
        s = s.replace("الثانوي", "High School")
        s = s.replace("رياض الأطفال", "KG")
        s = s.replace("الأول", "First Grade")
        s = s.replace("الثاني", "Second Grade")
        s = s.replace("الثالث", "Third Grade")
        s = s.replace("الرابع", "Fourth Grade")
        s = s.replace("الخامس", "Fifth Grade")
        s = s.replace("السادس", "Sixth Grade")
        s = s.replace("الأول", "Seventh Grade")
        s = s.replace("الثاني", "Eighth Grade")
        s = s.replace("الثالث", "Ninth Grade")
        s = s.replace("الأول", "Tenth Grade")
        s = s.replace("الثاني", "Eleventh Grade")
        s = s.replace("الثالث", "Twelfth Grade")
        s = s.replace("الحضانة", "Pre-KG")
        s = s.replace("الروضة 1", "KG-1")
        s = s.replace("الروضة 2", "KG-2")
        s = s.replace("التمهيدي", "KG-3")
        s = s.replace("الروضة 1", "KG-1")
        s = s.replace("الروضة 2", "KG-2")
        s = s.replace("التمهيدي", "KG-3")
        s = s.replace("الحضانة", "KG")
        return s
    }

    /**
     * Replacement order matters: "Pre-KG" and the "KG-1"/"KG-2"/"KG-3" forms are rewritten before
     * the bare "KG" rule, so that rule cannot split them into a partial match.
     */
    fun convertToAr(s: String): String {
        var s = s
        s = s.replace("Elementary", "الابتدائية")
        s = s.replace("Elementary", "الابتدائي")
        s = s.replace("Mid School", "المتوسطة")
        s = s.replace("Mid School", "المتوسط")
        s = s.replace("High School", "الثانوية")
        s = s.replace("High School", "الثانوي")
        s = s.replace("Pre-KG", "الحضانة")
        s = s.replace("First Grade", "الأول")
        s = s.replace("Second Grade", "الثاني")
        s = s.replace("Third Grade", "الثالث")
        s = s.replace("Fourth Grade", "الرابع")
        s = s.replace("Fifth Grade", "الخامس")
        s = s.replace("Sixth Grade", "السادس")
        s = s.replace("Seventh Grade", "الأول")
        s = s.replace("Eighth Grade", "الثاني")
        s = s.replace("Ninth Grade", "الثالث")
        s = s.replace("Tenth Grade", "الأول")
        s = s.replace("Eleventh Grade", "الثاني")
        s = s.replace("Twelfth Grade", "الثالث")
        s = s.replace("KG-1", "الروضة 1")
        s = s.replace("KG-2", "الروضة 2")
        s = s.replace("KG-3", "التمهيدي")
        s = s.replace("KG", "الحضانة")
        return s
    }
}
