/*
 * Clips everything the ImageView draws to a rounded rectangle the size of the view, before the
 * picture is painted. The path and rectangle are created once and reset on each onDraw, so drawing
 * allocates nothing. The radius is fixed at construction from the screen density.
 */
package com.yf.accept.photograph.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose picture is clipped to rounded corners (6dp).
 */
public class CustomRoundAngleImageView extends AppCompatImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Converts 6 dp to pixels; at a density of 3 the radius is 18 px.
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A view no larger than the radius in either size is drawn unclipped; for example, a 10 px
        // wide view with an 18 px radius skips the clip.
        if (getWidth() > radius && getHeight() > radius) {
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            path.addRoundRect(rect, radius, radius, Path.Direction.CW);
            // The clip must come before super.onDraw, because it only affects drawing done on this
            // canvas after it.
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
