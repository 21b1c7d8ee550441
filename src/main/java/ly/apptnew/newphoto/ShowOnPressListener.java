/*
 * Press-and-hold comparison: while a finger is on the original button the unedited photo in
 * originalImage is shown, and it hides again on release or cancel.
 */
package ly.apptnew.newphoto;

import android.view.MotionEvent;
import android.view.View;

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
        if (motionevent.getAction() == MotionEvent.ACTION_DOWN)
        {
            fragment.originalImage.setVisibility(View.VISIBLE);
        }
        if (motionevent.getAction() == MotionEvent.ACTION_UP || motionevent.getAction() == MotionEvent.ACTION_CANCEL)
        {
            fragment.originalImage.setVisibility(View.GONE);
        }
        // Returning true consumes ACTION_DOWN, so the view keeps receiving the gesture through
        // ACTION_UP or ACTION_CANCEL.
        return true;
    }
}
