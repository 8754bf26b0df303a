/*
 * Callback interface for a RangeSeekBarView, with four notifications for create, seek start, seek
 * and seek stop. Each one passes the view, an integer index and a float value.
 */
package com.obveNix.Core.VideoTrimmer.Interface;

import com.obveNix.Core.VideoTrimmer.Views.RangeSeekBarView;

public interface OnRangeSeekBarListener {
  void onCreate(RangeSeekBarView rangeSeekBarView, int index, float value);

  void onSeek(RangeSeekBarView rangeSeekBarView, int index, float value);

  void onSeekStart(RangeSeekBarView rangeSeekBarView, int index, float value);

  void onSeekStop(RangeSeekBarView rangeSeekBarView, int index, float value);
}
