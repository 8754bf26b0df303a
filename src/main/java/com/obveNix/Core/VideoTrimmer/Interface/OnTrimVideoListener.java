/*
 * Callback interface for a trim: result, cancellation, error message and start.
 */
package com.obveNix.Core.VideoTrimmer.Interface;

import android.net.Uri;

public interface OnTrimVideoListener {

  void getResult(Uri uri, int timeStart, int timeEnd);

  void cancelAction();

  void onError(String message);
  void onTrimStarted();
}
