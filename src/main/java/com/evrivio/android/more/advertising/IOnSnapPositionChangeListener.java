/*
 * Callback receiving the new snapped adapter position of a scrolling list.
 */
package com.evrivio.android.more.advertising;

public interface IOnSnapPositionChangeListener {
    void onSnapPositionChange(int position);
}
