/*
 * Turns raw NFC card id bytes into upper-case hex, two digits per byte; null input gives null.
 */
package android.calltech.com.helper

object NFCDataHelper {

    //card id bytes as upper-case hex, e.g. 04A1B2C3
    fun byteArrayToHexString(bytes: ByteArray?): String? {
        if (bytes == null) return null
        val hex = "0123456789ABCDEF"
        val builder = StringBuilder()
        for (b in bytes) {
            // Masking drops sign extension: byte -95 becomes 161, which gives the digits A and 1.
            val value = b.toInt() and 0xFF
            builder.append(hex[value shr 4])
            builder.append(hex[value and 0x0F])
        }
        return builder.toString()
    }
}
