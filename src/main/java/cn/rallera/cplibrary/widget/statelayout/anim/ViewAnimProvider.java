package cn.rallera.cplibrary.widget.statelayout.anim;

import android.view.animation.Animation;

/**
 * Supplies the animations used when a state view is shown or hidden.
 */
public interface ViewAnimProvider {

    /**
     * Provides show animation
     *
     * @return Animation
     */
    Animation showAnimation();

    /**
     * Provides hide animation
     *
     * @return Animation
     */
    Animation hideAnimation();

}
