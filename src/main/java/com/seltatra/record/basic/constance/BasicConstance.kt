/*
 * Groups shared string keys and a page size as constants nested in an annotation. Key holds
 * DataStore keys, such as the privacy flag that ByteApplication reads to choose full or pre-init
 * statistics.
 */
package com.seltatra.record.basic.constance

/**
 * With SOURCE retention the annotation itself leaves no trace in the compiled output, while its
 * nested constants stay usable.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class BasicConstance {

    companion object {

        const val BEAN = "bean"

        const val PAGE_SIZE = 50

        const val BEAN_RECORD_TYPE = "bean_record_type"
        const val BEAN_RECORD_ID = "bean_record_id"

        const val BEAN_STRING = "bean_string"

        const val BEAN_INT = "bean_int"

        const val BEAN_BOOLEAN = "bean_boolean"
    }

    object Key {

        const val PRIVACY_POLICE_KEY = "privacy_police_key" // 隐私检查结果

        const val RECORD_SHOW_TYPE = "record_show_type"
    }

    object Url {

        const val USER_AGREEMENT = "user_agreement"

        const val PRIVACY_AGREEMENT = "privacy_agreement"

        const val ABOUT = "about"

    }

    object UserInfoKey {

        const val UID = "uid"

        const val TOKEN = "token"

        const val PHONE = "phone"
    }
}
