/*
 * Runs a countdown on a TextView: the first tick makes it unclickable and sets its text to the
 * scaffold_color_cccccc color, each tick shows the seconds left, and onFinish makes it clickable,
 * shows finishText in the color ThemeUtils gives for colorPrimary, and clears isSet.
 */
package com.seltatra.login.impl.widget;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.seltatra.record.basic.R;
import com.seltatra.record.basic.tools.ThemeUtils;

public class RegisterTimerTextView extends CountDownTimer {

    private TextView btn;
    private Resources res;
    private String finishText;
    private boolean isSet;

    public RegisterTimerTextView(long millisInFuture, long countDownInterval, TextView v, Resources res, String finishText) {
        super(millisInFuture, countDownInterval);
        this.btn = v;
        this.res = res;
        this.finishText = finishText;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setSet(boolean set) {
        isSet = set;
    }

    @Override
    public void onFinish() {
        btn.setClickable(true);
        btn.setText(finishText);
        btn.setTextColor(ThemeUtils.getThemeColor(btn.getContext(), R.color.colorPrimary));
        isSet = false;

    }

    @Override
    public void onTick(long l) {
        // isSet limits the clickable and color change to one time per run, and onFinish clearing
        // it lets a restarted timer repeat it.
        if (!isSet) {
            btn.setClickable(false);
            btn.setTextColor(res.getColor(com.seltatra.record.scaffold.R.color.scaffold_color_cccccc));
            isSet = true;
        }

        // Integer division truncates, so 59,900 ms left shows 59.
        btn.setText(l / 1000 + "秒 后重新发送");
    }


}
