package com.seltatra.record.scaffold.i

import android.os.Bundle

/**
 * 描述：路由通用获取结果回调接口
 */
interface ARouterCall {
    /**
     * @param result 返回信息，用Bundle传递
     */
    fun onCallback(result: Bundle)
}
