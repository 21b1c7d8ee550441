package ly.apptnew.newphoto;

import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the original image only while the button is held.
 */
class ShowOnPressListener
    implements View.OnTouchListener
{

    final EditorFragment fragment;

    ShowOnPressListener(EditorFragment editorfragment)
    {
        fragment = editorfragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent)
    {
        // ACTION_DOWN (0) makes the image VISIBLE. ACTION_UP (1) or ACTION_CANCEL (3) sets it
        // GONE (8).
        if (motionevent.getAction() == 0)
        {
            fragment.originalImage.setVisibility(0);
        }
        if (motionevent.getAction() == 1 || motionevent.getAction() == 3)
        {
            fragment.originalImage.setVisibility(8);
        }
        // Consuming the event keeps the gesture coming here so the up event arrives.
        return true;
    }
}
