/*
 * Routes clicks on a weather preview page. The OK button saves the city and closes the page
 * through WeatherPreviewPage.saveCityAndFinish, the cancel button only finishes the page, and a
 * null or any other view is ignored.
 */
package com.teltario.weathertime.search.view;

import android.view.View;

import com.teltario.weathertime.R;

final class PreviewClickListener implements View.OnClickListener {
    final WeatherPreviewPage page;

    PreviewClickListener(WeatherPreviewPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        if (view == null) {
            return;
        }
        int viewId = view.getId();
        switch(viewId) {
            default:
                break;
            case R.id.ok_btn:
                WeatherPreviewPage.saveCityAndFinish(page);
                break;
            case R.id.cancel_btn:
                page.finish();
                break;
        }
    }
}
