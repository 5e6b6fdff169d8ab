/*
 * A list that adds swipe-to-dismiss on top of DragListView's dragging. A DragTouchHelper receives
 * the touch events the superclass does not take and calls back into this class. The row is marked
 * activated while it moves; when it is dismissed, its position goes to the listener and the row's
 * appearance is restored.
 */
package com.teltario.weathertime.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.teltario.weathertime.R;
import com.teltario.weathertime.util.DismissCallback;
import com.teltario.weathertime.util.DragTouchHelper;

public class SlipDragItemListView extends DragListView implements DismissCallback {
	private OnItemDismissListener dismissListener;
	int tagKeyId;

	private DragTouchHelper mDragTouchHelper;

	public SlipDragItemListView(Context context, AttributeSet set) {
		super(context, set);
		float density = getResources().getDisplayMetrics().density;
		float paging = ViewConfiguration.get(getContext())
				.getScaledPagingTouchSlop();
		mDragTouchHelper = new DragTouchHelper(0, this, density, paging);
	}

	// The tag key is always R.id.position, whatever is passed in.
	public final void setDismissListener(OnItemDismissListener dismissListener, int tagKeyId) {
		this.dismissListener = dismissListener;
		this.tagKeyId = R.id.position;
	}

	@Override
	public final View getChildContentView(View slipDragChildView) {
		return slipDragChildView;
	}

	@Override
	public final void onBeginDrag(View slipDragChildView) {
		slipDragChildView.setActivated(true);
	}

	/**
	 * The position is read from the row's Integer tag, and without one no listener is called.
	 * Alpha, translation and activation are reset in every case, so a reused row looks normal.
	 */
	@Override
	public final void onChildDismissed(View slipDragChildView) {
		Object tag = slipDragChildView.getTag(tagKeyId);
		if (tag != null && tag instanceof Integer) {
			final int position = ((Integer) (tag)).intValue();
			if (dismissListener != null) {
				dismissListener.onItemDismissed(position);
			}
		}
		slipDragChildView.setAlpha(1);
		slipDragChildView.setTranslationX(0);
		slipDragChildView.setActivated(false);
	}

	@Override
	public final void onDragCancelled(View slipDragChildView) {
		slipDragChildView.setActivated(false);
	}

	/**
	 * The superclass gets the event first, and the helper is asked only when the superclass
	 * declines.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return (super.onInterceptTouchEvent(ev))
				|| (mDragTouchHelper.onInterceptTouchEvent(ev));
	}

	long touchStartTime = 0;

	/**
	 * While the superclass holds a drag view, events go to it alone.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mDragView != null) {
			return super.onTouchEvent(event);
		}
		return mDragTouchHelper.onTouchEvent(event) || super.onTouchEvent(event);
	}

	public final OnTouchListener touchListener = new SlipTouchListener(this);

}
