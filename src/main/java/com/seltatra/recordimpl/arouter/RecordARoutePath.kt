/*
 * Holds the path strings that pages of the record_impl module are registered and opened by. Each
 * constant is one destination under the shared /record_impl/ prefix, grouped by its second segment
 * (create, project, record, image). The caller and the target page must use the same string or
 * navigation will not match.
 */
package com.seltatra.recordimpl.arouter

object RecordARoutePath {
    /**
     * 创建账号页面
     */
    const val CREATE_ACCOUNT = "/record_impl/create/account"

    /**
     * 切换项目列表页面
     */
    const val PROJECT_LIST = "/record_impl/project/list"

    /**
     * 项目相关 删除/结束/编辑
     */
    const val PROJECT_SET = "/record_impl/project/set"

    /**
     * 编辑/创建项目名称页面
     */
    const val PROJECT_NAME = "/record_impl/project/name"

    /**
     * 某日记录明细
     */
    const val RECORD_DAY = "/record_impl/record/day"

    /**
     * 增改记录类型（考勤、进场无、工资发放、合同添加、合同结算）
     */
    const val RECORD_MODIFY = "/record_impl/record/modify"

    /**
     * 工程流水列表
     */
    const val RECORD_FLOW = "/record_impl/record/flow"

    /**
     * 工程流水详情
     */
    const val RECORD_DETAIL = "/record_impl/record/detail"

    /**
     * Sits alone under the image segment, apart from the project and record groups, and has no doc
     * comment of its own.
     */
    const val PRE_IMAGE = "/record_impl/image/re"
}
