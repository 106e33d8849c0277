package com.seltatra.record.scaffold.keel.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 描述：服务接口
 */
interface IService : IProvider
