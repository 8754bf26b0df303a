/*
 * Callback that lets the host close the comment sheet.
 */
package com.obveNix.Core.bottomsheet;

public interface OnBottomDialogCloseListener {

    void OnBottomDialogCloseListener();
}
