/*
 * Shows the user profile as a list of rows built from MineListBean.getUserInfoListBean(), with
 * their contents filled from MineViewModel's mUserInfo LiveData. Tapping the avatar row opens a
 * dialog leading to camera capture or single-image gallery picking through Matisse, and tapping
 * the nickname row opens a rename dialog. Both edits go through mViewModel.updateUserInfo, and a
 * new avatar is written into its row before that call. onCreate must inflate the binding and call
 * setContentView before initView, because initView uses mViewBinding and starts the getUserInfo
 * request. Each non-null user info rewrites the rows and posts a MineUserInfoDataEvent on the
 * default EventBus.
 */
package com.seltatra.mine.ui.home.activity

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.seltatra.mine.adapter.UserInfoItemAdapter
import com.seltatra.mine.bean.MineListBean
import com.seltatra.mine.dialog.ModifyUserNameDialog
import com.seltatra.mine.impl.R
import com.seltatra.mine.impl.databinding.MineActivityUserInfoBinding
import com.seltatra.mine.viewmodel.MineViewModel
import com.seltatra.record.scaffold.base.setOnItemClickListener
import com.seltatra.record.scaffold.eventbus.MineUserInfoDataEvent
import com.seltatra.record.scaffold.extension.logE
import com.seltatra.record.scaffold.keel.ui.BasicActivity
import com.seltatra.record.scaffold.pop.dialog.SelectPhotoTypeDialog
import github.leavesczy.matisse.GlideImageEngine
import github.leavesczy.matisse.Matisse
import github.leavesczy.matisse.MatisseCapture
import github.leavesczy.matisse.MatisseCaptureContract
import github.leavesczy.matisse.MatisseContract
import github.leavesczy.matisse.MediaStoreCaptureStrategy
import github.leavesczy.matisse.MediaType
import org.greenrobot.eventbus.EventBus

class UserInfoActivity : BasicActivity<MineViewModel>() {

    companion object {
        /**
         * Opens this screen by its ARouter path, so callers need no reference to this class.
         */
        fun navigationActivity() {
            ARouter.getInstance().build("/mine_impl/user_info").navigation()
        }
    }

    /**
     * Assigned in onCreate, and reading it before then throws because it is lateinit.
     */
    private lateinit var mViewBinding: MineActivityUserInfoBinding

    private val mAdapter = UserInfoItemAdapter()

    override fun createViewModel(): MineViewModel {
        return ViewModelProvider(this)[MineViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = MineActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(mViewBinding.root)

        initToolBar()
        initView()
        initData()
    }

    /**
     * 初始化toolbar
     */
    private fun initToolBar() {
        mViewBinding.customToolbar
            .setTitle(getString(R.string.mine_user_info))
        mViewBinding.customToolbar.setBackIconClickListener {
            finish()
        }
    }

    private fun initView() {
        mViewBinding.btnLoginOut.visibility = View.GONE

        mViewBinding.rv.run {
            layoutManager = LinearLayoutManager(context)

            val itemDecoration =
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            // If the divider drawable cannot be loaded, the decoration keeps its default divider.
            ContextCompat.getDrawable(
                context,
                com.seltatra.record.basic.R.drawable.basic_drivier
            )?.let { drawable ->
                itemDecoration.setDrawable(drawable)
            }
            addItemDecoration(itemDecoration)


            adapter = mAdapter

        }
        // The rows start from the static list with their contents unset, and the mUserInfo
        // observer fills them in later.
        mAdapter.addNewDataList(MineListBean.getUserInfoListBean())
        mViewBinding.rv.setOnItemClickListener { _, position ->
            val item = mAdapter.data[position]
            // Taps on any other row type, such as the phone row, do nothing.
            when (item?.typeId) {
                MineListBean.TYPE_USER_INFO_HEAD -> {// 头像
                    selectPhotoDialog()
                }

                MineListBean.TYPE_USER_INFO_NAME -> {// 昵称
                    showModifyUserNameDialog()
                }
            }
        }

        // The result arrives through mUserInfo and is handled by the observer in subscribeData.
        mViewModel.getUserInfo()
    }

    override fun subscribeData() {
        super.subscribeData()
        // The adapter's row objects are edited in place. A null value is only logged and leaves
        // the rows untouched.
        mViewModel.mUserInfo.observe(this) {
            "====个人资料===${mAdapter.data}===${it}".logE()
            if (it != null) {
                mAdapter.data.forEach { item ->
                    when (item?.typeId) {
                        MineListBean.TYPE_USER_INFO_HEAD -> {// 头像
                            // Null or blank values become an empty string, while a blank nickname
                            // falls back to "记工用户". For example, nickName "  " displays "记工用户".
                            item.content = it.avatar?.takeIf { avatar -> avatar.isNotBlank() } ?: ""
                        }

                        MineListBean.TYPE_USER_INFO_NAME -> {// 昵称
                            item.content = it.nickName?.takeIf { nickName -> nickName.isNotBlank() } ?: "记工用户"
                        }

                        MineListBean.TYPE_USER_INFO_PHONE -> {// 手机号
                            item.content = it.phone?.takeIf { phone -> phone.isNotBlank() } ?: ""
                        }
                    }
                }
                // Passes the adapter's own, now edited list back to addNewDataList so the changed
                // contents are redrawn.
                mAdapter.addNewDataList(mAdapter.data)
                // The event carries no data, so listeners must read the user info themselves.
                EventBus.getDefault().post(MineUserInfoDataEvent())

            }
        }
    }

    /**
     * 修改昵称
     */
    private fun showModifyUserNameDialog() {
        val dialog = ModifyUserNameDialog(mViewBinding.root.context)
        dialog.show()
        // Prefills the dialog with the current nickname, or the same fallback the list row uses.
        val name = mViewModel.mUserInfo.value?.nickName ?: "记工用户"
        dialog.setContent(name)
        // The row is not edited here, and the new name only appears if mUserInfo emits again after
        // updateUserInfo.
        dialog.mOnClickListener = {
            mViewModel.updateUserInfo(name = it)
        }
    }

    /**
     * 选择图片
     */
    private fun selectPhotoDialog() {

        val builder = SelectPhotoTypeDialog.Builder {
            SelectPhotoTypeDialog(
                mViewBinding.root.context,
                this
            )
        }
        // True starts the camera with a MediaStore capture strategy, and false opens the gallery
        // limited to one image.
        val dialog = builder.addOnClickListener { isTakePhoto ->
            if (isTakePhoto) {
                takeCameraLauncher.launch(
                    MatisseCapture(
                        captureStrategy = MediaStoreCaptureStrategy()
                    )
                )
            } else {
                takePictureLauncher.launch(
                    Matisse(
                        maxSelectable = 1,
                        imageEngine = GlideImageEngine(),
                        mediaType = MediaType.ImageOnly
                    )
                )
            }
        }.build()
        // build() can return null, so show is called only on a non-null dialog.
        dialog?.show()
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed, before it starts, which registerForActivityResult requires.
     */
    private val takePictureLauncher: ActivityResultLauncher<Matisse> =
        registerForActivityResult(MatisseContract()) {
            if (!it.isNullOrEmpty()) {
                val index = mAdapter.data.indexOfFirst { item ->
                    item?.typeId == MineListBean.TYPE_USER_INFO_HEAD
                }
                // Only the first picked item is used, matching maxSelectable = 1. The result is
                // ignored if there is no avatar row (index -1) or the path is blank.
                if (index >= 0 && !it[0].path.isNullOrBlank()) {
                    mAdapter.data[index]?.content = it[0].path
                    mAdapter.notifyItemChanged(index)
                    // The let gives a non-null path for updateUserInfo.
                    it[0].path?.let { it1 -> mViewModel.updateUserInfo(avatar = it1) }
                }
            }
        }

    /**
     * Handles a camera result like a gallery pick, and ignores it when the result is null or its
     * path is blank.
     */
    private val takeCameraLauncher: ActivityResultLauncher<MatisseCapture> =
        registerForActivityResult(MatisseCaptureContract()) { resource ->
            if (resource != null && !resource.path.isNullOrBlank()) {
                val index = mAdapter.data.indexOfFirst { item ->
                    item?.typeId == MineListBean.TYPE_USER_INFO_HEAD
                }
                if (index >= 0) {
                    mAdapter.data[index]?.content = resource.path
                    mAdapter.notifyItemChanged(index)
                    mViewModel.updateUserInfo(avatar = resource.path)
                }
            }
        }

    private fun initData() {

    }

}
