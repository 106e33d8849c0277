/*
 * Gson-mapped, Serializable holder of a JSON "status" code, defaulting to 0.
 */
package com.seltatra.record.basic.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ResultBean(
    @SerializedName("status")
    var status: Int = 0
) : Serializable
