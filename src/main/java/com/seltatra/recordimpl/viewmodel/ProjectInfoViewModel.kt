/*
 * Exposes project list, detail, delete, update and add requests to observers through LiveData.
 * Each public method builds request parameters, calls HttpProjectRepository, wraps the stream with
 * BusinessErrTipsProcessTransformer (plus LoadingProcessTransformer for list, detail and delete),
 * and posts the result into its own private MutableLiveData. Observers read only the read-only
 * LiveData views. The Disposable from each subscription is passed to the inherited add.
 */
package com.seltatra.recordimpl.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltatra.record.basic.net.transformer.BusinessErrTipsProcessTransformer
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.record.scaffold.processor.LoadingProcessTransformer
import com.seltatra.recordimpl.bean.ProInfoListBean
import com.seltatra.recordimpl.bean.WageTplBean
import com.seltatra.recordimpl.project.repo.HttpProjectRepository
import io.reactivex.schedulers.Schedulers

class ProjectInfoViewModel(application: Application) : EasyAndroidViewModelKt(application) {
    /**
     * One repository instance serves every request made by this ViewModel.
     */
    private val mHttpProjectRepository = HttpProjectRepository()

    // 修改项目
    var modifyProInfoLiveData = MutableLiveData<Int?>()

    /**
     * Each private MutableLiveData is written only here and exposed through a read-only LiveData
     * below it, so observers cannot push values back.
     */
    private val _mProInfoListLiveData = MutableLiveData<List<ProInfoListBean>>()
    val mProInfoListLiveData: LiveData<List<ProInfoListBean>> = _mProInfoListLiveData

    private val _mFilterProInfoListLiveData = MutableLiveData<List<ProInfoListBean>>()
    val mFilterProInfoListLiveData: LiveData<List<ProInfoListBean>> = _mFilterProInfoListLiveData

    private val _mAddProInfoLiveData = MutableLiveData<ProInfoListBean>()
    val mAddProInfoLiveData: LiveData<ProInfoListBean> = _mAddProInfoLiveData

    private val _mUpdateProInfoLiveData = MutableLiveData<ProInfoListBean>()
    val mUpdateProInfoLiveData: LiveData<ProInfoListBean> = _mUpdateProInfoLiveData

    private val _mProInfoLiveData = MutableLiveData<ProInfoListBean>()
    val mProInfoLiveData: LiveData<ProInfoListBean> = _mProInfoLiveData

    private val _mProDeleteResult = MutableLiveData<Int?>()
    val mProDeleteResult: LiveData<Int?> = _mProDeleteResult

    // 获取项目列表
    fun getProList(isFilter: Boolean = false) {
        // Parameters are fixed: only page 1 with up to 50 projects is requested. carry_tpl is
        // always set to 1.
        val params = mapOf("pg" to 1, "size" to 50, "carry_tpl" to 1)
        mHttpProjectRepository.getProList(params)?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe(
                {
                    // Both branches use the same request. isFilter only chooses which LiveData
                    // gets the list, so a filter screen and the main list can observe separately.
                    if (isFilter) {
                        // postValue rather than setValue is needed because
                        // observeOn(Schedulers.io()) delivers results on a background thread.
                        _mFilterProInfoListLiveData.postValue(it.result)
                    } else {
                        _mProInfoListLiveData.postValue(it.result)
                    }
                },
                {}
            )?.let {
                // The subscription is handed to the base class's add together with every other
                // request here.
                add(it)
            }
    }

    // 获取项目详情信息
    fun getProDetail(proId: Long) {
        mHttpProjectRepository.getProDetail(proId)?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe(
                {
                    _mProInfoLiveData.postValue(it.result)
                },
                {}
            )?.let {
                add(it)
            }
    }

    /**
     * 删除项目
     * @param proId 项目id
     */
    fun deletePro(proId: Long) {
        mHttpProjectRepository.deletePro(proId)?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.compose(LoadingProcessTransformer(this))
            ?.subscribe(
                {
                    // Only the status field is forwarded. If the response has no result, null is
                    // posted.
                    _mProDeleteResult.postValue(it.result?.status)
                },
                {}
            )?.let {
                add(it)
            }
    }

    /**
     * 更新项目
     * @param proId 项目id
     * @param name 项目名称
     */
    fun updatePro(
        proId: Long,
        name: String = "",
        recordTypeOne: WageTplBean? = null,
        recordTypeTwo: WageTplBean? = null
    ) {
        // The map always holds pro_id. Every other key is added only when its argument was
        // supplied, so updatePro(7) sends just pro_id = 7.
        val params = mutableMapOf<String, Any>()
        params["pro_id"] = proId
        // An empty name leaves pro_name out of the request, so the default "" means the name is
        // not changed.
        if (name.isNotEmpty()) {
            params["pro_name"] = name
        }
        recordTypeOne?.let {
            params["record_type_one"] = recordTypeOne
        }
        recordTypeTwo?.let {
            // The second template is sent under the key record_type_three.
            params["record_type_three"] = recordTypeTwo
        }
        // Unlike the fetch and delete calls, update and add do not compose
        // LoadingProcessTransformer.
        mHttpProjectRepository.updatePro(proId, params)?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.subscribe(
                {
                    _mUpdateProInfoLiveData.postValue(it.result)
                },
                {}
            )?.let {
                add(it)
            }
    }

    /**
     * 添加项目
     * @param name 项目名称
     */
    fun addPro(name: String) {
        // The body carries only pro_name. The name is passed through as given, including when it
        // is empty.
        mHttpProjectRepository.addPro(mapOf("pro_name" to name))?.observeOn(Schedulers.io())
            ?.compose(BusinessErrTipsProcessTransformer(this))
            ?.subscribe(
                {
                    _mAddProInfoLiveData.postValue(it.result)
                },
                {}
            )?.let {
                add(it)
            }
    }
}
