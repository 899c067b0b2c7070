/*
 * Loads images with Glide. Two methods load into an ImageView and report progress through optional
 * callbacks, and one of these applies a blur. A third fetches a square Bitmap synchronously. The
 * view-based loads return immediately when the ImageView is null. Their listeners return false so
 * that Glide still places the result, or its failure handling, into the target.
 */
package com.evrivio.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.evrivio.android.api.glide.GlideApp;
import com.evrivio.android.interfaces.IOnFailedLoad;
import com.evrivio.android.interfaces.ITransferData;

import java.util.concurrent.ExecutionException;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ImageLoader {
    public static final String URL_B_JPG = "_b.jpg";
    public static final String URL_540_JPG = "_540.jpg";
    public static final String URL_POSTERS = "posters/";
    public static final String URL_SHOTS = "shots/";
    public static final String URL_IMG = "img/";
    public static final String URL_VIDEO = "video/";

    public static final String MAIN_URL_2 = "https://static.movies.example/";

    /**
     * Same as the full overload, with no Bitmap listener.
     */
    public static void load(String imgUrl, ImageView imageView, View progressBar, IOnFailedLoad onFailedLoad, Context context) {
        load(imgUrl, imageView, progressBar, onFailedLoad, context, null);
    }
    public static void loadBlurImage(String url, @Nullable ImageView imageView, View progressBar, Context context) {
        if (imageView == null) return;
        GlideApp.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 2)))
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // Nothing is done on failure here; the view's visibility is left
                        // unchanged.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // The view is made visible only once an image is ready, so a view hidden
                        // beforehand stays hidden on failure.
                        imageView.setVisibility(View.VISIBLE);

                        return false;
                    }
                }).into(imageView);
    }

    public static void load(String imgUrl, @Nullable ImageView imageView, View progressBar, IOnFailedLoad onFailedLoad, Context context, @Nullable ITransferData<Bitmap> listener) {
        // Returning early also skips the progress bar, so it is shown only when a load actually
        // starts.
        if (imageView == null) return;
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
        GlideApp.with(context)
                .load(imgUrl).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (onFailedLoad != null)
                    onFailedLoad.failed();
                // The progress bar is hidden and onFailedLoad is notified before Glide applies its
                // own failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                imageView.setVisibility(View.VISIBLE);
                if (progressBar != null)
                    progressBar.setVisibility(View.GONE);
                if (listener != null) {
                    // The listener receives the Bitmap from the drawable that was loaded, cast to
                    // BitmapDrawable.
                    listener.transfer(((BitmapDrawable) drawable).getBitmap());
                }
                return false;
            }
        }).into(imageView);
    }

    public static Bitmap load(String imgUrl, int size, Context context){
        try {
            // Requests a size×size bitmap and blocks the calling thread on get() until Glide
            // finishes or fails.
            return GlideApp.with(context).asBitmap().load(imgUrl).submit(size, size).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Reached after either exception is printed, so callers must handle null.
        return null;
    }
}
