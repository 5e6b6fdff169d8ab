/*
 * Continues a finished drag as a scroll that slows down. Each frame treats the animated int as a
 * percentage and scrolls the activity's WebView by the part of the last vertical drag distance not
 * yet used, as recorded by TouchScrollListener. The animation cancels itself once the scroll would
 * pass the top or bottom of the content.
 */
package com.teltario.weathertime.browser;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;

final class ScrollAnimatorListener implements ValueAnimator.AnimatorUpdateListener
{
	private IntEvaluator evaluator;
	final BrowserActivity activity;
	
	ScrollAnimatorListener(BrowserActivity activity1)
	{
		activity = activity1;
    	evaluator = new IntEvaluator();
	}
	
	@Override  
	public final void onAnimationUpdate(ValueAnimator animation)  
	{          
	       int frac = (Integer)animation.getAnimatedValue();  
	       float offset = 0.0f;
	       
	       float y;
	       y = activity.scrollDeltaX;
	       
	       // Remaining part of the last drag distance, shrinking as the animation runs
	       offset = ((float)(100 - frac)/(100)*activity.scrollDeltaY);
	
	       int scrollToX = activity.webView.getScrollX();
	       // With scrollDeltaY 20 and frac 75, offset is (100-75)/100*20 = 5, so the page moves 5
	       // px further on this frame.
	       int scrollToY = activity.webView.getScrollY() + (int)offset;
	       
	       boolean scroll = true;
	       
	       // At the top, the animation stops without scrolling on this frame.
	       if(scrollToY < 0)
	       {
	    	   scrollToY = 0;
	    	   scroll = false;
	       }
	       
	       // Content height is scaled by the zoom factor to compare in screen pixels. Once the
	       // viewport bottom would reach it, the animation is cancelled instead of scrolling.
	       if((activity.webView.getContentHeight()*activity.webView.getScale()) <= (activity.webView.getHeight() + scrollToY))
	       {
	    	   scrollToY = (int)(activity.webView.getContentHeight()*activity.webView.getScale() - activity.webView.getHeight());
	    	   scroll = false;
	       }
	       
	       if(scroll == true)
	       {
	    	   activity.webView.scrollTo(scrollToX, scrollToY);
	       }
	       else
	       {
	    	   animation.cancel();
	       }
	}
}
