/*
 * Checks phone input: matches needs the whole string to be eleven digits starting with 1.
 */
package com.seltatra.login.impl.util

class PhoneUtils {

    /**
     * 手机号：1开头的11位数字
     */
    fun isPhoneNum(phone: String): Boolean = Regex("1\\d{10}").matches(phone)
}
