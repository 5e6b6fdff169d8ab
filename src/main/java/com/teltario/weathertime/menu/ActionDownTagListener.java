/*
 * Tags a touched view with Boolean true on finger-down, then returns false so normal touch
 * handling still runs.
 */
package com.teltario.weathertime.menu;

import android.view.MotionEvent;
import android.view.View;

final class ActionDownTagListener
  implements View.OnTouchListener
{
  @Override
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN) {
      paramView.setTag(Boolean.valueOf(true));
    }
    return false;
  }
}
