/*
 * Static bitmap helpers. decodeSampledUri turns a content Uri into a file path with getRealPath,
 * then decodeSampled reads only the image bounds, picks an integer sample size with
 * computeSampleSize, decodes, scales the result down to reqSize through computeScaledOptions and
 * rotates it by the EXIF angle. Failures along that path are printed and come back as null instead
 * of exceptions. The remaining helpers stand alone: fitting a bitmap into a box, dp-to-pixel
 * conversion, cropping transparent borders and tiling a drawable resource into a new bitmap.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapUtils {

    /**
     * Any exception from path lookup or decoding is caught here, so the declared IOException never
     * escapes and callers must check for null.
     */
    public static Bitmap decodeSampledUri(Uri uri, Context context, int reqSize)
            throws IOException {
        Bitmap bitmap = null;
        try {
            String path = getRealPath(uri, context);
            bitmap = decodeSampled(path, reqSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Every exception inside is caught and printed, so null means either an undecodable file or a
     * failure while scaling or rotating.
     */
    @SuppressLint("UseValueOf")
    public static Bitmap decodeSampled(String path, int reqSize) throws Exception {

        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass only fills outWidth and outHeight; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);

            // Calculate inSampleSize
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // Example: a 4000x3000 image with reqSize 1000 gives sample 4, so the decode is about
            // 1000x750.
            opts.inSampleSize = computeSampleSize(options.outWidth, options.outHeight,
                    reqSize);

            // Decode bitmap with inSampleSize set
            Bitmap srcBitmap = BitmapFactory.decodeFile(path, opts);

            // decodeFile gives null for a missing or unreadable file, and that null is passed on.
            if (srcBitmap == null) {
                return null;
            }

            Matrix matrix = new Matrix();

            // Sampling only gets near reqSize, so a side still above it is scaled down exactly;
            // 1000x750 with reqSize 800 becomes 800x600.
            if (srcBitmap.getWidth() > reqSize || srcBitmap.getHeight() > reqSize) {
                BitmapFactory.Options dstOpts = computeScaledOptions(
                        srcBitmap.getWidth(), srcBitmap.getHeight(), reqSize);
                // Both factors come from the rounded target sizes, so they can differ slightly
                // from one another.
                float scaleX = (float) dstOpts.outWidth / srcBitmap.getWidth();
                float scaleY = (float) dstOpts.outHeight / srcBitmap.getHeight();
                matrix.postScale(scaleX, scaleY);
            }

            // The rotation is posted after the scale, so it turns the already scaled image; only a
            // nonzero angle changes the matrix.
            if ((new Integer(Build.VERSION.SDK).intValue()) > 4) {
                int rotation = ExifUtils.getRotation(path);
                if (rotation != 0) {
                    matrix.postRotate(rotation);
                }
            }

            // The whole decoded bitmap is redrawn through the matrix with filtering on.
            return Bitmap.createBitmap(srcBitmap, 0, 0,
                    srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }



    /**
     * Options serves only as a carrier for outWidth and outHeight: the longer side becomes max,
     * the other keeps the aspect ratio and is rounded to nearest by the added 0.5f; a square uses
     * width.
     */
    private static BitmapFactory.Options computeScaledOptions(int width, int height,
                                                              int max) {
        BitmapFactory.Options opts = new BitmapFactory.Options();

        float scale;
        if (width > height) {
            scale = ((float) max) / width;
        } else if (height > width) {
            scale = ((float) max) / height;
        } else {
            scale = ((float) max) / width;
        }

        opts.outWidth = (int) (width * scale + 0.5f);
        opts.outHeight = (int) (height * scale + 0.5f);

        return opts;
    }

    /**
     * Returns the largest sample whose product with max does not exceed the longer side, but never
     * below 1: sides 4000 and 3000 with max 1000 stop at sample 5, giving 4; a longer side of 500
     * stops at sample 1, giving 0, so 1 is returned.
     */
    private static int computeSampleSize(int width, int height, int max) {

        int initialSize = Math.max(width, height);
        // stays at the loop's end value if no smaller sample size is found
        int roundedSize = Integer.MAX_VALUE;

        int sample = 1;
        for (sample = 1; sample < Integer.MAX_VALUE; sample++) {
            if (sample * max > initialSize) {
                roundedSize = sample - 1;
                break;
            }
        }

        if (roundedSize > 0) {
            return roundedSize;
        } else {
            return 1;
        }
    }

    /**
     * Tries three sources in order: the DATA column of the first query row, a copy in the cache
     * directory, and finally the Uri string itself.
     */
    public static String getRealPath(Uri contentUri, Context context) {
        try (Cursor c = context.getContentResolver().query(contentUri, null, null,
                null, null)) {
            // A null cursor returns the Uri's own path at once and skips the copy;
            // try-with-resources does not close a null resource.
            if (c == null) {
                return contentUri.getPath();
            }
            c.moveToFirst();
            // A missing DATA column gives index -1 and an empty cursor leaves no row, so getString
            // throws and control falls through to the copy.
            int index = c.getColumnIndex(MediaStore.Images.Media.DATA);
            return c.getString(index);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a file path the content is copied to a file in the cache, whose path is used.
        File copy = new File(context.getCacheDir(), "imported_image");
        // The cache file name is fixed, so each call overwrites the copy made by the previous one.
        try (InputStream in = context.getContentResolver().openInputStream(contentUri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            // Reading stops at end of stream, where read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return copy.getPath();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If even that fails the whole URI string is returned as a path.
        return contentUri.toString();
    }

    /**
     * Returns b scaled to fit inside reqW by reqH with its aspect ratio kept, enlarging bitmaps
     * that are smaller than the box.
     */
    public static Bitmap scaleToFit(Bitmap b, int reqW, int reqH){

        float wd = reqW;
        float he = reqH;
        float wr = b.getWidth();
        float hr = b.getHeight();

        Log.i("testings", wd + "  " + he + "  and  " + wr + "  " + hr);

        float rat1 = wr / hr;
        float rat2 = hr / wr;

        float ht;
        float wt;

        // Wider than the box: fit the width, falling back to the height if that overflows;
        // 2000x1000 into 1000x800 gives 1000x500.
        if (wr > wd) {
            ht = wd * rat2;
            Log.i("testings", "if (wd > wr) " + wd + "  " + ht);
            if (ht > he) {
                wt = he * rat1;
                ht = he;
                Log.i("testings", "  if (he > hr) " + wt + "  " + he);
            } else {
                Log.i("testings", " in else " + wd + "  " + ht);
                wt = wd;
            }
        } else {
            // Taller but not wider: fit the height, falling back to the width; 500x1000 into
            // 600x800 gives 400x800.
            if (hr > he) {
                wt = he * rat1;
                Log.i("testings", "  if (he > hr) " + wt + "  " + he);
                if (wt > wd) {
                    ht = wd * rat2;
                    wt = wd;
                } else {
                    Log.i("testings", " in else " + wt + "  " + he);
                    ht = he;
                }
            } else {
                // Already inside the box: 400x300 (ratio 1.33) into 1000x800 fills the width to
                // 1000x750, while 300x600 (rat2 2) fills the height to 400x800.
                if (rat1 > .75f) {
                    ht = wd * rat2;
                    wt = wd;
                    Log.i("testings", " if (rat1 > .75f) ");
                } else {
                    if (rat2 > 1.5f) {
                        wt = he * rat1;
                        ht = he;
                        Log.i("testings", " if (rat2 > 1.5f) ");
                    } else {
                        ht = wd * rat2;
                        wt = wd;
                        Log.i("testings", " in else ");
                    }
                }
                // These guesses by aspect can overrun a box of another shape: the overrun side is
                // then fitted to the box.
                if (ht > he) {
                    wt = he * rat1;
                    ht = he;
                } else if (wt > wd) {
                    ht = wd * rat2;
                    wt = wd;
                }
            }


        }
        // The casts truncate, so 333.9 becomes 333.
        int w = (int) wt;
        int h = (int) ht;
        Bitmap bitmap = null;
        // Only OutOfMemoryError is caught, and then null is returned; filter false scales without
        // bilinear filtering.
        try {
            bitmap = Bitmap.createScaledBitmap(b, w, h, false);
        } catch (OutOfMemoryError e) {
           e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * Uses the system density and truncates: 10 dp at density 2.625 gives 26 px.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Crops b to the smallest rectangle holding every pixel with nonzero alpha, reading each pixel
     * once; a fully transparent bitmap leaves mright at -1 and returns null.
     */
    public static Bitmap trimTransparent(Bitmap b) {

        int mleft = b.getWidth();
        int mtop = b.getHeight();
        int mright = -1;
        int mbottom = -1;

        for (int i = 0; i < b.getHeight(); i++) {
            for (int j = 0; j < b.getWidth(); j++) {
                int pixel = b.getPixel(j, i);
                // The shift is arithmetic and sign-extends, so the mask is needed to get alpha as
                // 0 to 255.
                pixel = (pixel >> 24) & 0xff;
                if (pixel > 0) {
                    if (j < mleft)
                        mleft = j;
                    if (j > mright)
                        mright = j;
                    if (i < mtop)
                        mtop = i;
                    if (i > mbottom)
                        mbottom = i;
                }
            }
        }

        // Example: opaque pixels from (10,20) to (29,49) give a 20x30 crop starting at (10,20).
        if (mright < mleft || mbottom < mtop)
            return null;
        else
            return Bitmap.createBitmap(b, mleft, mtop, mright - mleft + 1, mbottom - mtop + 1);
    }

    /**
     * The repeating shader tiles the pattern from the origin in both directions across the whole
     * width by height ARGB_8888 bitmap.
     */
    public static Bitmap createTiledBitmap(Context context, int drawableResId, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        Bitmap pattern = BitmapFactory.decodeResource(context.getResources(), drawableResId, new BitmapFactory.Options());
        paint.setShader(new BitmapShader(pattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap patternBmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(patternBmp);
        canvas.drawRect(rect, paint);
        return patternBmp;
    }
}
