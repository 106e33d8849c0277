/*
 * Carries one image entry: flags, an optional picker MediaResource and a path string. The defaults
 * describe a local, editable entry that is not an add item.
 */
package com.seltatra.recordimpl.bean

import github.leavesczy.matisse.MediaResource
import java.io.Serializable

class ImageInfoBean(
    var isAdd: Boolean = false,
    var isFromLocal: Boolean = true,
    var mediaResource: MediaResource? = null,
    var imagePath: String = "",
    var isEdit: Boolean = true
) : Serializable
