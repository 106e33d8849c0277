// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this project.
// A line along the bottom edge under the selected title. As the pager scrolls it slides towards
// the next title: its left end moves along the start interpolator, its right end along the end
// interpolator, and its colour blends from one entry of the colour list to the next.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans the whole title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** The line spans the title's content (its text). */
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode = MODE_MATCH_EDGE;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private List<Integer> colors = new ArrayList<>();

    private final float lineHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    private List<RectF> titles = new ArrayList<>();
    private List<RectF> contents = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
        invalidate();
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    /** One colour per page, used in turn; a single colour serves every page. */
    public void setColors(Integer... colors) {
        this.colors = new ArrayList<>(Arrays.asList(colors));
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTitleBounds(List<RectF> titles, List<RectF> contents) {
        this.titles = titles;
        this.contents = contents;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        List<RectF> boxes = mode == MODE_WRAP_CONTENT ? contents : titles;
        if (boxes.isEmpty() || !computeLine(boxes)) {
            return;
        }
        paint.setColor(currentColor());
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }

    private boolean computeLine(List<RectF> boxes) {
        int last = boxes.size() - 1;
        int from = Math.max(0, Math.min(position, last));
        int to = Math.min(from + 1, last);
        RectF a = boxes.get(from);
        RectF b = boxes.get(to);
        float left = a.left + (b.left - a.left) * startInterpolator.getInterpolation(offset);
        float right = a.right + (b.right - a.right) * endInterpolator.getInterpolation(offset);
        if (right <= left) {
            return false;
        }
        float bottom = getHeight();
        line.set(left, bottom - lineHeight, right, bottom);
        return true;
    }

    private int currentColor() {
        if (colors.isEmpty()) {
            return Color.BLACK;
        }
        int n = colors.size();
        int from = colors.get(Math.max(position, 0) % n);
        int to = colors.get((Math.max(position, 0) + 1) % n);
        return (Integer) argb.evaluate(offset, from, to);
    }
}
