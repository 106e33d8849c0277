/*
 * A feedback widget that keeps a four-column grid of picked images, followed by an add cell while
 * there are fewer than eight. Tapping the add cell opens a dialog to choose between camera and
 * gallery. The matching request object goes to a listener set by the host. The host then feeds the
 * picked media back through setImageInfo. Tapping remove deletes a cell and restores the add cell
 * if it is missing. Every change edits the adapter's list in place and then refreshes the whole
 * grid.
 */
package com.seltatra.mine.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatra.mine.adapter.FeedbackImageAdapter
import com.seltatra.mine.bean.FeedbackImageBean
import com.seltatra.mine.impl.databinding.MineLayoutFeedbackImageBinding
import com.seltatra.record.basic.R
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.pop.dialog.SelectPhotoTypeDialog
import github.leavesczy.matisse.GlideImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaStoreCaptureStrategy
import github.leavesczy.matisse.MediaType

/**
 * @description: 意见反馈图片选择
 *
 * The list holds at most maxImageSize images, followed by one add cell (isAdd) while there is
 * room for more.
 */
class FeedbackImageView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    /**
     * Assigned in inflateView, which init calls, so it is set before any other method can run.
     */
    private lateinit var mViewBinding: MineLayoutFeedbackImageBinding
    /**
     * Counts images only; the add cell is never included.
     */
    private val maxImageSize = 8
    private val mAdapter = FeedbackImageAdapter()

    /**
     * Called with a configured picker request. If unset, choosing an option does nothing.
     */
    private var mAddPhotoClickListener: ((matisse: Matisse) -> Unit)? = null
    /**
     * Receives a camera request that stores into MediaStore; nothing happens if this is unset.
     */
    private var mAddCameraClickListener: ((matisse: MatisseCapture) -> Unit)? = null

    // 布局初始化
    init {
        // Init blocks run after the property initializers declared above them, so mAdapter already
        // exists when initView attaches it.
        inflateView(context)
    }

    // 加载布局
    private fun inflateView(context: Context) {
        // Inflated detached and then added by addView, so the binding root becomes a child of this
        // layout.
        mViewBinding = MineLayoutFeedbackImageBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    private fun initView() {
        mViewBinding.rv.apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = mAdapter
        }
        // Starts with only the add cell so the first image can be picked.
        mAdapter.addNewDataList(mutableListOf(FeedbackImageBean(isAdd = true)))

        mViewBinding.rv.attachOnItemClickListener(intArrayOf(R.id.ll_add, R.id.rl_remove)) { _, i, view ->
            when (view.id) {
                R.id.ll_add -> {
                    selectPhotoDialog()
                }

                R.id.rl_remove -> {
                    // Example: with eight images and no add cell, removing one leaves seven, and
                    // the check below appends the add cell again.
                    mAdapter.data.removeAt(i)
                    // At the limit the add cell was dropped; it comes back once there is room.
                    if (mAdapter.data.none { it.isAdd }) {
                        mAdapter.data.add(FeedbackImageBean(isAdd = true))
                    }
                    // A full refresh covers both the removal and the possible insertion.
                    mAdapter.notifyDataSetChanged()
                }
            }
            true
        }
    }

    /**
     * The gallery request this listener receives is already limited to the room left.
     */
    fun setMAddPhotoClickListener(listener: (matisse: Matisse) -> Unit) {
        mAddPhotoClickListener = listener
    }

    fun setMAddCameraClickListener(listener: (matisse: MatisseCapture) -> Unit) {
        mAddCameraClickListener = listener
    }

    private fun selectPhotoDialog() {
        // The dialog receives the activity only when the context is a FragmentActivity, and null
        // otherwise.
        val activity: FragmentActivity? = context as? FragmentActivity
        val dialog: SelectPhotoTypeDialog? =
            SelectPhotoTypeDialog.Builder {
                SelectPhotoTypeDialog(mViewBinding.root.context, activity)
            }.addOnClickListener { isCamera ->
                if (isCamera) {
                    mAddCameraClickListener?.invoke(
                        MatisseCapture(
                            captureStrategy = MediaStoreCaptureStrategy()
                        )
                    )
                } else {
                    // maxSelectable is the room left, not counting the add cell: with three images
                    // already picked, 8 - 3 = 5 more may be chosen.
                    mAddPhotoClickListener?.invoke(
                        Matisse(
                            maxSelectable = maxImageSize - mAdapter.data.count { !it.isAdd },
                            imageEngine = GlideImageEngine(),
                            mediaType = MediaType.ImageOnly,
                        )
                    )
                }
            }.build()
        // build may return null, in which case nothing is shown.
        dialog?.show()
    }

    /**
     * Appends the picked images before the add cell, which stays only while below the limit.
     */
    fun setImageInfo(result: List<MediaResource>?) {
        // A null result leaves the list unchanged.
        if (result == null) {
            return
        }
        // The add cell is dropped first so that new images follow the existing ones and the add
        // cell can be re-appended last.
        mAdapter.data.removeAll { it.isAdd }
        result.forEach { data ->
            mAdapter.data.add(FeedbackImageBean(mediaResource = data))
        }
        // Example: four images plus three picked give seven, which is below eight, so the add cell
        // returns; four plus four give eight, so it stays away.
        if (mAdapter.data.size < maxImageSize) {
            mAdapter.data.add(FeedbackImageBean(isAdd = true))
        }
        mAdapter.notifyDataSetChanged()
    }

    fun clearImages() {
        // Resets to a lone add cell, the same state initView starts with.
        mAdapter.addNewDataList(mutableListOf(FeedbackImageBean(isAdd = true)))
    }

    /**
     * 本地图片路径
     */
    val imageLocalPaths: List<String>
        get() = mAdapter.data.filter { !it.isAdd && it.isFromLocal }.mapNotNull { it.mediaResource?.path }
}
