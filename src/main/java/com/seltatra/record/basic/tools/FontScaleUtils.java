package com.seltatra.record.basic.tools;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 字体缩放工具：页面不跟随系统字体大小
 */
public class FontScaleUtils {

    private FontScaleUtils() {
    }

    /**
     * 将页面的fontScale固定为1.0
     * <p>
     * Called after super.attachBaseContext, when the activity's resources already exist, so they
     * are updated in place (applyOverrideConfiguration would throw here). newBase may be null; the
     * activity's own resources are used because AppCompat may have wrapped newBase.
     */
    public static void overrideFontScale(Activity activity, Context newBase) {
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale == 1.0f) {
            return;
        }
        Configuration newConfiguration = new Configuration(configuration);
        newConfiguration.fontScale = 1.0f;
        resources.updateConfiguration(newConfiguration, resources.getDisplayMetrics());
    }
}
