/*
 * Manages a four-column grid of up to eight remark images plus a trailing "add" tile, which is a
 * bean with isAdd set. Tapping the add tile opens SelectPhotoTypeDialog. The dialog hands a
 * configured Matisse or MatisseCapture to the host through the two listener properties. The host
 * launches the picker and feeds the results back through setImageInfo. setNetImageInfo loads saved
 * images, and getImageInfo returns the real images for saving, with the add tile excluded.
 */
package com.seltatra.recordimpl.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.seltatra.record.basic.R
import com.seltatra.record.impl.databinding.RecordLayoutItemRemarkImageBinding
import com.seltatra.record.scaffold.base.attachOnItemClickListener
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.pop.dialog.SelectPhotoTypeDialog
import com.seltatra.recordimpl.bean.ImageInfoBean
import com.seltatra.recordimpl.decoration.GridSpacingItemDecoration
import com.seltatra.recordimpl.ui.dialog.adapter.SelectImageAdapter
import github.leavesczy.matisse.GlideImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MediaResource
import github.leavesczy.matisse.MediaStoreCaptureStrategy
import github.leavesczy.matisse.MediaType

class RemarkImageView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    private lateinit var mViewBinding: RecordLayoutItemRemarkImageBinding
    /**
     * Counts real images only. It limits how many the picker may return and decides whether the
     * add tile stays in the grid.
     */
    private val maxImageSize = 8
    private val mAdapter = SelectImageAdapter()

    // 布局初始化
    init {
        inflateView(context)
    }

    // 加载布局
    private fun inflateView(context: Context) {
        mViewBinding =
            RecordLayoutItemRemarkImageBinding.inflate(LayoutInflater.from(context), this, false)
        addView(mViewBinding.root)
        initView()
    }

    private fun initView() {
        mViewBinding.rv.apply {
            layoutManager = GridLayoutManager(context, 4)
            addItemDecoration(GridSpacingItemDecoration(4, 15, true))
            adapter = mAdapter
        }
        // An empty grid starts with just the add tile.
        mAdapter.addNewDataList(mutableListOf<ImageInfoBean>().apply {
            val bean = ImageInfoBean()
            bean.isAdd = true
            add(bean)
        })

        // One listener covers the add tile, the remove button, the image and the item root. It
        // returns true for every id.
        mViewBinding.rv.attachOnItemClickListener(
            intArrayOf(R.id.ll_add, R.id.rl_remove, R.id.iv_image, com.seltatra.record.impl.R.id.cl_root)
        ) { _, i, view ->
            when (view.id) {
                R.id.ll_add -> {
                    selectPhotoDialog()
                }
                R.id.rl_remove -> {
                    logE("===删除下表${i}===AAA==")
                    mAdapter.data.removeAt(i)
                    mAdapter.notifyItemRemoved(i)
                    logE(
                        "===删除下表${i}===${mAdapter.data.size < maxImageSize},,${
                            mAdapter.data.indexOfFirst {
                                it.isAdd
                            } == -1
                        }==")
                    // If the grid was full, the add tile was dropped, so removing an image brings
                    // it back. For example, eight images minus one leaves seven; no add tile is
                    // found, so one is appended at the end.
                    if (mAdapter.data.size < maxImageSize) {
                        val indexOfFirst = mAdapter.data.indexOfFirst {
                            it.isAdd
                        }
                        if (indexOfFirst == -1) {
                            mAdapter.data.add(ImageInfoBean().also {
                                it.isAdd = true
                            })
                            mAdapter.notifyItemInserted(mAdapter.data.size - 1)
                        }
                    }
                }
                // Every path in the shown code appends the add tile at the end. So the position i
                // also indexes the clicked image in this filtered list. Local picks use the media
                // resource path, and other images use imagePath.
                R.id.iv_image -> {
                    val list = mAdapter.data.filter {
                        !it.isAdd
                    }.mapNotNull {
                        if (it.isFromLocal) it.mediaResource?.path else it.imagePath
                    }
                    ARouter.getInstance().build("/record_impl/image/re")
                        .withInt("bean_int", i)
                        .withStringArrayList("bean", ArrayList(list))
                        .navigation()
                }
            }
            true
        }
    }

    var mAddPhotoClickListener: ((matisse: Matisse) -> Unit)? = null
    var mAddCameraClickListener: ((matisse: MatisseCapture) -> Unit)? = null
    private fun selectPhotoDialog() {
        // The activity is null when the view's context is not a FragmentActivity, and it is passed
        // to the dialog as is.
        val activity: FragmentActivity? = context as? FragmentActivity
        val dialog: SelectPhotoTypeDialog? =
            SelectPhotoTypeDialog.Builder(supplier = {
                SelectPhotoTypeDialog(mViewBinding.root.context, activity)
            }).addOnClickListener { isCamera ->
                if (isCamera) {
                    mAddCameraClickListener?.invoke(
                        MatisseCapture(
                            captureStrategy = MediaStoreCaptureStrategy()
                        )
                    )
                } else {
                    // The selection is limited to the free slots. For example, three real images
                    // allow five more.
                    mAddPhotoClickListener?.invoke(
                        Matisse(
                            maxSelectable = maxImageSize - mAdapter.data.count { !it.isAdd },
                            imageEngine = GlideImageEngine(),
                            mediaType = MediaType.ImageOnly,
                        )
                    )
                }
            }.build()
        dialog?.show()
    }

    /**
     * A null result is ignored. New images are appended after the existing add tile, which is then
     * moved to the end. For example, five images, the add tile and three picks give nine items.
     * Removing the tile leaves eight, so no tile is re-added.
     */
    fun setImageInfo(result: List<MediaResource>?) {
        if (result == null) {
            return
        }
        logE("====setImageInfo=======" + Gson().toJson(result.size))
        result.forEach { data ->
            val bean = ImageInfoBean(mediaResource = data)
            mAdapter.data.add(bean)
        }
        val indexOfFirst = mAdapter.data.indexOfFirst {
            it.isAdd
        }
        // No add tile means the grid was already full, so nothing is re-appended.
        if (indexOfFirst != -1) {
            mAdapter.data.removeAt(indexOfFirst)
            if (mAdapter.data.size < maxImageSize) {
                mAdapter.data.add(ImageInfoBean().also {
                    it.isAdd = true
                })
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * filter returns the same bean objects, so stripping the prefix (the "record.server" property
     * value followed by "images/") also changes the beans the adapter holds.
     */
    fun getImageInfo(): List<ImageInfoBean> {
        val list = mAdapter.data.filter {
            !it.isAdd
        }
        list.forEach {
            it.imagePath = it.imagePath.replace(System.getProperty("record.server", "http://api.sample-host.example/") + "images/", "")
        }
        return list
    }

    fun setNetImageInfo(list: List<ImageInfoBean>) {
        mAdapter.addNewDataList(list)
        // The add tile is appended only when fewer than eight items are present after loading.
        if (mAdapter.data.size < maxImageSize) {
            mAdapter.data.add(ImageInfoBean().also {
                it.isAdd = true
            })
        }
    }
}
