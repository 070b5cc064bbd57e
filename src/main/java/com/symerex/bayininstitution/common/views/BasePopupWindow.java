package com.symerex.bayininstitution.common.views;

import android.widget.PopupWindow;

/**
 * Popup window that the list pickers fill and place themselves.
 */
public class BasePopupWindow extends PopupWindow {
}
