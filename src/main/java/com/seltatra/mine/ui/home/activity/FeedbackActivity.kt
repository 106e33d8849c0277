/*
 * Collects a feedback text and optional images, shows a live character count, and sends them
 * through FeedbackViewModel. Images come from two result launchers, a gallery picker and a camera
 * capture, and both feed the custom image view; its local paths are read only when the user
 * submits. onCreate must inflate the binding before the toolbar, listeners and observer are set
 * up, because all of them reach through it. When submitSuccess reports success, a toast is shown
 * and both the text and the images are cleared so the form can be used again.
 */
package com.seltatra.mine.ui.home.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineActivityFeedbackBinding
import com.seltatra.mine.viewmodel.FeedbackViewModel
import com.seltatra.record.basic.toast.TipsMode
import com.seltatra.record.scaffold.common.toast.CommonToast
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaResource

class FeedbackActivity : BasicActivity<FeedbackViewModel>() {

    companion object {
        fun navigationActivity() {
            ARouter.getInstance().build("/mine_impl/feedback").navigation()
        }
    }

    /**
     * Assigned in onCreate; the launcher callbacks and listeners all read it, so they must not run
     * before onCreate has inflated the view.
     */
    private lateinit var mViewBinding: MineActivityFeedbackBinding

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Registering inside a click handler would throw.
     */
    private val takePictureLauncher =
        registerForActivityResult(MatisseContract()) { result ->
            mViewBinding.feedbackImageView.setImageInfo(result)
        }
    private val takeCameraLauncher =
        registerForActivityResult(MatisseCaptureContract()) { result: MediaResource? ->
            if (result != null) {
                // A cancelled capture delivers null and is ignored. A captured item is wrapped in
                // a one-element list so it goes through the same setImageInfo call as the picker
                // result.
                mViewBinding.feedbackImageView.setImageInfo(listOf(result))
            }
        }


    override fun createViewModel(): FeedbackViewModel {
        return ViewModelProvider(this).get(FeedbackViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MineActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)
        initToolBar()
        initView()
        subscribeData()
    }

    private fun initToolBar() {
        mViewBinding.customToolbar.setTitle(getString(R.string.mine_feedback))
        mViewBinding.customToolbar.setBackIconClickListener {
            finish()
        }
    }

    private fun initView() {
        mViewBinding.feedbackImageView.setMAddPhotoClickListener {
            takePictureLauncher.launch(it)
        }
        mViewBinding.feedbackImageView.setMAddCameraClickListener {
            takeCameraLauncher.launch(it)
        }
        mViewBinding.edContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only displays the current length against 200, with 0 when the Editable is null;
                // for example, typing 12 characters shows "12/200".
                mViewBinding.tvWordCount.text = "${s?.length ?: 0}/200"
            }
        })
        mViewBinding.btnSubmit.setOnClickListener {
           submit()
        }

    }

    override fun subscribeData() {
        super.subscribeData()
        mViewModel.submitSuccess.observe(this) {
            // The value is compared with true, so false or null emissions leave the form
            // untouched.
            if (it == true) {
                CommonToast.instance().showShortToast(this, R.string.mine_feedback_success, TipsMode.SUCCESS)
                mViewBinding.edContent.text?.clear()
                mViewBinding.feedbackImageView.clearImages()
            }
        }
    }

    private fun submit() {
        // Trimming makes input made only of whitespace count as empty, so it triggers the error
        // toast instead of a submission.
        val content = mViewBinding.edContent.text.toString().trim()
        if (content.isEmpty()) {
            CommonToast.instance().showShortToast(this, R.string.mine_feedback_empty, TipsMode.ERROR)
            return
        }
        mViewModel.submitFeedback(content, mViewBinding.feedbackImageView.imageLocalPaths)
    }
}
