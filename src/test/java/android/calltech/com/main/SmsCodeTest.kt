package android.calltech.com.main

import android.calltech.com.utilities.Constants
import android.calltech.com.utilities.SMSListener
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream

@RunWith(RobolectricTestRunner::class)
class SmsCodeTest {
    private val codes = mutableListOf<String>()

    @Before
    fun bind() {
        SMSListener.bindListener(object : Constants.Common.OTPListener {
            override fun onOTPReceived(otp: String) {
                codes.add(otp)
            }
        })
    }

    @After
    fun unbind() {
        SMSListener.unbindListener()
    }

    /** An SMS arriving as the telephony stack broadcasts it: SMS_RECEIVED with the 3GPP PDUs. */
    private fun receive(sender: String, text: String) {
        val intent = Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(deliverPdu(sender, text)))
            .putExtra("format", "3gpp")
        RuntimeEnvironment.getApplication().sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun sixDigitCodeFromCalltechappReachesTheBoundListener() {
        receive("calltechapp", "Your CallTech code is 482913. It expires in 5 minutes")
        assertEquals(listOf("482913"), codes)

        receive("CallTechApp", "Code 105577")
        assertEquals(listOf("482913", "105577"), codes)

        // another sender's code is not taken
        receive("MyBank", "Your code is 999999")
        assertEquals(listOf("482913", "105577"), codes)

        // none bound: nothing is handed on
        SMSListener.unbindListener()
        receive("calltechapp", "Code 222333")
        assertEquals(listOf("482913", "105577"), codes)
    }

    companion object {
        /** A GSM SMS-DELIVER PDU from an alphanumeric sender with a 7-bit text (letters, digits and basic punctuation). */
        fun deliverPdu(sender: String, text: String): ByteArray {
            val out = ByteArrayOutputStream()
            out.write(0x00) // no SMSC address
            out.write(0x04) // SMS-DELIVER, no more messages
            out.write((sender.length * 7 + 3) / 4) // address length in semi-octets
            out.write(0xD0) // alphanumeric address
            out.write(pack(sender))
            out.write(0x00) // protocol id
            out.write(0x00) // GSM 7-bit default alphabet
            out.write(byteArrayOf(0x62, 0x10, 0x51, 0x01, 0x03, 0x00, 0x00)) // 2026-01-15 10:30:00
            out.write(text.length)
            out.write(pack(text))
            return out.toByteArray()
        }

        private fun pack(text: String): ByteArray {
            val bytes = ByteArray((text.length * 7 + 7) / 8)
            text.forEachIndexed { i, c ->
                val septet = c.code and 0x7f
                val bit = i * 7
                bytes[bit / 8] = (bytes[bit / 8].toInt() or (septet shl (bit % 8))).toByte()
                if (bit % 8 > 1) bytes[bit / 8 + 1] = (bytes[bit / 8 + 1].toInt() or (septet shr (8 - bit % 8))).toByte()
            }
            return bytes
        }
    }
}
