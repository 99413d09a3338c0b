/*
 * Reads incoming SMS broadcasts, takes the first message whose sender is calltechapp, pulls a
 * six-digit code from its body and passes it to the listener held in the companion object. That
 * listener is shared statically: bindListener must run before a message arrives, and
 * unbindListener clears it. If no listener is bound, the code is dropped.
 */
package android.calltech.com.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.SmsMessage
import java.util.regex.Pattern

class SMSListener : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        try {
            val bundle = intent.extras
            if (bundle != null) {
                val pdusArray: Array<*> = bundle.get("pdus") as Array<*>
                for (pdu in pdusArray) {
                    val message = SmsMessage.createFromPdu(pdu as ByteArray)

                    // Only the sender is lowercased, so this literal must stay lowercase to match.
                    if (message.displayOriginatingAddress?.lowercase() == "calltechapp") {
                        val authCode = message.messageBody
                        if (!authCode.isNullOrEmpty()) {
                            val sendString = extractDigits(authCode)
                            mListener?.onOTPReceived(sendString.trim())
                        }
                        // Stops at the first matching message, even when its body was empty.
                        break
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Returns the first six-digit code found in the message, or an empty string
     */
    fun extractDigits(msg: String): String {
        var authCode = ""
        try {
            // Any run of six digits matches, so "1234567" yields "123456".
            val matcher = Pattern.compile("(\\d{6})").matcher(msg)
            if (matcher.find()) {
                authCode = matcher.group(0)
            }
        } catch (ignored: Exception) {
        }
        return authCode
    }

    companion object {
        private var mListener: Constants.Common.OTPListener? = null

        fun bindListener(listener: Constants.Common.OTPListener) {
            mListener = listener
        }

        fun unbindListener() {
            mListener = null
        }
    }
}
