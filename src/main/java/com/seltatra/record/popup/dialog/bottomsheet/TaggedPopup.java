/*
 * Common contract for popups: a string tag and a way to dismiss.
 */
package com.seltatra.record.popup.dialog.bottomsheet;

public interface TaggedPopup {

    String getPopupTag();

    void dismissPopup();
}
