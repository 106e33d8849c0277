/*
 * Shows three fragment pages in a ViewPager2 with a tab strip above them. onCreate inflates the
 * layout, setupViewPager fills the adapter and attaches it, and initMagicIndicator1 then builds
 * the tab strip from that adapter and binds it to the pager. The adapter must be filled before the
 * indicator is built, because the navigator reads the page count and titles from it.
 */
package com.seltatra.recordimpl.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.seltatra.record.impl.R;
import com.seltatra.recordimpl.adapter.ViewPagerAdapter;
import com.seltatra.recordimpl.ui.fragment.RecordParentBorrowFragment;
import com.seltatra.recordimpl.ui.fragment.RecordParentHourFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FixedTabExampleActivity extends AppCompatActivity {
    private static final String[] CHANNELS = new String[]{"KITKAT", "NOUGAT", "DONUT"};
    private ViewPagerAdapter mExamplePagerAdapter;
    private ViewPager2 mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fixed_tab_example_layout);
        setupViewPager();
    }

    private void setupViewPager() {
        mExamplePagerAdapter = new ViewPagerAdapter(this);
        mExamplePagerAdapter.addFragment(new RecordParentHourFragment(), "AA");
        mExamplePagerAdapter.addFragment(new RecordParentBorrowFragment(), "BB");
        // A fresh fragment instance is used for this page even though its class matches the first
        // page.
        mExamplePagerAdapter.addFragment(new RecordParentHourFragment(), "CC");

        mViewPager = findViewById(R.id.view_pager);
        mViewPager.setAdapter(mExamplePagerAdapter);
        initMagicIndicator1();
    }


    private void initMagicIndicator1() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The tab count comes from the adapter's fragment list, so tabs and pages stay in
                // step.
                return mExamplePagerAdapter.getFragment().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view blends from the normal to the selected color as the pager scrolls
                // between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mExamplePagerAdapter.getPageTitle(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final index, so tapping a tab jumps to
                        // that tab's page.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // One color is given, so the underline keeps it on every tab.
                indicator.setColors(Color.parseColor("#eb4e4e"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards ViewPager2 scroll and selection callbacks to the indicator, so the underline
        // and the title colors follow swipes as well as taps.
        ViewPagerHelper.bindV2(magicIndicator, mViewPager);
    }
}
