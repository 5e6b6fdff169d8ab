/*
 * Container that, in its constructor, creates one looping Lottie view for each asset path in
 * lottieFiles, hides it, adds it as a child and records it in animationViews under its path. Three
 * of the assets get a larger scale on screens whose smallest width is at least 411 dp.
 * conditionAnimations holds only paths that also appear in lottieFiles, so each of its entries
 * works as a key into animationViews.
 */
package com.teltario.weathertime.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.HashMap;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class WeatherLottieAnimation extends RelativeLayout {
    /**
     * Eight paths; the constructor's loop bound of 8 must match this length.
     */
    public static final String[] lottieFiles = {
            "lottie/1_Sunny_Day.json",
            "lottie/1_Sunny_Night.json",
            "lottie/2_Cloudy.json",
            "lottie/3_Windy.json",
            "lottie/4_Rain.json",
            "lottie/5_ThunderStorm.json",
            "lottie/6_Fog.json",
            "lottie/7_Snow.json"};
    public static final String[] conditionAnimations = {"lottie/2_Cloudy.json", "lottie/2_Cloudy.json", "lottie/7_Snow.json",
            "lottie/6_Fog.json", "lottie/7_Snow.json", "lottie/1_Sunny_Day.json", "lottie/7_Snow.json",
            "lottie/2_Cloudy.json", "lottie/2_Cloudy.json", "lottie/7_Snow.json", "lottie/4_Rain.json",
            "lottie/7_Snow.json", "lottie/5_ThunderStorm.json", "lottie/1_Sunny_Day.json", "lottie/2_Cloudy.json",
            "lottie/7_Snow.json", "lottie/4_Rain.json", "lottie/5_ThunderStorm.json", "lottie/4_Rain.json",
            "lottie/7_Snow.json", "lottie/4_Rain.json", "lottie/7_Snow.json", "lottie/7_Snow.json",
            "lottie/1_Sunny_Day.json", "lottie/5_ThunderStorm.json", "lottie/3_Windy.json", "lottie/1_Sunny_Night.json",
            "lottie/6_Fog.json", "lottie/2_Cloudy.json", "lottie/1_Sunny_Night.json", "lottie/7_Snow.json",
            "lottie/4_Rain.json", "lottie/2_Cloudy.json", "lottie/4_Rain.json", "lottie/5_ThunderStorm.json",
            "lottie/2_Cloudy.json"};
    /**
     * Raw map from asset path to its LottieAnimationView, filled only by the constructor; values
     * must be cast when read.
     */
    public HashMap animationViews = new HashMap();
    public String currentWeather  = "unknown";
    public WeatherLottieAnimation(Context context, AttributeSet attrs) {
        super(context,attrs, 0, 0);
        // smallestScreenWidthDp is the smaller screen side in dp, so the scale chosen below does
        // not change with rotation.
        int screenWidthDp = context.getResources().getConfiguration().smallestScreenWidthDp;
        for(int i = 0; i < 8; i++) {
            String lottieFileName = lottieFiles[i];
            float scale = 1.0f;
            // Some animations are scaled up on wider screens
            if(screenWidthDp >= 411){
                if (TextUtils.equals(lottieFileName, "lottie/1_Sunny_Night.json") || TextUtils.equals(lottieFileName, "lottie/6_Fog.json") || TextUtils.equals(lottieFileName, "lottie/1_Sunny_Day.json")){
                    // For example, 411 dp gives 411/360 ≈ 1.14 and 480 dp gives 1.33; other assets
                    // and narrower screens stay at 1.0.
                    scale = screenWidthDp/360f;
                }
            }

            LottieAnimationView animationView = new LottieAnimationView(this.getContext());
            animationView.setScaleType(ImageView.ScaleType.FIT_XY);
            animationView.setAdjustViewBounds(true);
            animationView.setAnimation(lottieFileName);
            // INFINITE repeats the animation indefinitely.
            animationView.setRepeatCount(LottieDrawable.INFINITE);
            // INVISIBLE: every view starts hidden but keeps its layout space, so it can be
            // revealed without a relayout.
            animationView.setVisibility(View.INVISIBLE);
            animationView.setScale(scale);
            this.animationViews.put(lottieFileName, animationView);
            // No layout rules are given, so all children sit at the top-left and later paths draw
            // over earlier ones.
            addView(animationView);
        }

    }

}
