/*
 * Lays out one settings page's list vertically, keeps an IndexOutOfBoundsException thrown by the
 * base e0 from escaping, and after f0 runs either starts or skips that page's animations. The page
 * index fixed at construction is compared with the owner's one-based currentPageNumber. The
 * matching page starts its ObjectAnimators from the static PageAnimator.pageAnimations under the
 * shared PageAnimator lock, while other pages push their animation targets straight to their final
 * look.
 */
package com.teltario.weathertime.setting;

import android.animation.ObjectAnimator;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.teltario.weathertime.WeatherTimeSettings;

import common.OwnerReference;

import effect.AnimatedEffect;

import helper.PageAnimator;

import java.util.ArrayList;
import java.util.Iterator;

import pager.PageHolder;

import q3.b1_2;
import q3.h1_2;

public final class WeatherMainPage$setupListRecycler$1$1 extends LinearLayoutManager {
    public final PageHolder pageHolder;
    public final int pageIndex;

    public WeatherMainPage$setupListRecycler$1$1(PageHolder holder, int index) {
        // Orientation 1 is LinearLayoutManager.VERTICAL.
        super(1);
        this.pageHolder = holder;
        this.pageIndex = index;
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final void e0(b1_2 recycler, h1_2 state) {
        try {
            super.e0(recycler, state);
        } catch (IndexOutOfBoundsException e10) {
            Log.e(WeatherMainPage$setupListRecycler$1$1.class.getSimpleName(), "Inconsistency detected");
            e10.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager
    public final void f0(h1_2 state) {
        super.f0(state);
        // The animation logic runs when there is no state or state.b() is non-zero; when state.b()
        // returns 0, nothing happens beyond the base call.
        if (state == null || state.b() != 0) {
            OwnerReference ownerReference = this.pageHolder.ownerReference;
            int index = this.pageIndex;
            // The current page plays its animations once; other pages jump to their end state.
            if (index == ((WeatherTimeSettings) ownerReference.owner).currentPageNumber - 1) {
                PageAnimator pageAnimator = ((WeatherTimeSettings) ownerReference.owner).pageAnimator;
                // Locking the shared PageAnimator makes the started check and the flag writes one
                // step, so two layout passes cannot both start the same animations.
                synchronized (pageAnimator) {
                    if (!pageAnimator.started) {
                        ArrayList animations = (ArrayList) PageAnimator.pageAnimations.get(index);
                        // A missing or empty list leaves started false, so a later pass will try
                        // again.
                        if (animations != null && animations.size() > 0) {
                            pageAnimator.started = true;
                            pageAnimator.running = true;
                            // remainingCount starts at the number of page animations, e.g. 3
                            // animators give 3; extraAnimator is started too but is not counted.
                            pageAnimator.remainingCount = animations.size();
                            Iterator it = animations.iterator();
                            while (it.hasNext()) {
                                ((ObjectAnimator) it.next()).start();
                            }
                            ObjectAnimator extraAnimator = pageAnimator.extraAnimator;
                            if (extraAnimator != null) {
                                extraAnimator.start();
                            }
                        }
                    }
                }
                // Returning here keeps the current page out of the end-state branch below.
                return;
            }
            PageAnimator otherPageAnimator = ((WeatherTimeSettings) ownerReference.owner).pageAnimator;
            otherPageAnimator.getClass();
            ArrayList otherAnimations = (ArrayList) PageAnimator.pageAnimations.get(index);
            if (otherAnimations != null) {
                Iterator it2 = otherAnimations.iterator();
                while (it2.hasNext()) {
                    ObjectAnimator animator = (ObjectAnimator) it2.next();
                    // Views are made fully opaque and AnimatedEffect targets are moved to their
                    // end values, so a page that is not animated still shows its content.
                    if (animator.getTarget() instanceof View) {
                        ((View) animator.getTarget()).setAlpha(1.0f);
                    }
                    if (animator.getTarget() instanceof AnimatedEffect) {
                        animator.setupEndValues();
                    }
                }
            }
        }
    }
}
