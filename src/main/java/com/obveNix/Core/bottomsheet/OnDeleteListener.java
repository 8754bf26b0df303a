/*
 * Callback for a delete click carrying an integer argument.
 */
package com.obveNix.Core.bottomsheet;

public interface OnDeleteListener {

    void onDeleteClicked(int position);
}
