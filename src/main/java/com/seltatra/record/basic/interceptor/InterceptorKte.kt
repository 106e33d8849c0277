/*
 * Extension helpers for OkHttp interceptors. parseBody returns a request body as text for form,
 * multipart and JSON content types. parseBusinessCode takes an integer "code" or "state" from a
 * JSON response without consuming the body. Both swallow any exception and return null, so callers
 * must handle a missing value.
 */
package com.seltatra.record.basic.interceptor

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Locale

/**
 * 解析请求的Body内容是真实要传递的参数内容
 */
fun Request.parseBody(): String? {
    try {
        val body = newBuilder().build().body
        val mediaType = body?.contentType()
        var result: String? = null
        // A null body gives a null mediaType whose toString is "null", which matches no listed
        // type and is not empty, so the result is the text "null". Matching uses the whole header
        // with its parameters, so "application/json; charset=UTF-8" matches after lowercasing,
        // while other parameters fall to the else branch and return the type text itself.
        val subtype = mediaType.toString().lowercase(Locale.ROOT)
        if (subtype in setOf<String>(
                "application/x-www-form-urlencoded",
                "multipart/form-data",
                "application/json; charset=utf-8",
                "application/json"
            )
        ) {
            val buffer = Buffer()
            body?.writeTo(buffer)
            val charset: Charset = mediaType!!.charset() ?: Charset.forName("utf-8")
            return buffer.readString(charset)
        } else if (mediaType.toString().isNotEmpty()) {
            result = mediaType.toString()
        }
        return result
    } catch (e: Exception) {
    }
    return null
}

fun Response.parseBusinessCode(): Int? {
    try {
        val subtype = body?.contentType().toString().lowercase(Locale.ROOT)
        if (subtype == "application/json"
            || subtype == "application/json; charset=utf-8"
        ) {
            val gson = Gson()
            val elementIs =
                body?.source()?.peek()?.inputStream()
            val je = gson.fromJson(InputStreamReader(elementIs), JsonElement::class.java)
            if (je.isJsonObject) {
                val obj: JsonObject = je.asJsonObject
                // "code" wins over "state" when both exist; a non-numeric value throws and ends as
                // null.
                if (obj.has("code")) {
                    return obj["code"].asInt
                } else if (obj.has("state")) {
                    return obj["state"].asInt
                }
            }
        }
    } catch (e: Exception) {
    }
    return null
}
