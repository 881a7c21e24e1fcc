/* Stand-in for bjydialog's DialogAction (com.baijia.bjydialog, the vendor's closed dialog library,
   not served): which button of a dialog was pressed. */
package com.baijia.bjydialog;

public enum DialogAction {
    POSITIVE, NEUTRAL, NEGATIVE
}
