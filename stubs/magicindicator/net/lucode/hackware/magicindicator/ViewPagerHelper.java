// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
// Ties a MagicIndicator to a ViewPager2: the pager's page callbacks drive the indicator.
package net.lucode.hackware.magicindicator;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPagerHelper {
    private ViewPagerHelper() {
    }

    /**
     * Forwards the pager's scroll, selection and state events to the indicator, and selects the
     * pager's current page on the indicator at once.
     */
    public static void bindV2(final MagicIndicator magicIndicator, ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
        magicIndicator.onPageScrolled(viewPager.getCurrentItem(), 0f, 0);
    }
}
