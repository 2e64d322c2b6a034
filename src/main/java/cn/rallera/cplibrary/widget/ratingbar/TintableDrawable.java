/*
 * Contract for drawables that take a tint as a single color, a nullable color state list, or a
 * PorterDuff blending mode.
 */
package cn.rallera.cplibrary.widget.ratingbar;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TintableDrawable {

	public void setTint(@ColorInt int color);

	public void setTintList(@Nullable ColorStateList tint);

	public void setTintMode(@NonNull PorterDuff.Mode tintMode);

}
