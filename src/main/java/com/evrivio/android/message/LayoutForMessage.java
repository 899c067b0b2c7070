/*
 * Constraint layout that clips its own drawing to a rectangle with rounded left corners. All three
 * constructors run init, so the path, radius and bounds exist before the first draw.
 */
package com.evrivio.android.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrivio.android.utils.Utils;

public class LayoutForMessage extends ConstraintLayout {
    Path path;
    float cornerRadius;
    RectF bounds;

    public LayoutForMessage(Context context) {
        super(context);
        init();
    }

    private void init() {
        path = new Path();
        cornerRadius = Utils.dpToPx(getContext(), 8);
        bounds = new RectF(0, 0, 0, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        bounds.bottom = getHeight();
        // Pushing the right edge out by one radius moves the right-hand rounded corners outside
        // the view, so only the left corners appear rounded. For example, a width of 300px and a
        // radius of 16px give a rect from 0 to 316.
        bounds.right = getWidth() + cornerRadius;
        path.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        path.close();

        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public LayoutForMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LayoutForMessage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
}
