/*
 * A WebView that draws its content inside a rounded rectangle by clipping the canvas in onDraw.
 * onMeasure stores the measured size and setCornerRadii fills the radius array. Each draw then
 * builds a rounded path of that size at the current scroll position before the WebView paints.
 * Every corner starts at 15 px.
 */
package com.teltator.home.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CornersWebView extends WebView {
  
    private Paint clipPaint;  
    private Paint plainPaint;
  
    private int scrollX; 
    private int scrollY; 
    private int viewWidth;  
    private int viewHeight; 
     
    private float topLeftRadius = 15; 
    private float topRightRadius = 15;
    private float bottomLeftRadius = 15;
    private float bottomRightRadius = 15;
    /**
     * Eight values, an x and a y radius per corner, in the order top-left, top-right,
     * bottom-right, bottom-left, as Path.addRoundRect expects.
     */
    private float[] cornerRadii = {0, 0, 0, 0, 0, 0, 0, 0};  
  
    public CornersWebView(final Context context, final AttributeSet attrs) {  
        super(context, attrs);
        initPaints(context, attrs);
    }  

    public CornersWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context, attrs);
    }
  
    private void initPaints(Context context, AttributeSet attrs) {  
        clipPaint = new Paint();
        clipPaint.setColor(Color.WHITE);  
        clipPaint.setAntiAlias(true);
        PorterDuffXfermode porterDuffXfermodeOut = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);  
        clipPaint.setXfermode(porterDuffXfermodeOut);  
  
        plainPaint = new Paint();
        plainPaint.setXfermode(null);

        setCornerRadii(topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius);
    }  

    /**
     * Each corner gets the same x and y radius; the new values are read at the next onDraw.
     */
    public void setCornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        cornerRadii[0] = topLeft;
        cornerRadii[1] = topLeft;
        cornerRadii[2] = topRight;
        cornerRadii[3] = topRight;
        cornerRadii[4] = bottomRight;
        cornerRadii[5] = bottomRight;
        cornerRadii[6] = bottomLeft;
        cornerRadii[7] = bottomLeft;
    }
  
    @Override 
    public void onDraw(Canvas canvas) {
        scrollX = getScrollX();
        scrollY = getScrollY();

        Path path = new Path();
        // The sides are offset by scrollX and the top and bottom by scrollY so the clip follows the
        // visible area while the content scrolls.
        path.addRoundRect(new RectF(scrollX, scrollY, viewWidth + scrollX, viewHeight + scrollY), cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw means everything the WebView paints is cut to the rounded
        // shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // onDraw builds its path from these, so the clip always uses the size from the latest
        // measure pass.
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
    }
}
