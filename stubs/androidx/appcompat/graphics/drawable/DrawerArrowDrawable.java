// Stand-in for AndroidX AppCompat's DrawerArrowDrawable: three bars that shorten into an
// arrow-like wedge as the drawer opens (progress 0..1).
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public DrawerArrowDrawable(Context context) {
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.FILL);
    }

    public void setProgress(float progress) {
        if (this.progress != progress) {
            this.progress = progress;
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // AndroidX morphs the bars into a rotated arrow in the themed colour; here the outer bars
        // only shorten from the left, always in white.
        Rect b = getBounds();
        float bar = b.height() / 7f;
        for (int i = 0; i < 3; i++) {
            // The outer bars shorten by up to half their length as progress goes to 1.
            float inset = i == 1 ? 0 : progress * b.width() / 2f;
            float top = b.top + bar * (1 + 2 * i);
            canvas.drawRect(b.left + inset, top, b.right, top + bar, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
