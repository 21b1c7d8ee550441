/*
 * Moves one marker so that its centre sits on a bitmap point scaled to screen size, by setting the
 * left and top margins in its FrameLayout parameters.
 */
package ly.apptnew;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

class ViewPlacementRunnable implements Runnable
{
    final EyesAndMouthView owner;
    final View view;
    final Point point;
    final Bitmap bitmap;

    ViewPlacementRunnable(EyesAndMouthView owner, View view, Bitmap bitmap, Point point)
    {
        this.owner = owner;
        this.view = view;
        this.bitmap = bitmap;
        this.point = point;
    }

    @Override
    public void run()
    {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.view.getLayoutParams();
        // NO_GRAVITY makes the margins count from the parent's top-left corner instead of from a
        // layout gravity.
        params.gravity = Gravity.NO_GRAVITY;

        // Maps bitmap pixels so the bitmap height becomes 0.275 of the display height. With a
        // display height of 1920 and a bitmap height of 960 the scale is 0.55, so point (200,240)
        // gives margins of 110 and 132 before centring.
        float scale = this.owner.getResources().getDisplayMetrics().heightPixels * 0.275F / this.bitmap.getHeight();
        params.leftMargin = (int)(point.x * scale);
        // Subtracting half the view's size centres it on the point; a 60-pixel view moves 30 left
        // and 30 up.
        params.leftMargin -= view.getWidth() / 2;
        params.topMargin = (int)(point.y * scale);
        params.topMargin -= view.getHeight() / 2;

        view.setLayoutParams(params);
    }
}
