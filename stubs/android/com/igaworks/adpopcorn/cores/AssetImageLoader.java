// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.AssetImageLoader: sets
// an image bundled in the app's assets on a view (stretched to the view when fitXY). A missing asset
// leaves the view as it was.
package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.igaworks.adpopcorn.cores.common.AdLog;

import java.io.InputStream;

public class AssetImageLoader {

    public static void load(Context context, String assetName, ImageView imageView, boolean fitXY) {
        try {
            InputStream in = context.getAssets().open(assetName);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            if (fitXY) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            AdLog.writeLog(context, "AssetImageLoader", "no asset " + assetName, 3);
        }
    }
}
