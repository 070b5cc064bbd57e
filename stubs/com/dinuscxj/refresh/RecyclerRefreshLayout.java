// Stand-in for dinuscxj RecyclerRefreshLayout (not served): pulling down its content (the child
// that is not the refresh view) while the content is at its top moves the content by the
// converter's distance and shows the refresh view above it; released past the refresh target
// offset it settles there and calls onRefresh; setRefreshing(false) moves it back.
package com.dinuscxj.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class RecyclerRefreshLayout extends ViewGroup {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int touchSlop;
    private View target;
    private View refreshView;
    /**
     * Defaults to half the drag distance, while dinuscxj's layout defaults to its
     * MaterialDragDistanceConverter, whose pull slows nonlinearly as it nears the target.
     */
    private IDragDistanceConverter converter = (drag, refreshDistance) -> drag / 2;
    private OnRefreshListener listener;
    private float refreshTargetOffset;
    private float offset;
    private float initialY;
    private boolean dragging;
    private boolean refreshing;
    private ValueAnimator animator;

    public RecyclerRefreshLayout(Context context) {
        this(context, null);
    }

    public RecyclerRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshTargetOffset = 50 * getResources().getDisplayMetrics().density;
    }

    public void setRefreshView(View view, LayoutParams params) {
        if (refreshView != null) removeView(refreshView);
        refreshView = view;
        addView(view, params);
    }

    public void setDragDistanceConverter(IDragDistanceConverter dragDistanceConverter) {
        converter = dragDistanceConverter;
    }

    public void setRefreshTargetOffset(float targetOffset) {
        refreshTargetOffset = targetOffset;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        listener = onRefreshListener;
    }

    public void setRefreshing(boolean refresh) {
        if (refresh == refreshing) return;
        refreshing = refresh;
        if (refresh) {
            status().refreshing();
            animateTo(refreshTargetOffset);
        } else {
            status().refreshComplete();
            animateTo(0);
        }
    }

    /**
     * With no refresh view implementing IRefreshStatus, the callbacks go to a no-op object. This
     * stub adds no refresh view of its own, unlike dinuscxj's layout, which adds a default refresh
     * view in its constructor.
     */
    private IRefreshStatus status() {
        if (refreshView instanceof IRefreshStatus) return (IRefreshStatus) refreshView;
        return new IRefreshStatus() {
            public void reset() {}
            public void refreshing() {}
            public void refreshComplete() {}
            public void pullToRefresh() {}
            public void releaseToRefresh() {}
            public void pullProgress(float pullDistance, float pullProgress) {}
        };
    }

    private View target() {
        if (target == null || target.getParent() != this) {
            target = null;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != refreshView) target = getChildAt(i);
            }
        }
        return target;
    }

    private void setOffset(float value) {
        offset = value;
        requestLayout();
    }

    private void animateTo(float to) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, to).setDuration(200);
        animator.addUpdateListener(a -> setOffset((Float) a.getAnimatedValue()));
        if (to == 0) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!refreshing) status().reset();
                }
            });
        }
        animator.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = target();
        if (!isEnabled() || refreshing || content == null || content.canScrollVertically(-1)) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - initialY > touchSlop) {
                    dragging = true;
                    initialY += touchSlop;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    float pulled = converter.convert(Math.max(0, ev.getY() - initialY), refreshTargetOffset);
                    boolean wasPastTarget = offset >= refreshTargetOffset;
                    setOffset(pulled);
                    status().pullProgress(pulled, pulled / refreshTargetOffset);
                    if (wasPastTarget != pulled >= refreshTargetOffset) {
                        if (pulled >= refreshTargetOffset) status().releaseToRefresh();
                        else status().pullToRefresh();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (offset >= refreshTargetOffset) {
                        setRefreshing(true);
                        if (listener != null) listener.onRefresh();
                    } else {
                        animateTo(0);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallow) {
        // The content may not keep this layout from taking a pull while it is at its top.
        View content = target();
        if (content != null && content.canScrollVertically(-1)) {
            super.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = target();
        if (content != null) measureChild(content, widthMeasureSpec, heightMeasureSpec);
        int width = getDefaultSize(content == null ? 0 : content.getMeasuredWidth(), widthMeasureSpec);
        int height = resolveSize(content == null ? 0 : content.getMeasuredHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        if (content != null) {
            content.measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (refreshView != null) {
            refreshView.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0, refreshView.getLayoutParams().width),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop() + (int) offset;
        View content = target();
        if (content != null) {
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        if (refreshView != null) {
            int left = (getWidth() - refreshView.getMeasuredWidth()) / 2;
            refreshView.layout(left, top - refreshView.getMeasuredHeight(), left + refreshView.getMeasuredWidth(), top);
        }
    }
}
