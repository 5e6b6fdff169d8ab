package com.teltario.weathertime.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.AttributeSet;

import com.teltario.weathertime.CryptoUtil;
import com.teltario.weathertime.R;
import com.teltario.weathertime.WeatherIcons;
import com.teltario.weathertime.util.LogHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows a blurred weather background, cached as PNG in the cache dir. The file is keyed by
 * background, device type and tablet orientation.
 */
public class BlurTopCropImageView extends TopCropImageView {
    /**
     * Last drawable shown as not blurred. Blurred results never overwrite it.
     */
    Drawable lastDrawable;

    public BlurTopCropImageView(Context context) {
        super(context);
    }

    public BlurTopCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurTopCropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Blurs at full size since the scale is 1.0. ScriptIntrinsicBlur accepts a radius above 0 and
     * up to 25.
     */
    private Bitmap blurBitmap(Bitmap bitmap, int value){
        final float BITMAP_SCALE = 1.0F;
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);
        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap blurredBitmap = Bitmap.createBitmap(inputBitmap);

        RenderScript rs = RenderScript.create(getContext());

        // U8_4 matches 4-byte ARGB_8888 pixels.
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, inputBitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, blurredBitmap);
        theIntrinsic.setRadius(value);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(blurredBitmap);

        return blurredBitmap;
    }

    // decode the cached blur image, downsampled
    private Bitmap loadCachedBitmap(File cache) {
        FileInputStream fis2 = null;
        FileInputStream fis = null;
        Bitmap result = null;
        try {
            if (cache != null) {
                BitmapFactory.Options o2 = new BitmapFactory.Options();
                // The first pass reads only the dimensions. It consumes fis2, so the pixel pass
                // opens a second stream.
                o2.inJustDecodeBounds = true;
                fis2 = new FileInputStream(cache.getAbsolutePath());
                BitmapFactory.decodeStream(fis2, null, o2);
                int width = o2.outWidth;
                int height = o2.outHeight;
                final int WIDTH = 70;
                final int HEIGHT = 70;

                // scale
                int scale = 1;
                // Halve while both halves stay at least 70. E.g. 1080x1920 gives 540, 270, then
                // 135 wide; 67 is too small, so scale = 8.
                while(true) {
                    if (width / 2 < WIDTH || height / 2 < HEIGHT)
                        break;
                    width /= 2;
                    height /= 2;
                    scale *= 2;
                }

                //decode bitmap from cache with extremely SmallScale
                BitmapFactory.Options o = new BitmapFactory.Options();
                // Samples at twice the loop result. In the example 16 gives about 67x120, below 70
                // on the short side.
                o.inSampleSize = scale * 2;
                fis = new FileInputStream( cache.getAbsolutePath());
                result = BitmapFactory.decodeStream(fis, null,o);
            }
        } catch (FileNotFoundException e) {
            // Only a missing file is caught. The null result makes onPostExecute leave the current
            // image.
            LogHelper.reportErrorCode("WeatherTimeErrorCode", e, new Object[]{"11001"});
            result = null;
        } finally {
            CryptoUtil.closeQuietly(fis2);
            CryptoUtil.closeQuietly(fis);
        }
        return result;
    }

    /**
     * Path has no extension, e.g. "<cache>/asus_bg_snow_pad_land". The sunny-to-snow swap must
     * match doInBackground, or the cache key and the blurred resource disagree.
     */
    private String buildCachePath(Context context, int weatherId, int weatherIconIndex) {
        String path;
        // special case: a negative weather id with the sunny background uses the snow background
        if (weatherId < 0 && WeatherIcons.backgroundIds[weatherIconIndex]
                == R.drawable.asus_bg_sunny) {
            // cache_dir/asus_bg_snow_*
            path = context.getCacheDir().getPath() + "/asus_bg_snow";
        } else {
            // cache_dir/<background name>_*
            path = context.getCacheDir().getPath() + "/" + WeatherIcons.backgroundNames[weatherIconIndex];
        }

        // append size of bitmap
        if (CryptoUtil.isPhone(context)) { // phone
            // Phones get no orientation suffix; only tablets split by landscape.
            path += "_phone";
        } else {                                   // tablet
            path += "_pad";
            if (CryptoUtil.isLandscape(context)) { // landscape
                path += "_land";
            }
        }
        return path;
    }

    private void saveBitmapToCache(Bitmap bitmap, File cache) {
        if (cache != null && bitmap != null) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(cache);
                // PNG is lossless, so the quality 90 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                LogHelper.reportErrorCode("WeatherTimeErrorCode", e, new Object[]{"11001"});
                LogHelper.logError("BlurTopCropImageView",
                        "File not found: "
                                + e.getMessage());
            } catch (IOException e) {
                LogHelper.reportErrorCode("WeatherTimeErrorCode", e, new Object[]{"11002"});
                LogHelper.logError("BlurTopCropImageView",
                        "Error accessing file: "
                                + e.getMessage());
            } finally {
                CryptoUtil.closeQuietly(fos);
            }
        } else {
            LogHelper.logError("BlurTopCropImageView", "Can't save cache blur image since bitmap or path is null.");
        }
    }

    public void loadWeatherBackground(int weatherId, int weatherIconIndex){
        // Captures the original drawable once, before blurred images replace it.
        if (lastDrawable == null) {
            lastDrawable = getDrawable();
        }
        // The blur runs off the UI thread, and each call starts a new task.
        new BlurTask().execute(weatherId, weatherIconIndex);
    }

    /**
     * isBlurredCard true leaves lastDrawable on the earlier unblurred image.
     */
    public void showBitmap(Bitmap bitmap, boolean isBlurredCard){
        setImageBitmap(bitmap);
        showDrawable(new BitmapDrawable(getResources(), bitmap), isBlurredCard);
    }

    public void showDrawable(Drawable drawable, boolean isBlurredCard) {
        super.setImageDrawable(drawable);
        if (!isBlurredCard) {
            lastDrawable = drawable;
        }
    }

    /**
     * Any outside setImageDrawable call counts as unblurred and updates lastDrawable.
     */
    @Override
    public void setImageDrawable(Drawable drawable) {
        showDrawable(drawable, false);
    }

    class BlurTask extends AsyncTask<Integer, Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(Integer... ids) {

            Bitmap result;
            // Argument order is weather id, then icon index, as passed to execute.
            int weatherId = ids[0];
            int weatherIconIndex = ids[1];

            // check if cache blur image exists ?
            File cache = new File(buildCachePath(getContext(), weatherId, weatherIconIndex));
            if (cache.exists()) {
                result = loadCachedBitmap(cache);
            } else {
                BitmapFactory.Options option = new BitmapFactory.Options();
                // An uncached background is decoded at half size, then blurred at radius 15.
                option.inSampleSize = 2;
                int id = WeatherIcons.backgroundIds[weatherIconIndex];
                // special case,
                // use snow background instead of sunny background.
                int bitmapId;
                if (weatherId < 0 && id == R.drawable.asus_bg_sunny) {
                    bitmapId = R.drawable.asus_bg_snow;
                } else {
                    bitmapId = id;
                }
                Bitmap raw = BitmapFactory.decodeStream(getResources().openRawResource(bitmapId),
                        null, option);
                result = blurBitmap(raw, 15);
                // Saved so the next call with the same key decodes the file instead.
                saveBitmapToCache(result, cache);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // A null result keeps whatever is shown now.
            if (result != null) {
                showBitmap(result, true);
                invalidate();
            }
        }
    }
}
