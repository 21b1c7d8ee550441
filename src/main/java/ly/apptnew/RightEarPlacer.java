/*
 * Runs on the UI thread after applyBitmap posts it, and places the right ear marker 10 bitmap
 * pixels below its detected point.
 */
package ly.apptnew;

import android.graphics.Bitmap;
import android.graphics.Point;

class RightEarPlacer implements Runnable
{
    final EyesAndMouthView owner;
    final Bitmap bitmap;

    RightEarPlacer(EyesAndMouthView owner, Bitmap bitmap)
    {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public void run()
    {
    	// Shifts the shared landmark point itself, so landmarks keeps the new y and each run adds
    	// another 10.
    	final Point rightEarPoint = owner.landmarks.rightEarPoint;
    	rightEarPoint.y += 10;
        owner.postPlacement(owner.earRightView, rightEarPoint, this.bitmap);
    }
}
