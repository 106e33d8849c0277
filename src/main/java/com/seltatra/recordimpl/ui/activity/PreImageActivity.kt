/*
 * Shows a swipeable preview of the image paths passed in the intent. initView reads the list and a
 * start index, fills a PreviewImageAdapter on the ViewPager2, jumps to that index and keeps a
 * "current / total" label in step through a page-change callback. A missing or empty list shows an
 * error toast and leaves the pager without an adapter.
 */
package com.seltatra.recordimpl.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.impl.databinding.RecordActivityPreImageBinding
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.recordimpl.adapter.PreviewImageAdapter
import com.seltatra.recordimpl.viewmodel.ProjectInfoViewModel

class PreImageActivity : BasicActivity<ProjectInfoViewModel>() {

    private lateinit var mViewBinding: RecordActivityPreImageBinding
    override fun createViewModel(): ProjectInfoViewModel {
        return ViewModelProvider(this).get(ProjectInfoViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = RecordActivityPreImageBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initView()
        initData()
    }

    private fun initView() {
        // Start page index; defaults to the first image when the extra is absent.
        val int = intent.getIntExtra("bean_int", 0)
        val proInfoListBean = intent.getStringArrayListExtra("bean")

        proInfoListBean?.forEach{
            logE("===加载的图片路径=====${it}")
        }
        // Checked after the logging loop, which does nothing on null; with no paths the error
        // toast is shown and setup stops before any adapter is attached.
        if (proInfoListBean.isNullOrEmpty()) {
            CommonToast.instance().showShortToast(this@PreImageActivity,"image path error",TipsMode.ERROR)
            return
        }
        val adapter = PreviewImageAdapter()
        mViewBinding.viewPager2.adapter = adapter
        adapter.addNewDataList(proInfoListBean)
        // Called only after the list is handed to the adapter; false skips the scroll animation.
        mViewBinding.viewPager2.setCurrentItem(int,false)
        // The label is one-based and read back from the pager, so a start index of 2 with five
        // paths shows "3 / 5". It is hidden when there is only one image.
        mViewBinding.tvIndex.text = "${mViewBinding.viewPager2.currentItem + 1} / ${proInfoListBean.size}"
        mViewBinding.tvIndex.visibility = if (proInfoListBean.size <= 1) View.GONE else View.VISIBLE
        mViewBinding.viewPager2.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                mViewBinding.tvIndex.text = "${position + 1} / ${proInfoListBean.size}"
                mViewBinding.tvIndex.visibility = if (proInfoListBean.size <= 1) View.GONE else View.VISIBLE
            }
        })
    }

    private fun initData() {

    }

    companion object
}
