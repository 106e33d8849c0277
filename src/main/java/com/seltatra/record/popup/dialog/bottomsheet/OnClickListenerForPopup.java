/*
 * Callback through which a tagged popup reports a click on one of its views.
 */
package com.seltatra.record.popup.dialog.bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;

public interface OnClickListenerForPopup {
    void onViewClick(@NonNull TaggedPopup popup, @NonNull View view);
}
