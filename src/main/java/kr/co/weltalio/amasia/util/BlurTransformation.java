package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A Glide transformation that blurs images with the platform's blur intrinsic at radius 25, the
 * largest that intrinsic accepts. One RenderScript context is created per instance and reused
 * across transform calls. getId returns a fixed key, so Glide caches the output of every instance
 * under the same id.
 */
public class BlurTransformation extends BitmapTransformation {
    private float radius = 25;
    private RenderScript renderScript;

    public BlurTransformation(Context context) {
        super(context);
        renderScript = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Below API 17 the input is returned unblurred.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return toTransform;
        // The copy yields a mutable ARGB_8888 bitmap that matches the U8_4 element, and
        // toTransform is left untouched.
        Bitmap output = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Allocation in = Allocation.createFromBitmap(renderScript, output, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        // The output allocation has the input's type and size. The blur reads in, writes out, and
        // the result is then copied back into output.
        Allocation out = Allocation.createTyped(renderScript, in.getType());

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        script.setInput(in);
        script.setRadius(radius);
        script.forEach(out);

        out.copyTo(output);
        // Frees the native allocations and the script after each call.
        in.destroy();
        out.destroy();
        script.destroy();
        return output;
    }

    @Override
    public String getId() {
        return "blur";
    }
}
