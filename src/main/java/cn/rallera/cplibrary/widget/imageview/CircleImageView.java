/*
 * Draws the image scaled to fill the view, then, in an offscreen layer, erases everything outside
 * the largest centred circle, so the image appears round.
 */
package cn.rallera.cplibrary.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：按 centerCrop 铺满后，只留下以中心为圆心、短边为直径的圆内部分。
 */
public class CircleImageView extends ImageView {

    private final Paint outside = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CENTER_CROP fills the whole view, so no empty corners are left inside the circle.
        setScaleType(ScaleType.CENTER_CROP);
        outside.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        path.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The layer limits DST_OUT to the image's own pixels, so what lies behind the view is not
        // erased.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        path.reset();
        // The radius is half the shorter side: a 200×120 view gets a circle of radius 60 centred
        // at (100, 60).
        path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // The inverse path covers everything outside the circle, which DST_OUT erases.
        canvas.drawPath(path, outside);
        canvas.restoreToCount(layer);
    }
}
