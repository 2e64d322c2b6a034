/*
 * Supplies fade animations for state views. Each call builds a new 200 ms alpha animation: 0 to 1
 * for showing and 1 to 0 for hiding.
 */
package cn.rallera.cplibrary.widget.statelayout.anim;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;

public class FadeViewAnimProvider implements ViewAnimProvider {

    @Override
    public Animation showAnimation() {
        Animation fadeIn = new AlphaAnimation(0.0F, 1.0F);
        fadeIn.setDuration(200);
        // The fade-in slows down as it nears full opacity.
        fadeIn.setInterpolator(new DecelerateInterpolator());
        return fadeIn;
    }

    @Override
    public Animation hideAnimation() {
        Animation fadeOut = new AlphaAnimation(1.0F, 0.0F);
        fadeOut.setDuration(200);
        // The fade-out eases in and then eases out.
        fadeOut.setInterpolator(new AccelerateDecelerateInterpolator());
        return fadeOut;
    }

}
