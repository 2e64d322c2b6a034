/*
 * Turns an integer tint-mode code into a PorterDuff.Mode, falling back to the caller's mode for
 * any code not listed.
 */
package cn.rallera.cplibrary.widget.ratingbar;

import android.graphics.PorterDuff;

public class DrawableCompat {

    public static PorterDuff.Mode parseTintMode(final int value,
                                                final PorterDuff.Mode mode) {
        switch (value) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            // Any unlisted code, including zero or a negative value, returns the supplied mode
            // unchanged; for example, 7 returns mode.
            default:
                return mode;
        }
    }
}
