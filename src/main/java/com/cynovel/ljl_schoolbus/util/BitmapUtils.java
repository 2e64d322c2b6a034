/*
 * Loads images into ImageViews without an image library. The three-argument displayImageFromUrl
 * sets the placeholder, tags the view with the URL, then downloads and decodes on a new thread.
 * The bitmap is posted back through a main-looper Handler only if the tag still matches. The other
 * overloads route to it, one with no placeholder and one ignoring the Context. readBitMap decodes
 * a drawable resource on the caller's thread.
 */
package com.cynovel.ljl_schoolbus.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import cn.rallera.cplibrary.util.ObjectUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image helpers: displayImageFromUrl shows the placeholder, then the image at the URL once it is
 * downloaded (an empty URL keeps the placeholder); readBitMap decodes a drawable resource.
 */
public class BitmapUtils {

    /**
     * Bound to the main looper, so posted runnables touch the ImageView on the UI thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void displayImageFromUrl(Context context, String url, ImageView imageView, int placeholderRes) {
        displayImageFromUrl(url, imageView, placeholderRes);
    }

    public static void displayImageFromUrl(String url, ImageView imageView) {
        displayImageFromUrl(url, imageView, 0);
    }

    /**
     * The view's tag records the latest URL, so a slow download never replaces a newer image; 0
     * means no placeholder.
     */
    public static void displayImageFromUrl(final String url, final ImageView imageView, int placeholderRes) {
        if (placeholderRes != 0) {
            imageView.setImageResource(placeholderRes);
        }
        // Set even for an empty URL, so an older download still running for this view is discarded
        // when it finishes.
        imageView.setTag(url);
        if (ObjectUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        InputStream in = connection.getInputStream();
                        // decodeStream returns null for data it cannot decode, which leaves the
                        // placeholder in place.
                        bitmap = BitmapFactory.decodeStream(in);
                        in.close();
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                // A network error, an exception or an undecodable body leaves bitmap null, so
                // nothing is posted.
                if (result != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // For example, if the view was re-tagged for URL B while URL A
                            // downloaded, A's bitmap is dropped here.
                            if (url.equals(imageView.getTag())) {
                                imageView.setImageBitmap(result);
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns null when the resource cannot be decoded as a bitmap.
     */
    public static Bitmap readBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
