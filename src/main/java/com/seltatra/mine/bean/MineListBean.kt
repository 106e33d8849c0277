/*
 * Describes one row of the profile lists (a type id, title, optional content and whether an arrow
 * is shown), with Gson field names for serialization. The companion builds three fixed lists: the
 * main menu rows, the user info rows and the settings rows. The settings list reads the stored
 * phone and masks its middle digits. Type ids are reused across lists, so a typeId only identifies
 * a row together with the list it came from.
 */
package com.seltatra.mine.bean

import com.google.gson.annotations.SerializedName
import com.seltatra.record.common.token.UserInfoManager
import java.io.Serializable

class MineListBean(
    //类型type
    //1.切换记工方式
    @field:SerializedName(value = "type_id") var typeId: Int = 0,

    //标题
    @field:SerializedName(value = "title") var title: String? = null,

    //内容
    @field:SerializedName(value = "content") var content: String? = null,

    //是否展示箭头
    @field:SerializedName(value = "is_show_arrow") var isShowArrow: Boolean = true
) : Serializable {

    companion object {
        //切换记工方式
        const val TYPE_CHANGE_RECORD_TYPE = 1

        //隐私政策
        const val TYPE_PRIVACY_AGREEMENT = 2

        //用户协议
        const val TYPE_USER_AGREEMENT = 3

        //关于我们
        const val TYPE_ABOUT_ME = 4

        //头像
        const val TYPE_USER_INFO_HEAD = 1

        //昵称
        const val TYPE_USER_INFO_NAME = 2

        //手机号
        const val TYPE_USER_INFO_PHONE = 3

        //当前登录账号
        const val TYPE_SET_PHONE = 4

        //注销账号
        const val TYPE_SET_CANCEL_PHONE = 5

        //设置
        const val TYPE_SET = 5

        //意见反馈
        const val TYPE_FEEDBACK = 6

        /**
         * The order of the adds is the display order; feedback comes before settings even though
         * its id is larger.
         */
        fun getMineListBean(): MutableList<MineListBean> {
            val data = mutableListOf<MineListBean>()
            data.add(MineListBean(typeId = TYPE_CHANGE_RECORD_TYPE, title = "切换记工方式"))
            data.add(MineListBean(typeId = TYPE_PRIVACY_AGREEMENT, title = "隐私政策"))
            data.add(MineListBean(typeId = TYPE_USER_AGREEMENT, title = "用户协议"))
            data.add(MineListBean(typeId = TYPE_ABOUT_ME, title = "关于我们"))
            data.add(MineListBean(typeId = TYPE_FEEDBACK, title = "意见反馈"))
            data.add(MineListBean(typeId = TYPE_SET, title = "设置"))
            return data
        }

        fun getUserInfoListBean(): List<MineListBean> {
            val data = ArrayList<MineListBean>()
            data.add(MineListBean(typeId = TYPE_USER_INFO_HEAD, title = "头像"))
            data.add(
                MineListBean(
                    typeId = TYPE_USER_INFO_NAME,
                    title = "昵称"
                )
            )
            // The phone row hides its arrow, unlike the other user info rows.
            data.add(
                MineListBean(
                    typeId = TYPE_USER_INFO_PHONE,
                    title = "手机号",
                    isShowArrow = false
                )
            )
            return data
        }

        fun getSetInfoListBean(): List<MineListBean> {
            // A missing phone becomes an empty string, so the row shows no content.
            var phone = UserInfoManager().readPhone() ?: ""
            // Keeps the first 3 and last 4 characters and puts four stars between them:
            // "12345678901" becomes "123****8901". With exactly 7 characters the range 3..3 is
            // empty, so the stars are inserted and "1234567" becomes "123****4567"; shorter phones
            // are shown unmasked.
            if (phone.length >= 7) {
                phone = phone.replaceRange(3, phone.length - 4, "****")
            }
            val data = ArrayList<MineListBean>()
            data.add(MineListBean(typeId = TYPE_SET_PHONE, title = "当前登录账号", content = phone))
            data.add(MineListBean(typeId = TYPE_SET_CANCEL_PHONE, title = "注销账号"))
            return data
        }
    }
}
