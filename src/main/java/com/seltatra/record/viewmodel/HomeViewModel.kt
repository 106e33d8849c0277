/*
 * Supplies the home screen's pages and their tab titles, and exposes a read-only LiveData of
 * add-record results that only this class can post to. The page list and the title list pair up by
 * index, so a change to the order of one needs the same change to the other.
 */
package com.seltatra.record.viewmodel

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltatra.mine.ui.home.fragment.MineFragment
import com.seltatra.record.scaffold.keel.viewmodel.EasyAndroidViewModelKt
import com.seltatra.recordimpl.project.repo.HttpRecordRepository
import com.seltatra.recordimpl.ui.home.HomeFragment
import com.seltatra.recordimpl.ui.home.ProjectFragment
import com.seltatra.recordimpl.ui.home.StatisticsFragment

class HomeViewModel(application: Application) : EasyAndroidViewModelKt(application) {

    private val mHttpRecordRepository = HttpRecordRepository()


    fun getHomeFragment(): ArrayList<Fragment> {

        // Each call builds new fragment instances rather than returning shared ones.
        return arrayListOf<Fragment>(
            HomeFragment(),
            StatisticsFragment(),
            ProjectFragment(),
            MineFragment()
        )

    }

    fun getHomeTile(): ArrayList<String> {

        return arrayListOf<String>("日历", "统计", "项目", "我的")

    }



    private val _mAddRecordResult = MutableLiveData<Pair<Int, Boolean>>()
    val mAddRecordResult: LiveData<Pair<Int, Boolean>> = _mAddRecordResult


}
