/*
 * Scrolls the activity's WebView by hand as a finger moves. It stores the last touch point, drag
 * deltas and directions on the activity, where ScrollAnimatorListener reads scrollDeltaY. When the
 * finger lifts after a drag, it posts message 1 so BrowserHandler calls onTouchScrollEnd. It
 * always returns false, so the touch still reaches the view's own handling.
 */
package com.teltario.weathertime.browser;

import android.view.MotionEvent;
import android.view.View;

final class TouchScrollListener implements View.OnTouchListener
{
	final BrowserActivity activity;
	
	TouchScrollListener(BrowserActivity activity1)
	{
		activity = activity1;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		// On ACTION_UP and ACTION_CANCEL, resetting the last point
		// makes the next move start a fresh drag.
		if((event.getAction() == MotionEvent.ACTION_UP) || (event.getAction() == MotionEvent.ACTION_CANCEL))
		{
			activity.lastTouchX = 0;
			activity.lastTouchY = 0;
			// isScrolled is set during moves and read here on lift, but this listener never clears
			// it.
			if((activity.isScrolled == true) && (activity.mHandler != null))
				activity.mHandler.sendMessage(activity.mHandler.obtainMessage(1));
		}
		else if(event.getAction() == MotionEvent.ACTION_MOVE)
		{				
	        // A last point of zero marks the first move of a drag, which only records the
	        // position. A touch exactly at x 0 or y 0 is treated the same way.
	        if((activity.lastTouchX != 0) && (activity.lastTouchY != 0))
	        {
				float x = activity.lastTouchX - event.getX();
				// Deltas are the previous point minus the current one, so moving the finger up 30
				// px gives y = 30 and scrolls the page 30 px down.
				float y = activity.lastTouchY - event.getY();		
				
				// Moves under one pixel on both axes return early without updating the last point,
				// so small moves add up until they pass the threshold.
				if((Math.abs(x) < 1.0f)&&(Math.abs(y) < 1.0f))
					return false;
				
				activity.scrollDeltaY = y;
				activity.scrollDeltaX = x;
				if(x > 0)
				{
					activity.scrollForwardX = true;
				}
				else
				{
					activity.scrollForwardX = false;
				}
				if(y > 0)
				{
					activity.scrollForwardY = true;
				}
				else
				{
					activity.scrollForwardY = false;
				}
	        	activity.isScrolled = true;
	        	
				// The horizontal delta is only recorded, and the WebView keeps its current X
				// scroll.
				int scrollToY = activity.webView.getScrollY() + (int)y;
				
				if(scrollToY < 0)
					scrollToY = 0;
				
				// Clamp to the bottom of the page
				if((activity.webView.getContentHeight()*activity.webView.getScale()) <= (activity.webView.getHeight() + scrollToY))
				{
					// Pins scrollToY to the last full screen, e.g. content 2000 px at scale 1 with
					// a 800 px view gives 1200.
					scrollToY = (int)(activity.webView.getContentHeight()*activity.webView.getScale() - activity.webView.getHeight());
				}
				
				activity.webView.scrollTo(activity.webView.getScrollX(), scrollToY);
				activity.lastTouchX = event.getX();
				activity.lastTouchY = event.getY();
	        }
	    	else
	    	{
	    		activity.lastTouchX = event.getX();
	    		activity.lastTouchY = event.getY();
	    	}	            	
		}
		
		return false;
	}
	
}
