package com.torlania.java.custom.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MeasureChildViewPager extends ViewPager {

    public int measureChildIndex = 0;

    public MeasureChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        
    }

    // Sizes the pager to the measured height of the selected child.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // If there is no child at measureChildIndex, or measuring throws, the height spec passed
        // in is kept.
        int tempHeightMeasureSpec = heightMeasureSpec;
        try {
            View view = getChildAt(measureChildIndex);
            if (view != null) {
                // In UNSPECIFIED mode the child reports its natural height, unbounded by the
                // pager.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = view.getMeasuredHeight();
                tempHeightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onMeasure(widthMeasureSpec, tempHeightMeasureSpec);
    }


}
