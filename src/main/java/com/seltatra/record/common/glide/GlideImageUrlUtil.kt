package com.seltatra.record.common.glide

import com.bumptech.glide.load.model.GlideUrl
import java.io.File

/**
 * Glide 图片地址
 */
object GlideImageUrlUtil {

    /**
     * 图片服务地址，系统属性 record.server 可改为其它服务器
     */
    private val imageHost: String
        get() = System.getProperty("record.server", "http://api.sample-host.example/") + "images/"

    /**
     * 图片地址转为 Glide 可加载的对象
     *
     * A full URL loads as it is, a local file (a picked avatar) loads from disk, and any other
     * path is a name on the image host.
     *
     * @return 空地址返回 null，由调用方显示默认图
     */
    fun getSignedGlideUrl(path: String?): Any? {
        if (path.isNullOrBlank()) {
            return null
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return GlideUrl(path)
        }
        if (File(path).exists()) {
            return File(path)
        }
        return GlideUrl(imageHost + path.trimStart('/'))
    }
}
