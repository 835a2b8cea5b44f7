/*
 * A radio button that can draw a small red dot near its top after its normal rendering. The dot is
 * switched on or off by setShowSmallDot.
 */
package com.tx.labourservices.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 底部标签按钮, setShowSmallDot 在右上角画一个小红点.
 */
public class AppRadioButton extends AppCompatRadioButton {

    private boolean showSmallDot;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AppRadioButton(Context context) {
        this(context, null);
    }

    public AppRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.RED);
    }

    /**
     * Calls invalidate so the dot appears or disappears on the next draw.
     */
    public void setShowSmallDot(boolean showSmallDot) {
        this.showSmallDot = showSmallDot;
        invalidate();
    }

    public boolean isShowSmallDot() {
        return showSmallDot;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showSmallDot) {
            float radius = 4 * getResources().getDisplayMetrics().density;
            // The dot's centre is 1.2 text sizes right of the middle and two radii below the top
            // padding. At density 2, a 200 px wide button with 28 px text gets radius 8 and x =
            // 133.6.
            canvas.drawCircle(getWidth() / 2f + getTextSize() * 1.2f, getPaddingTop() + radius * 2, radius, paint);
        }
    }
}
