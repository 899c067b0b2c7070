/*
 * Draws its image clipped to a rounded rectangle with 8 dp corners that covers the whole view.
 * Every constructor runs init, which allocates the path and rectangle once. onDraw then rebuilds
 * the clip from the current size before the normal image drawing.
 */
package com.evrivio.android.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.evrivio.android.utils.Utils;

public class RoundImageView extends ImageView {

    private Path path;
    private float radius;
    private RectF rect;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    /**
     * Objects are created once here so that onDraw, which can run every frame, allocates nothing.
     */
    private void init() {
        path = new Path();
        radius = Utils.dpToPx(getContext(), 8);
        rect = new RectF(0F, 0F, 0F, 0F);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Left and top stay at zero, so the rectangle always matches the view's current size, even
        // after a resize.
        rect.right = getWidth();
        rect.bottom = getHeight();
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The clip must be set before super.onDraw so the image is drawn inside the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
