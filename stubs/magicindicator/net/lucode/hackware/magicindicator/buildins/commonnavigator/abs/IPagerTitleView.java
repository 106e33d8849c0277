// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
// A tab title: CommonNavigator tells it when its page is selected or left, and how far a scroll
// has brought it in or out.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The title loses selection while the pager scrolls; leavePercent goes from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The title gains selection while the pager scrolls; enterPercent goes from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
