/*
 * Draws leave-permission requests as cards with the student's name and photo, a formatted leave
 * date, the reason in the current language, an optional note and a travel-mode badge. Pending
 * requests show accept and decline buttons, or a progress row instead while their id is in
 * `processingIds`. Requests in any other state show a coloured status badge and no actions. The
 * adapter keeps references to the caller's list and id set and reads both on every bind, so the
 * caller must notify the adapter after changing either. The companion functions `reasonName` and
 * `formatLeaveDate` work on their own and can be called from outside the adapter.
 */
package android.calltech.com.adapter.school

import android.calltech.com.R
import android.calltech.com.databinding.ItemLeavePermissionBinding
import android.calltech.com.model.LeavePermission
import android.calltech.com.utilities.Constants
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

class LeavePermissionAdapter(
    private val requests: ArrayList<LeavePermission>,
    private val processingIds: Set<Long>,
    private val onAccept: (LeavePermission) -> Unit,
    private val onDecline: (LeavePermission) -> Unit,
) : RecyclerView.Adapter<LeavePermissionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemLeavePermissionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val request = requests[position]
        // Whether a request is busy is decided here, from its id, so the holder only receives a
        // flag.
        holder.bind(request, processingIds.contains(request.leave_permission_id), onAccept, onDecline)
    }

    override fun getItemCount() = requests.size

    class ViewHolder(private val binding: ItemLeavePermissionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            request: LeavePermission,
            isProcessing: Boolean,
            onAccept: (LeavePermission) -> Unit,
            onDecline: (LeavePermission) -> Unit,
        ) {
            val context = itemView.context

            binding.tvStudentName.text = request.student_name.orEmpty()
            binding.tvLeaveDate.text = formatLeaveDate(request.leave_date)
            binding.tvReason.text = reasonName(request)

            // The note is trimmed first, so a note of only whitespace hides the view. Its text is
            // set only when the view is shown.
            val note = request.note?.trim()
            binding.tvNote.visibility = if (note.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!note.isNullOrEmpty()) {
                binding.tvNote.text = context.getString(R.string.leave_permission_note, note)
            }

            bindModeBadge(request)
            bindStatusAndActions(request, isProcessing, onAccept, onDecline)

            val imageUrl = request.student_profile_image
            // A blank or missing URL sets the placeholder directly. This is needed because a
            // recycled ImageView would otherwise keep the previous student's photo.
            if (!imageUrl.isNullOrBlank()) {
                Glide.with(context)
                    .load(imageUrl.trim())
                    .apply(
                        RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.icon_person),
                    )
                    .into(binding.imgUserPic)
            } else {
                binding.imgUserPic.setImageResource(R.drawable.icon_person)
            }
        }

        private fun bindModeBadge(request: LeavePermission) {
            // The mode is matched ignoring case, and null or unknown modes get the bus label. The
            // badge colours and the accent strip come from `isBus()`, not from this `when`.
            binding.tvModeBadge.setText(
                when (request.exit_travel_mode?.lowercase()) {
                    "car" -> R.string.leave_permission_mode_car
                    "walk" -> R.string.leave_permission_mode_walk
                    else -> R.string.leave_permission_mode_bus
                },
            )
            if (request.isBus()) {
                paintBadge(binding.tvModeBadge, R.color.leaveModeBusBg, R.color.leaveModeBusBorder, R.color.leaveModeBusText)
            } else {
                paintBadge(binding.tvModeBadge, R.color.leaveModeOtherBg, R.color.leaveModeOtherBorder, R.color.leaveModeOtherText)
            }
            binding.busAccent.visibility = if (request.isBus()) View.VISIBLE else View.GONE
        }

        private fun bindStatusAndActions(
            request: LeavePermission,
            isUpdating: Boolean,
            onAccept: (LeavePermission) -> Unit,
            onDecline: (LeavePermission) -> Unit,
        ) {
            // Listeners are set again on every bind so they capture the current request. The
            // `return` skips the status styling.
            if (request.isPending()) {
                binding.tvStatusBadge.visibility = View.GONE
                // While the request is being updated, the progress row replaces the buttons, which
                // stops a second accept or decline on the same card.
                binding.relAction.visibility = if (isUpdating) View.GONE else View.VISIBLE
                binding.rowProgress.visibility = if (isUpdating) View.VISIBLE else View.GONE

                binding.btnAccept.setOnClickListener { onAccept(request) }
                binding.btnDecline.setOnClickListener { onDecline(request) }
                return
            }

            binding.relAction.visibility = View.GONE
            binding.rowProgress.visibility = View.GONE
            binding.tvStatusBadge.visibility = View.VISIBLE

            // Any status other than the three named ones, including an unknown one, is styled as
            // pending.
            val style = when (request.status) {
                LeavePermission.STATUS_ACCEPTED -> StatusStyle(
                    R.string.leave_permission_status_accepted,
                    R.color.leaveStatusAcceptedBg,
                    R.color.leaveStatusAcceptedBorder,
                    R.color.leaveStatusAcceptedText,
                )
                LeavePermission.STATUS_DECLINED -> StatusStyle(
                    R.string.leave_permission_status_declined,
                    R.color.leaveStatusDeclinedBg,
                    R.color.leaveStatusDeclinedBorder,
                    R.color.leaveStatusDeclinedText,
                )
                LeavePermission.STATUS_CANCELLED -> StatusStyle(
                    R.string.leave_permission_status_cancelled,
                    R.color.leaveStatusCancelledBg,
                    R.color.leaveStatusCancelledBorder,
                    R.color.leaveStatusCancelledText,
                )
                else -> StatusStyle(
                    R.string.leave_permission_status_pending,
                    R.color.leaveStatusPendingBg,
                    R.color.leaveStatusPendingBorder,
                    R.color.leaveStatusPendingText,
                )
            }
            binding.tvStatusBadge.setText(style.labelRes)
            paintBadge(binding.tvStatusBadge, style.bgRes, style.borderRes, style.textRes)
        }

        private fun paintBadge(view: TextView, bgRes: Int, borderRes: Int, textRes: Int) {
            val context = view.context
            (view.background.mutate() as GradientDrawable).apply {
                setColor(ContextCompat.getColor(context, bgRes))
                setStroke(
                    context.resources.getDimensionPixelSize(R.dimen.leave_badge_stroke),
                    ContextCompat.getColor(context, borderRes),
                )
            }
            view.setTextColor(ContextCompat.getColor(context, textRes))
        }

        /**
         * Groups the label and the three colours so the `when` above picks one value and a single
         * `paintBadge` call applies it.
         */
        private class StatusStyle(
            val labelRes: Int,
            val bgRes: Int,
            val borderRes: Int,
            val textRes: Int,
        )
    }

    companion object {
        /**
         * In Arabic it prefers `reason_name_ar` and falls back to `reason_name` when that is null
         * or blank; in English it does the reverse. If both are missing, the result is an empty
         * string.
         */
        fun reasonName(request: LeavePermission): String {
            val langAr = Constants.isLangArabic()
            return if (langAr) {
                request.reason_name_ar?.takeIf { it.isNotBlank() }
                    ?: request.reason_name.orEmpty()
            } else {
                request.reason_name?.takeIf { it.isNotBlank() }
                    ?: request.reason_name_ar.orEmpty()
            }
        }

        /**
         * Turns yyyy-MM-dd into dd MMM yyyy; for example, a date with month 03 comes out as day,
         * "Mar", year. Null or blank input gives an empty string.
         */
        fun formatLeaveDate(leaveDate: String?): String {
            val raw = leaveDate?.trim().orEmpty()
            if (raw.isEmpty()) return ""
            return try {
                // A null result or any parse failure returns the trimmed input unchanged, so the
                // card still shows whatever text the server sent.
                val input = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(raw) ?: return raw
                // The output uses the fixed English locale, so the month always appears as one of
                // the twelve English abbreviations that the replacements below look for, whatever
                // the device locale.
                val output = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(input)
                if (Constants.isLangArabic()) {
                    // The formatted text holds only digits, spaces and one month abbreviation, so
                    // exactly one of these replacements takes effect.
                    output
                        .replace("Jan", "يناير")
                        .replace("Feb", "فبراير")
                        .replace("Mar", "مارس")
                        .replace("Apr", "أبريل")
                        .replace("May", "مايو")
                        .replace("Jun", "يونيو")
                        .replace("Jul", "يوليو")
                        .replace("Aug", "أغسطس")
                        .replace("Sep", "سبتمبر")
                        .replace("Oct", "أكتوبر")
                        .replace("Nov", "نوڤمبر")
                        .replace("Dec", "ديسمبر")
                } else {
                    output
                }
            } catch (_: Exception) {
                raw
            }
        }
    }
}
