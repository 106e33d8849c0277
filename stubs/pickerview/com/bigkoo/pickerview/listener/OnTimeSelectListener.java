// Stand-in for Android-PickerView (com.bigkoo.pickerview), written for this project.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** Called on 确定 with the chosen day (at 00:00) and the 确定 button. */
    void onTimeSelect(Date date, View v);
}
