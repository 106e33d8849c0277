/*
 * Relative project endpoint paths; Retrofit's @Path fills the {pro_id} placeholder in PRO_DETAIL.
 */
package com.seltatra.recordimpl.project.net

object PathOfProject {
    /**
     * 工程列表,GET
     */
    const val PRO_LIST = "api/bookkeep/builder/pro-list"

    /**
     * 添加工程,POST
     */
    const val ADD_PRO = "api/bookkeep/builder/pro"

    /**
     * 工程详情
     */
    const val PRO_DETAIL = "api/bookkeep/builder/pro/{pro_id}"

}
