/*
 * A dialog built with the centered scaffold style that sets its window width to 72% of the screen
 * width each time it is shown. The Builder only passes its supplier to the base builder.
 */
package com.seltatra.record.scaffold.pop.dialog;

import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.util.Supplier;

import com.seltatra.record.popup.dialog.dialog.DialogTagged;
import com.seltatra.record.scaffold.R;

public class CenterDialog extends DialogTagged {

    public CenterDialog(Context context) {
        super(context, R.style.ScaffoldDialogCenter);
    }

    protected void adjustWindowSize() {
        Window window = getWindow();
        // With no window the size is left alone and the dialog shows at the width set by its
        // style.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lps = window.getAttributes();
        int width = getContext().getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic, so the result truncates: a screen 1080 px wide gives 1080 * 72 / 100
        // = 777 px.
        lps.width = width * 72 / 100;
        window.setAttributes(lps);
    }

    @Override
    public void show() {
        // The width is set before super.show so the new layout params are in place when the window
        // appears.
        adjustWindowSize();
        super.show();
    }

    public static class Builder<D extends DialogTagged> extends DialogTagged.Builder<D> {

        public Builder(Supplier<D> supplier) {
            super(supplier);
        }

    }

}
