/*
 * Serializable feedback image item holding an add flag, a picked media resource or a path.
 */
package com.seltatra.mine.bean

import github.leavesczy.matisse.MediaResource
import java.io.Serializable

class FeedbackImageBean(var isAdd: Boolean = false, var isFromLocal: Boolean = true, var mediaResource: MediaResource? = null, var imagePath: String = "") : Serializable
