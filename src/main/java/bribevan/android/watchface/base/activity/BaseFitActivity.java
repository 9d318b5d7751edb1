package bribevan.android.watchface.base.activity;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Adds snackbars shown in the screen's CoordinatorLayout, and helpers that fit the content to the
 * screen. The subclass hands its CoordinatorLayout over in setCoordinatorLayout.
 */
public abstract class BaseFitActivity extends BaseActivity {

    protected CoordinatorLayout mCoordinatorLayout;
    /**
     * The snackbar that stays until hideSnackBarDialog.
     */
    private Snackbar mSnackBarDialog;

    protected abstract void setCoordinatorLayout();

    /**
     * Shown for Snackbar.LENGTH_LONG, 2750 ms.
     */
    protected void showSnackBarMessage(String message) {
        if (mCoordinatorLayout != null) {
            Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_LONG).show();
        }
    }

    protected void showSnackBarError(String errorMessage, String buttonTitle, final Runnable errorRunnable) {
        if (mCoordinatorLayout != null) {
            Snackbar.make(mCoordinatorLayout, errorMessage, Snackbar.LENGTH_LONG).setAction(buttonTitle, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorRunnable.run();
                }
            }).show();
        }
    }

    protected void showSnackBarDialog(String message) {
        showSnackBarDialog(message, null, null);
    }

    /**
     * Stays until hideSnackBarDialog or until its button is pressed. Without a title there is no
     * button.
     */
    protected void showSnackBarDialog(String message, String buttonTitle, final Runnable runnable) {
        if (mCoordinatorLayout != null) {
            mSnackBarDialog = Snackbar.make(mCoordinatorLayout, message, Snackbar.LENGTH_INDEFINITE);
            if (buttonTitle != null && runnable != null) {
                mSnackBarDialog.setAction(buttonTitle, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        runnable.run();
                    }
                });
            }
            mSnackBarDialog.show();
        }
    }

    protected void hideSnackBarDialog() {
        if (mSnackBarDialog != null) {
            mSnackBarDialog.dismiss();
            mSnackBarDialog = null;
        }
    }

    /**
     * Sets the view's bottom margin in dp, when its layout params have margins.
     */
    protected void setMarginBottom(int marginInDp, View view) {
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            params.bottomMargin = (int) convertDpToPixel(marginInDp);
            view.setLayoutParams(params);
        }
    }

    protected int getScreenHeightInDP() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return (int) (metrics.heightPixels / metrics.density);
    }
}
