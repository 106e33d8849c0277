/*
 * Callback run when a tagged popup is dismissed, receiving that popup.
 */
package com.seltatra.record.popup.dialog.bottomsheet;

import androidx.annotation.NonNull;

public interface OnTaggedPopupDismissListener {
    void onDismiss(@NonNull TaggedPopup popup);
}
