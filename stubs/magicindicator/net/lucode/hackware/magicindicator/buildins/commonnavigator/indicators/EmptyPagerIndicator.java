// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
// An indicator that draws nothing: the selected tab shows only through its title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.List;

public class EmptyPagerIndicator extends View implements IPagerIndicator {
    public EmptyPagerIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTitleBounds(List<RectF> titles, List<RectF> contents) {
    }
}
