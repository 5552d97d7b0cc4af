/*
 * Callback given the floating view when a press counts as a click.
 */
package com.teltator.home.ui.widget.floatview;

public interface MagnetViewListener {

    void onMagnetClick(FloatingMagnetView magnetView);
}
