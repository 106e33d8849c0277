// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
// The mark under the titles. Implementations are Views; CommonNavigator lays them over the whole
// title row and tells them where the titles are and how the pager moves.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.RectF;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /**
     * Where the titles are, in the indicator's coordinates: each title's whole box and the box of
     * its content (the text of a text title).
     */
    void onTitleBounds(List<RectF> titles, List<RectF> contents);
}
