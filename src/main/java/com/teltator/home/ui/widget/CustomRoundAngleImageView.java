/*
 * An image view that clips its drawing to a rectangle whose corners can each have a different
 * radius. initAttributes reads a shared radius and four per-corner radii from the layout, and
 * onLayout stores the view size. onDraw builds the corner path from those values before the image
 * is drawn; when the corners don't fit in the view, the image is drawn unclipped.
 */
package com.teltator.home.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.teltator.home.R;

public class CustomRoundAngleImageView extends AppCompatImageView {
    private int radius;
    private int topLeftRadius;
    private int topRightRadius;
    private int bottomLeftRadius;
    private int bottomRightRadius;

    private int noRadius = 0;

    float viewWidth;
    float viewHeight;

    public CustomRoundAngleImageView(Context context) {
        this(context, null);
        initAttributes(context, null);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttributes(context, attrs);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // On API 11 to 17, canvas.clipPath is not supported with hardware acceleration, so the
        // view uses a software layer there.
        if (Build.VERSION.SDK_INT < 18 && Build.VERSION.SDK_INT >= 11) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Custom_Round_Image_View);
        //赋值
        radius = typedArray.getDimensionPixelOffset(2, noRadius);
        topLeftRadius = typedArray.getDimensionPixelOffset(1, noRadius);
        topRightRadius = typedArray.getDimensionPixelOffset(4, noRadius);
        bottomRightRadius = typedArray.getDimensionPixelOffset(3, noRadius);
        bottomLeftRadius = typedArray.getDimensionPixelOffset(0, noRadius);
        //如果四个角的值没有设置，那么就使用通用的值设置
        if (noRadius == topLeftRadius) topLeftRadius = radius;
        if (noRadius == topRightRadius) topRightRadius = radius;
        if (noRadius == bottomRightRadius) bottomRightRadius = radius;
        if (noRadius == bottomLeftRadius) bottomLeftRadius = radius;

        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //设置抗锯齿
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

        // Largest radius on each side. Example: top-left 10, top-right 20, bottom-left 30,
        // bottom-right 5 give top 20, bottom 30, left 30, right 20, so clipping needs a width of
        // at least 50 and a height above 50.
        int topEdge = Math.max(topLeftRadius, topRightRadius);
        int bottomEdge = Math.max(bottomLeftRadius, bottomRightRadius);
        int leftEdge = Math.max(topLeftRadius, bottomLeftRadius);
        int rightEdge = Math.max(topRightRadius, bottomRightRadius);


        //View的宽度大于左右最大圆角值和，View的高度大于顶部，底部的最大值圆角值和
        if (viewWidth >= leftEdge + rightEdge && viewHeight > topEdge + bottomEdge) {
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            // Each corner is a quadratic curve with the rectangle's corner as control point, close
            // to a circular arc but not exactly one.
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);

            //裁剪
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

}
