/*
 * A fixed-height toolbar that inflates its own layout and fills its left slot, title, subtitle and
 * right slot from XML attributes or from setters called later. The constructor reads the
 * attributes into private fields, looks up the child views, and then replays those fields through
 * the public setters, so XML and code follow the same path. The left slot holds either an icon or
 * a custom layout, with an icon id taking priority when both come from XML. The right slot holds
 * either a custom layout or plain text, and a stored layout reference keeps later text blank.
 */
package com.seltatra.scaffold.navbar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.seltatra.record.basic.tools.DisplayUtils
import com.seltatra.record.basic.tools.DrawableTools
import com.seltatra.record.scaffold.R

/**
 * 导航栏
 */
class NavbarView : ConstraintLayout {
    /**
     * The view last placed in the left container, or null when the icon path was taken or a zero
     * layout id was passed.
     */
    var navbarLeftLayoutView: View? = null
        private set
    /**
     * The view last placed in the right container; while it is non-null, setNavbarRightText always
     * writes an empty string.
     */
    var navbarRightLayoutView: View? = null
        private set
    var navbarLeftLayoutContainer: LinearLayout? = null
        private set
    var navbarRightLayoutContainer: LinearLayout? = null
        private set
    private var navbarBottomLineView: View? = null
    private var navbarTitleText: String? = null
    private var navbarSubTitleText: String? = null

    @ColorInt
    private var navbarTitleTextColor = 0

    @LayoutRes
    private var navbarLeftLayoutResId = 0
    private var navbarLeftIconResId = 0

    /**
     * Zero means "no tint", so a fully transparent tint cannot be requested.
     */
    @ColorInt
    private var navbarLeftIconColor = 0

    @LayoutRes
    private var navbarRightLayoutResId = 0
    private var navbarRightText: String? = null

    @ColorInt
    private var navbarRightTextColor = 0

    /**
     * Kept so that later inflations through setNavbarLeftLayout(Int) reuse the same arrow tint.
     */
    @ColorInt
    private var navbarLeftLayoutIconColor = 0

    @ColorInt
    private var navbarLeftLayoutTextColor = 0

    /**
     * Height in pixels, which initView uses as both the minimum and the maximum.
     */
    private var navbarHeight = 0
    private var ivNavbarLeftIcon: ImageView? = null
    private var tvNavbarTitle: TextView? = null
    private var tvNavbarSubTitle: TextView? = null
    private var tvNavbarRightText: TextView? = null
    private var flNavbarLeftMenu: FrameLayout? = null
    private var flNavbarRightMenu: FrameLayout? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflation must come first, because initView looks up the children it creates and
        // initData writes into them.
        inflate(context, R.layout.scaffold_view_navbar, this)
        initAttributes(context, attrs)
        initView()
        initData()
    }

    /**
     * 初始化属性
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Scaffold_Navbar)
        try {
            navbarLeftIconResId =
                typedArray.getResourceId(R.styleable.Scaffold_Navbar_scaffold_left_icon, 0)
            navbarLeftIconColor =
                typedArray.getColor(R.styleable.Scaffold_Navbar_scaffold_left_icon_color, 0)
            // Without an explicit attribute, the left slot falls back to the library's back-button
            // layout.
            navbarLeftLayoutResId = typedArray.getResourceId(
                R.styleable.Scaffold_Navbar_scaffold_left_layout,
                R.layout.scaffold_navbar_back_view
            )
            navbarLeftLayoutIconColor =
                typedArray.getColor(R.styleable.Scaffold_Navbar_scaffold_left_layout_icon_color, 0)
            navbarLeftLayoutTextColor =
                typedArray.getColor(R.styleable.Scaffold_Navbar_scaffold_left_layout_text_color, 0)
            navbarTitleText =
                typedArray.getString(R.styleable.Scaffold_Navbar_scaffold_title_text)
            navbarTitleTextColor = typedArray.getColor(
                R.styleable.Scaffold_Navbar_scaffold_title_text_color,
                Color.parseColor("#FF000000")
            )
            navbarRightLayoutResId =
                typedArray.getResourceId(R.styleable.Scaffold_Navbar_scaffold_right_layout, 0)
            navbarRightText =
                typedArray.getString(R.styleable.Scaffold_Navbar_scaffold_right_text)
            navbarRightTextColor = typedArray.getColor(
                R.styleable.Scaffold_Navbar_scaffold_right_text_color, ContextCompat.getColor(
                    context, R.color.scaffold_primary
                )
            )
            // A missing layout_height reads as MATCH_PARENT, so it also goes through the 44dp
            // branch below.
            navbarHeight = typedArray.getLayoutDimension(
                R.styleable.Scaffold_Navbar_android_layout_height,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // Only explicit sizes are kept. For example, layout_height="56dp" stays at 56dp in
            // pixels, while wrap_content or match_parent becomes dp2px(44).
            if (navbarHeight == ConstraintLayout.LayoutParams.MATCH_PARENT || navbarHeight == ConstraintLayout.LayoutParams.WRAP_CONTENT) {
                navbarHeight = DisplayUtils.dp2px(context, 44)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * 初始化 View
     */
    private fun initView() {
        // Pinning the minimum and maximum to the same value keeps the bar at navbarHeight whatever
        // its content measures.
        minHeight = navbarHeight
        maxHeight = navbarHeight
        flNavbarLeftMenu = findViewById(R.id.fl_navbar_left_menu)
        ivNavbarLeftIcon = findViewById(R.id.iv_navbar_left_icon)
        navbarLeftLayoutContainer = findViewById(R.id.navbar_left_layout_container)
        tvNavbarTitle = findViewById(R.id.tv_navbar_title)
        tvNavbarSubTitle = findViewById(R.id.tv_navbar_subtitle)
        flNavbarRightMenu = findViewById(R.id.fl_navbar_right_menu)
        tvNavbarRightText = findViewById(R.id.tv_navbar_right_text)
        navbarRightLayoutContainer = findViewById(R.id.navbar_right_layout_container)
        navbarBottomLineView = findViewById(R.id.view_navbar_bottom_line)

        // The subtitle starts hidden and appears only once setNavbarSubTitleText receives
        // non-empty text.
        tvNavbarSubTitle?.visibility = GONE
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The left layout runs before the left icon. When the layout is applied, its setter calls
        // setNavbarLeftIcon(0), which zeroes navbarLeftIconColor, so the next line passes 0 for
        // both values.
        setNavbarLeftLayout(navbarLeftLayoutResId)
        setNavbarLeftIcon(navbarLeftIconResId, navbarLeftIconColor)
        setNavbarTitleText(navbarTitleText)
        setNavbarSubTitleText(navbarSubTitleText)
        setNavbarTitleTextColor(navbarTitleTextColor)
        // The right layout runs before the right text, so if both are set in XML the layout wins
        // and the text is blanked.
        setNavbarRightLayout(navbarRightLayoutResId)
        setNavbarRightText(navbarRightText)
        setNavbarRightTextColor(navbarRightTextColor)
    }

    /**
     * 设置导航栏左侧Layout返回按钮箭头颜色
     *
     * @param colorInt 颜色值
     */
    fun setNavbarLeftLayoutIconColor(@ColorInt colorInt: Int) {
        navbarLeftLayoutIconColor = colorInt
        // findViewById searches every descendant, so this tints whichever iv_navbar_back is
        // currently inside the bar.
        findViewById<ImageView>(R.id.iv_navbar_back)?.imageTintList = ColorStateList.valueOf(
            colorInt
        )
    }

    /**
     * 设置导航栏左侧图标
     *
     * @param iconResId 图标 ID
     * @param leftIconColor 图标颜色值
     */
    fun setNavbarLeftIcon(@DrawableRes iconResId: Int, @ColorInt leftIconColor: Int = 0) {
        this.navbarLeftIconColor = leftIconColor

        // The untinted resource is always set first, and the tinted copy replaces it only when
        // both arguments are non-zero.
        ivNavbarLeftIcon?.setImageResource(iconResId)

        if (iconResId == 0 || this.navbarLeftIconColor == 0) {
            return
        }
        val drawable =
            DrawableTools.getVectorColorDrawable(context, iconResId, this.navbarLeftIconColor)
        ivNavbarLeftIcon?.setImageDrawable(drawable)
    }

    /**
     * 设置导航栏左侧Layout
     *
     * @param layoutResId Layout ID
     */
    fun setNavbarLeftLayout(@LayoutRes layoutResId: Int) {
        // Any left icon id blocks the layout. With navbarLeftIconResId set from XML, the default
        // back layout is never inflated.
        if (layoutResId == 0 || navbarLeftIconResId != 0) {
            navbarLeftLayoutView = null
            return
        }
        // Inflating without a parent drops the root's layout_* attributes; the container applies
        // its own params in the overload below.
        val layout = LayoutInflater.from(context).inflate(layoutResId, null)
        setNavbarLeftLayout(layout)
        if (navbarLeftLayoutIconColor != 0) {
            // The library's back vector is always used here, tinted, in place of whatever image
            // the layout itself declares.
            val imageView = layout.findViewById<ImageView>(R.id.iv_navbar_back)
            val backImage = DrawableTools.getVectorColorDrawable(
                context,
                R.drawable.scaffold_vector_navbar_back_primary,
                navbarLeftLayoutIconColor
            )
            imageView?.setImageDrawable(backImage)
        }
        if (navbarLeftLayoutTextColor != 0) {
            val textView = layout.findViewById<TextView>(R.id.tv_navbar_back)
            textView?.setTextColor(navbarLeftLayoutTextColor)
        }
    }

    /**
     * 设置导航栏左侧Layout
     *
     * @param leftView 布局
     */
    fun setNavbarLeftLayout(leftView: View) {
        // Existing children are removed first, so the container holds at most the one view added
        // here.
        removeNavbarLeftLayoutView()
        navbarLeftLayoutContainer?.addView(
            leftView,
            ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Clearing the icon also resets the stored icon colour to 0, because that parameter
        // defaults to 0.
        setNavbarLeftIcon(0)
        this@NavbarView.navbarLeftLayoutView = leftView
    }

    /**
     * Only the container's children are removed; navbarLeftLayoutView keeps pointing at the
     * detached view.
     */
    fun removeNavbarLeftLayoutView() {
        navbarLeftLayoutContainer?.removeAllViews()
    }

    /**
     * 设置导航栏标题
     *
     * @param text 标题
     */
    fun setNavbarTitleText(text: CharSequence?) {
        tvNavbarTitle?.text = text
    }

    /**
     * 设置导航栏副标题
     *
     * @param text 标题
     */
    fun setNavbarSubTitleText(text: String?) {
        // Null and "" both hide the subtitle, and any other text shows it.
        tvNavbarSubTitle?.isVisible = !text.isNullOrEmpty()
        tvNavbarSubTitle?.text = text
    }

    /**
     * 设置导航栏标题
     *
     * @param textResId 标题文本
     */
    fun setNavbarTitleText(@StringRes textResId: Int) {
        tvNavbarTitle?.setText(textResId)
    }

    /**
     * 设置导航栏标题颜色
     *
     * @param textColorResId 颜色值
     */
    fun setNavbarTitleTextColor(@ColorInt textColorResId: Int) {
        tvNavbarTitle?.setTextColor(textColorResId)
    }

    /**
     * 设置导航栏右侧Layout
     *
     * @param layoutResId 布局
     */
    fun setNavbarRightLayout(@LayoutRes layoutResId: Int) {
        // A zero id only drops the reference, which lets setNavbarRightText show text again. Views
        // already in the container stay where they are.
        if (layoutResId == 0) {
            navbarRightLayoutView = null
            return
        }
        val layout = LayoutInflater.from(context).inflate(layoutResId, null)
        setNavbarRightLayout(layout)
    }

    /**
     * 设置导航栏右侧Layout
     *
     * @param rightView 布局
     */
    fun setNavbarRightLayout(rightView: View) {
        navbarRightLayoutContainer?.removeAllViews()
        navbarRightLayoutContainer?.addView(
            rightView,
            ConstraintLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT
            )
        )
        // Called before the reference is updated, yet either branch of setNavbarRightText leaves
        // the text empty.
        setNavbarRightText("")
        this@NavbarView.navbarRightLayoutView = rightView
    }

    /**
     * 设置导航栏右侧文本
     *
     * @param textResId 文本id
     */
    fun setNavbarRightText(@StringRes textResId: Int) {
        // The id is resolved straight away, so an invalid id throws Resources.NotFoundException
        // from getString.
        setNavbarRightText(context.getString(textResId))
    }

    /**
     * 设置导航栏右侧文本，已设置右侧Layout时清空文本
     *
     * @param text 文本
     */
    fun setNavbarRightText(text: String?) {
        // While a right layout is recorded, all text is discarded. For example,
        // setNavbarRightText("Save") after setNavbarRightLayout(view) shows nothing.
        if (navbarRightLayoutView != null) {
            tvNavbarRightText?.text = ""
            return
        }
        tvNavbarRightText?.text = text
    }

    /**
     * 设置导航栏右侧文本颜色
     *
     * @param textColorResId 颜色值
     */
    fun setNavbarRightTextColor(@ColorInt textColorResId: Int) {
        tvNavbarRightText?.setTextColor(textColorResId)
    }

    /**
     * 设置导航栏左侧点击事件
     *
     * @param onClickListener 点击事件
     */
    fun setOnNavbarLeftClickListener(onClickListener: OnClickListener) {
        // The listener sits on the left menu frame, not on the icon or layout view, so replacing
        // the left container's children keeps it.
        flNavbarLeftMenu?.setOnClickListener(onClickListener)
    }

    /**
     * 设置导航栏右侧点击事件
     *
     * @param onClickListener 点击事件
     */
    fun setOnNavbarRightClickListener(onClickListener: OnClickListener) {
        // Like the left listener, this one sits on the right menu frame and survives changes to
        // the right layout or text.
        flNavbarRightMenu?.setOnClickListener(onClickListener)
    }

    /**
     * 设置导航栏标题点击事件
     *
     * @param onClickListener 点击事件
     */
    fun setOnNavbarTitleClickListener(onClickListener: OnClickListener) {
        tvNavbarTitle?.setOnClickListener(onClickListener)
    }

    /**
     * 设置导航栏副标题点击事件
     *
     * @param onClickListener 点击事件
     */
    fun setOnNavbarSubTitleClickListener(onClickListener: OnClickListener) {
        tvNavbarSubTitle?.setOnClickListener(onClickListener)
    }

    /**
     * 设置底部分割线的显示与隐藏
     *
     * @param visible 显示或隐藏
     */
    fun setBottomLineViewVisible(visible: Boolean) {
        // Hidden uses GONE rather than INVISIBLE, so the line gives up its space in the layout.
        navbarBottomLineView?.visibility = if (visible) VISIBLE else GONE
    }
}
