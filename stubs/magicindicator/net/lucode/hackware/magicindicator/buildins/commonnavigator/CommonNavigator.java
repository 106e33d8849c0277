// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
// One title per page from the adapter, in a row. In adjust mode the titles share the width
// equally; otherwise each takes its own width and the row scrolls sideways, keeping the current
// title in view. The adapter's indicator is laid under the row. The pager's events (through
// MagicIndicator) reach the titles as select/deselect and enter/leave, and the indicator as they
// come. Taps on titles are the callers' own click listeners.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<RectF> titleBounds = new ArrayList<>();
    private final List<RectF> contentBounds = new ArrayList<>();
    private LinearLayout titleRow;
    private HorizontalScrollView scroller;
    private IPagerIndicator indicator;

    private int currentIndex;
    private boolean[] selected = new boolean[0];
    /** How far each title is selected, 0..1, as last told through onEnter/onLeave. */
    private float[] selectedness = new float[0];
    private float lastScrollPosition;
    private int scrollPosition;
    private float scrollOffset;

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    /**
     * The library's CommonNavigator builds its titles when it is attached to a MagicIndicator and
     * again on notifyDataSetChanged; this stub keeps no data-set observer and rebuilds every title
     * here at once.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        rebuild();
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    /** Same as {@link #isAdjustMode()}, for callers that read it as a plain property. */
    public boolean getAdjustMode() {
        return adjustMode;
    }

    /**
     * In the library this setter only stores the flag, which is read at the next build; here a
     * change rebuilds the views at once.
     */
    public void setAdjustMode(boolean adjustMode) {
        if (this.adjustMode != adjustMode) {
            this.adjustMode = adjustMode;
            rebuild();
        }
    }

    private void rebuild() {
        removeAllViews();
        titles.clear();
        titleBounds.clear();
        contentBounds.clear();
        titleRow = null;
        scroller = null;
        indicator = null;
        if (adapter == null) {
            return;
        }
        Context context = getContext();
        FrameLayout layers = new FrameLayout(context);
        titleRow = new LinearLayout(context);
        titleRow.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(context, i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                titleRow.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(context);
        if (indicator instanceof View) {
            layers.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        layers.addView(titleRow, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(layers, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scroller = new HorizontalScrollView(context);
            scroller.setHorizontalScrollBarEnabled(false);
            scroller.setFillViewport(true);
            scroller.addView(layers, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        currentIndex = count == 0 ? 0 : Math.max(0, Math.min(currentIndex, count - 1));
        selected = new boolean[count];
        selectedness = new float[count];
        for (int i = 0; i < count; i++) {
            if (i == currentIndex) {
                selected[i] = true;
                selectedness[i] = 1f;
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        scrollPosition = currentIndex;
        scrollOffset = 0f;
        lastScrollPosition = currentIndex;
        if (indicator != null) {
            indicator.onPageSelected(currentIndex);
            indicator.onPageScrolled(currentIndex, 0f, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = titles.size();
        if (count == 0) {
            return;
        }
        scrollPosition = position;
        scrollOffset = positionOffset;
        float now = position + positionOffset;
        boolean leftToRight = now >= lastScrollPosition;
        lastScrollPosition = now;
        for (int i = 0; i < count; i++) {
            float target = 0f;
            if (i == position) {
                target = 1f - positionOffset;
            } else if (i == position + 1) {
                target = positionOffset;
            }
            float before = selectedness[i];
            if (target == before) {
                continue;
            }
            selectedness[i] = target;
            if (target > before) {
                titles.get(i).onEnter(i, count, target, leftToRight);
            } else {
                titles.get(i).onLeave(i, count, 1f - target, leftToRight);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToCurrent();
    }

    public void onPageSelected(int position) {
        int count = titles.size();
        currentIndex = position;
        for (int i = 0; i < count; i++) {
            boolean now = i == position;
            if (now == selected[i]) {
                continue;
            }
            selected[i] = now;
            if (now) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleRow == null) {
            return;
        }
        titleBounds.clear();
        contentBounds.clear();
        for (IPagerTitleView title : titles) {
            if (!(title instanceof View)) {
                titleBounds.add(new RectF());
                contentBounds.add(new RectF());
                continue;
            }
            View v = (View) title;
            RectF box = new RectF(titleRow.getLeft() + v.getLeft(), titleRow.getTop() + v.getTop(),
                    titleRow.getLeft() + v.getRight(), titleRow.getTop() + v.getBottom());
            titleBounds.add(box);
            contentBounds.add(contentOf(v, box));
        }
        if (indicator != null) {
            // The library gives indicators one list of PositionData through onPositionDataProvide;
            // this stub hands copies of two RectF lists to onTitleBounds instead.
            indicator.onTitleBounds(new ArrayList<>(titleBounds), new ArrayList<>(contentBounds));
        }
        scrollToCurrent();
    }

    /** The text's own box for a text title (centred, as the titles lay it out), else the whole box. */
    private static RectF contentOf(View v, RectF box) {
        if (!(v instanceof TextView)) {
            return new RectF(box);
        }
        TextView tv = (TextView) v;
        Paint paint = tv.getPaint();
        CharSequence text = tv.getText();
        float innerLeft = box.left + tv.getPaddingLeft();
        float innerRight = box.right - tv.getPaddingRight();
        float width = Math.min(paint.measureText(text == null ? "" : text.toString()), innerRight - innerLeft);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float height = Math.min(fm.descent - fm.ascent, box.height());
        float cx = (innerLeft + innerRight) / 2f;
        float cy = box.centerY();
        return new RectF(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f);
    }

    /** In scrolling mode, keeps the title under the pager's position in the middle of the view. */
    private void scrollToCurrent() {
        if (scroller == null || titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        int from = Math.max(0, Math.min(scrollPosition, last));
        int to = Math.min(from + 1, last);
        float center = titleBounds.get(from).centerX()
                + (titleBounds.get(to).centerX() - titleBounds.get(from).centerX()) * scrollOffset;
        // This stub always centres the title and jumps straight there; the library's navigator can
        // be set to another scroll pivot and to smooth scrolling.
        scroller.scrollTo((int) (center - getWidth() / 2f), 0);
    }
}
