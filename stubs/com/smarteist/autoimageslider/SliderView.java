// Stand-in for the auto image slider's SliderView: a FrameLayout showing the adapter's current page,
// moving to the next page (or the previous, for direction 1) every scroll time while auto cycling.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout implements Runnable {
    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SliderViewAdapter<?> adapter;
    private int currentPage;
    private int direction;
    private int scrollTimeInSec = 2;
    private boolean autoCycle;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        showPage(0);
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void setAutoCycle(boolean autoCycle) {
        this.autoCycle = autoCycle;
        if (!autoCycle) handler.removeCallbacks(this);
    }

    public void startAutoCycle() {
        handler.removeCallbacks(this);
        if (autoCycle) handler.postDelayed(this, scrollTimeInSec * 1000L);
    }

    @Override
    public void run() {
        if (adapter != null && adapter.getCount() > 0) {
            int count = adapter.getCount();
            // Any direction other than 1 moves forward, so the library's back-and-forth mode (2)
            // acts as right; there is no swiping or page animation.
            showPage((currentPage + (direction == AUTO_CYCLE_DIRECTION_LEFT ? count - 1 : 1)) % count);
        }
        startAutoCycle();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showPage(int position) {
        currentPage = position;
        removeAllViews();
        if (adapter == null || position >= adapter.getCount()) return;
        SliderViewAdapter raw = adapter;
        SliderViewAdapter.ViewHolder holder = raw.onCreateViewHolder(this);
        addView(holder.itemView);
        raw.onBindViewHolder(holder, position);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
