/*
 * Callback contract for a RangeSeekBar: it reports value changes, with a flag for whether the user
 * made them, and touch start and stop for each thumb.
 */
package cn.rallera.cplibrary.widget.rangeseekbar;

public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
