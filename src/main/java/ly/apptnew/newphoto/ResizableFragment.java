/*
 * Base fragment that sizes a view from the screen. It takes the display size, subtracts 230 dp and
 * the status bar from the height, and makes the view square whenever that height is at least the
 * screen width.
 */
package ly.apptnew.newphoto;

import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ResizableFragment extends Fragment {
    public void resizeView(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // Converted to pixels for the current density. At density 3 this is 690 px.
        float dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 230.0f, getResources().getDisplayMetrics());
        int height;
        int width;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            Point point = new Point();
            defaultDisplay.getSize(point);
            height = (int) (point.y - dpHeight - getStatusBarHeight());
            width = point.x;
        } else {
            height = (int) (defaultDisplay.getHeight() - dpHeight - getStatusBarHeight());
            width = defaultDisplay.getWidth();
        }
        // For example, on a 1080x2340 portrait screen at density 3 with a 72 px status bar, height
        // is 2340-690-72=1578. That is at least 1080, so the view becomes 1578x1578, wider than
        // the screen. In landscape (2340x1080) the height is 318 and the width stays 2340.
        if (height >= width) {
            width = height;
        }
        defaultDisplay.getHeight();
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
    }

    public int getStatusBarHeight() {
        // getIdentifier returns 0 when the platform has no such dimension, so the result falls
        // back to 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
