package bribevan.android.watchface.shared.model;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A shortcut the watch face can launch: the tap action sent to the watch and the name of the
 * drawable that shows it.
 */
public class LauncherItem {

    private final String mTapAction;
    private final String mIconName;

    public LauncherItem(String tapAction, String iconName) {
        mTapAction = tapAction;
        mIconName = iconName;
    }

    public String getTapAction() {
        return mTapAction;
    }

    /**
     * The drawable named by the icon name, as a square bitmap of sizePx, desaturated when
     * grayscale is true. Null when the app has no drawable of that name.
     */
    public Bitmap getBitmap(float sizePx, boolean grayscale, Context context) {
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(mIconName, "drawable", context.getPackageName());
        if (resId == 0) {
            return null;
        }
        int size = Math.max(1, Math.round(sizePx));
        Bitmap bitmap;
        Bitmap decoded = BitmapFactory.decodeResource(resources, resId);
        if (decoded != null) {
            bitmap = Bitmap.createScaledBitmap(decoded, size, size, true);
        } else {
            Drawable drawable = ContextCompat.getDrawable(context, resId);
            if (drawable == null) {
                return null;
            }
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, size, size);
            drawable.draw(canvas);
        }
        return grayscale ? toGrayscale(bitmap) : bitmap;
    }

    private static Bitmap toGrayscale(Bitmap source) {
        Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0f);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(gray).drawBitmap(source, 0, 0, paint);
        return gray;
    }
}
