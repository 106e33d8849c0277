/*
 * Base activity that, in onCreate, sets up status bar handling, hides the action bar, optionally
 * applies default system bar colors, creates a BasicUiHelper and hooks fast-click handling.
 * Subclasses call subscribeUI on a view model to route its tips and loading counts through the
 * helper. They call add to tie Rx subscriptions to the activity. onDestroy tears the helper down,
 * clears those subscriptions and calls the fast-click helper's onDestroy.
 */
package com.seltatra.record.scaffold.keel.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.gyf.immersionbar.ImmersionBar
import com.seltatra.record.basic.tool.fastclick.FastClickHelper
import com.seltatra.record.basic.tool.statusbar.IStatusBar
import com.seltatra.record.basic.tool.statusbar.StatusBarHelper
import com.seltatra.record.basic.tools.FontScaleUtils
import com.seltatra.record.scaffold.R
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 描述：基础的UI Activity
 */
open class BasicUiActivity : AppCompatActivity() {
    private var mUiHelper: IUiHelper? = null
    /**
     * Assigned in onCreate, so any access before then throws.
     */
    private lateinit var mIStatusBar: IStatusBar
    private var mFastClickHelper: FastClickHelper? = null
    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Runs at construction, so vector support from resources is already enabled before this
     * activity inflates anything.
     */
    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        FontScaleUtils.overrideFontScale(this, newBase)
    }

    override fun onDestroy() {
        super.onDestroy()
        mUiHelper?.onDestroy()
        // clear() disposes every added subscription but leaves the container usable.
        mCompositeDisposable.clear()
        mFastClickHelper?.onDestroy()
    }

    /**
     *
     * 继承施工图的要注意SubscribeUi的时机
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化状态栏
        mIStatusBar = StatusBarHelper(this)

        //隐藏actionbar
        supportActionBar?.hide()

        // Must follow the StatusBarHelper assignment, because configStatusBarColor uses
        // mIStatusBar.
        configStatusBarColor()
        // mUiHelper stays null until this point, so a subscribeUI call made earlier silently does
        // nothing.
        mUiHelper = BasicUiHelper(this, this)
        initFastClickHelper()
    }

    /**
     * 是否使用默认的内容区域颜色
     * 内容区域:非statusBar和非navigationBar区域
     */
    open fun configDefaultStatusBarColor(): Boolean {
        return true
    }

    /**
     * 配置Status bar 和 navigation bar 相关的UI
     */
    private fun configStatusBarColor() {
        // A subclass that returns false skips all system bar setup, including the ImmersionBar
        // colors.
        if (!configDefaultStatusBarColor())
            return
        mIStatusBar.setTranslucentStatus(true)
        mIStatusBar.initSystemBarTintManager()
        mIStatusBar.setStatusBarColor()
        //立即初始化并刷新控制栏颜色
        ImmersionBar.with(this)
            .statusBarColor(R.color.scaffold_fg_light_1)
            .statusBarDarkFont(true)
            .navigationBarColor(R.color.scaffold_fg_light_1)
            .navigationBarDarkIcon(true)
            .fitsSystemWindows(true)
            .init()
    }

    private fun initStatusBar() {

    }

    private fun initFastClickHelper() {
        mFastClickHelper = FastClickHelper().also { it.initViewHook(this) }
    }

    //***********************************************************[辅助接口]********************************************************//
    fun EasyAndroidViewModel.subscribeUI() = mUiHelper?.subscribeBasicData(this)

    /**
     * Subscriptions added here are disposed when onDestroy clears the container.
     */
    fun Disposable.add(): Boolean {
        return mCompositeDisposable.add(this)
    }
}
