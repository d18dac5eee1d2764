// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.ImageLoader: loads remote campaign
// images through Glide, either into a view or ahead of time into Glide's cache.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView, int width, int height, RequestListener<String, GlideDrawable> listener) {
        if (url == null || url.length() == 0) {
            return;
        }
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).override(width, height).listener(listener).into(imageView);
        } else {
            Glide.with(context).load(url).listener(listener).into(imageView);
        }
    }

    // 0 for width or height preloads at the image's own size.
    public static void load(Context context, String url, int width, int height) {
        if (url == null || url.length() == 0) {
            return;
        }
        if (width > 0 && height > 0) {
            Glide.with(context).load(url).preload(width, height);
        } else {
            Glide.with(context).load(url).preload();
        }
    }
}
