// Stands in for ebanx's SwipeButton (com.ebanx:swipe-button, not served): a slider over a text
// (android:text, else "Swipe"). Dragging the slider past 80% of the width, or performClick, confirms:
// the listener's onActive runs and the slider goes back to the start.
package com.ebanx.swipebtn;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SwipeButton extends RelativeLayout {
    private final View slider;
    private OnActiveListener onActiveListener;

    public SwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence text = a.getText(0);
        a.recycle();
        TextView label = new TextView(context);
        label.setText(text != null ? text : "Swipe");
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        slider = new View(context);
        slider.setBackgroundColor(0x66000000);
        addView(slider, new LayoutParams((int) (48 * getResources().getDisplayMetrics().density), LayoutParams.MATCH_PARENT));
    }

    public void setOnActiveListener(OnActiveListener listener) {
        onActiveListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() > slider.getWidth()) return false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                slider.setTranslationX(Math.max(0, Math.min(event.getX() - slider.getWidth() / 2f, getWidth() - slider.getWidth())));
                return true;
            case MotionEvent.ACTION_UP:
                if (slider.getTranslationX() + slider.getWidth() >= getWidth() * 0.8f) return performClick();
                slider.setTranslationX(0);
                return true;
            default:
                slider.setTranslationX(0);
                return true;
        }
    }

    @Override
    public boolean performClick() {
        super.performClick();
        slider.setTranslationX(0);
        if (onActiveListener != null) onActiveListener.onActive();
        return true;
    }
}
