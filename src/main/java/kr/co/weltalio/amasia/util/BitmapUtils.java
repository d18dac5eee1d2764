/*
 * Loads, reorients, downsizes and saves bitmaps. correctImageOrientation chains the other methods:
 * it reads a file's EXIF orientation, decodes the file, and undoes the rotation or flip with
 * applyExifOrientation. It then caps the longer side with scaleToMaxDimension and writes a JPEG
 * into the cache directory under the input's file name, returning that path. Read and write errors
 * are printed or swallowed rather than thrown.
 */
package kr.co.weltalio.amasia.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

  public static Bitmap loadAssetBitmap(final Context context,
      final String file) {
    final AssetManager assets = context.getAssets();
    Bitmap bitmap = null;
    // Try-with-resources closes the stream. The result is null when the asset cannot be opened or
    // decoded.
    try (InputStream in = assets.open(file)) {
      bitmap = BitmapFactory.decodeStream(in);
    } catch (final IOException e) {
    }
    return bitmap;
  }

  public static Bitmap scaleToMaxDimension(Bitmap src) {
    int maxResolution = 1080;
    float sourceWidth = src.getWidth();
    float sourceHeight = src.getHeight();
    float maxDimension = sourceWidth > sourceHeight ? sourceWidth : sourceHeight;

    // An image whose longer side is under 1080 comes back as the same object. A side of exactly
    // 1080 goes through scaling with a factor of 1.
    if (maxDimension < maxResolution) {
      return src;
    }

    // The longer side becomes exactly maxResolution, the other keeps the aspect ratio
    float scaleFactor;
    int width;
    int height;
    // For example, 4000x3000 gives a factor of 0.27 and a 1080x810 result, while 3000x4000 gives
    // 810x1080. The int cast truncates the shorter side.
    if (maxDimension == sourceWidth) {
      scaleFactor = (maxResolution / sourceWidth);
      width = maxResolution;
      height = (int) (sourceHeight * scaleFactor);
    } else {
      scaleFactor = (maxResolution / sourceHeight);
      width = (int) (sourceWidth * scaleFactor);
      height = maxResolution;
    }

    return Bitmap.createScaledBitmap(src, width, height, true);
  }

  /**
   * Builds the matrix that brings each EXIF orientation upright. Normal and unknown values return
   * src itself. On success src is recycled, so callers must not draw the input afterwards. On
   * out-of-memory the method returns null and leaves src intact.
   */
  public static Bitmap applyExifOrientation(Bitmap src, int exifOrientation) {
    final Matrix matrix;
    switch (exifOrientation) {
      case ExifInterface.ORIENTATION_NORMAL:
        return src;
      case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
        matrix = new Matrix();
        matrix.setScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_ROTATE_180:
        matrix = new Matrix();
        matrix.setRotate(180);
        break;
      case ExifInterface.ORIENTATION_FLIP_VERTICAL:
        matrix = new Matrix();
        // Rotating by 180 and then mirroring horizontally amounts to a vertical flip.
        matrix.setRotate(180);
        matrix.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_TRANSPOSE:
        matrix = new Matrix();
        // A 90-degree rotation followed by a horizontal mirror gives the transpose.
        matrix.setRotate(90);
        matrix.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_ROTATE_90:
        matrix = new Matrix();
        matrix.setRotate(90);
        break;
      case ExifInterface.ORIENTATION_TRANSVERSE:
        matrix = new Matrix();
        matrix.setRotate(-90);
        matrix.postScale(-1, 1);
        break;
      case ExifInterface.ORIENTATION_ROTATE_270:
        matrix = new Matrix();
        matrix.setRotate(-90);
        break;
      default:
        return src;
    }

    try {
      // Passing true enables bilinear filtering, which smooths the transformed pixels.
      Bitmap bmRotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
          src.getHeight(), matrix, true);
      src.recycle();
      return bmRotated;
    } catch (OutOfMemoryError e) {
      e.printStackTrace();
      return null;
    }
  }

  public static String saveBitmapToCache(Context context, Bitmap bitmap,
      String fileName) {
    // Files go to the app cache directory. An existing file with the same name is overwritten,
    // because FileOutputStream truncates it.
    String path = context.getCacheDir().getPath() + "/";
    File fileCacheItem = new File(path);
    if (!fileCacheItem.exists()) {
      fileCacheItem.mkdirs();
    }
    fileCacheItem = new File(path + fileName);

    {
      FileOutputStream out = null;

      try {
        fileCacheItem.createNewFile();
        out = new FileOutputStream(fileCacheItem);

        // Output is always JPEG at quality 80, whatever extension fileName has. The method returns
        // the same path even when writing failed.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
      } catch (Exception e) {
        e.printStackTrace();
      }
      finally {
        try {
          if (out != null) {
            out.close();
          }
        } catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    }

    return path + fileName;
  }

  public static String correctImageOrientation(Context context, String inputFilePath) {
    File inputFile = new File(inputFilePath);

    ExifInterface exif = null;

    try {
      exif = new ExifInterface(inputFilePath);
    } catch (IOException e) {
      e.printStackTrace();
    }

    // A missing tag or unreadable EXIF data yields 0, which falls into the default branch and
    // leaves the image unrotated.
    int orientation = exif != null ? exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0) : 0;

    BitmapFactory.Options options = new BitmapFactory.Options();
    // Decodes at the stored pixel size, without density scaling.
    options.inScaled = false;

    Bitmap original = BitmapFactory.decodeFile(inputFilePath, options);

    Bitmap rotated = BitmapUtils.applyExifOrientation(original, orientation);
    // A null here means applyExifOrientation ran out of memory, so the unrotated image is used
    // instead.
    if (rotated == null) {
      rotated = original;
    }
    Bitmap scaled = scaleToMaxDimension(rotated);
    String resultPath = BitmapUtils.saveBitmapToCache(context, scaled, inputFile.getName());

    original.recycle();
    rotated.recycle();
    scaled.recycle();

    return resultPath;
  }
}
