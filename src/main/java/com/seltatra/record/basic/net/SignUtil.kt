/*
 * Builds a request signature as the lowercase hex SHA-1 of the salt, private key and time, joined
 * in that order and encoded as UTF-8.
 */
package com.seltatra.record.basic.net

import java.security.MessageDigest

object SignUtil {

    private val HITSALT = "YOUR_SIGN_SALT"
    /**
     * 获取sign签名
     */
    fun getSign(privateKey: String, rTime: String): String {
        return sha1(HITSALT + privateKey + rTime)
    }

    private fun sha1(strText: String): String {
        val messageDigest: MessageDigest
        messageDigest = MessageDigest.getInstance("SHA-1")
        val m = strText.toByteArray(charset("utf-8"))
        messageDigest.update(m)
        val s = messageDigest.digest()
        return bytesToHex(s)
    }

    private fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuilder()
        for (byt in bytes) {
            // Masking with 0xff turns byte -1 into "ff" instead of "ffffffff"; a value like 0x0a
            // gets a leading zero, so each byte yields two characters.
            val temp = Integer.toHexString(0xff and byt.toInt())
            if (temp.length == 1) {
                sb.append("0")
            }
            sb.append(temp)
        }
        return sb.toString()
    }
}
