/*
 * Defines how EyesAndMouthView's markers may be dragged: which children can be grabbed, how far
 * each may move relative to the others, and what happens during and after a move. Grabbing
 * enlarges a marker and releasing shrinks it back. Each move shows the loupe with a matching icon,
 * and moving an eye re-tilts the mouth to follow the eye line. It reads the owner's public view
 * fields directly, so onFinishInflate must have filled them before any drag.
 */
package ly.apptnew;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.ndroid.apps.photoeditor.facechanger.R;
import com.nineoldandroids.view.ViewHelper;

class EyesDragCallback extends ViewDragHelper.Callback
{
    final EyesAndMouthView owner;

    EyesDragCallback(EyesAndMouthView owner)
    {
        super();
        this.owner = owner;
    }

    /**
     * Adds the delta on both axes; capture adds 0.275 and release subtracts it, so a marker at
     * scale 1.0 grows to 1.275 and returns to 1.0.
     */
    private void changeScale(View target, float delta)
    {
        ViewHelper.setScaleX(target, ViewHelper.getScaleX(target) + delta);
        ViewHelper.setScaleY(target, ViewHelper.getScaleY(target) + delta);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int left, int dx)
    {
        // The rightmost left position that keeps the child inside the owner; with an owner width
        // of 720 and a child width of 80 it is 640.
        final int width = this.owner.getWidth() - child.getWidth();
        float minLeft = 0;
        float maxRight = 0;

        switch (child.getId())
        {
            // The eyes may not cross: the right eye stays at or right of the left eye's x, and the
            // left eye stays at or left of the right eye's x; each ear stays on the outer side of
            // its eye.
            case R.id.eye_right:
                minLeft = ViewHelper.getX(this.owner.eyeLeftView);
                maxRight = width;
                break;

            case R.id.eye_left:
                minLeft = this.owner.getPaddingLeft();
                maxRight = ViewHelper.getX(this.owner.eyeRightView);
                break;

            case R.id.ear_right:
                minLeft = ViewHelper.getX(this.owner.eyeRightView);
                maxRight = width;
                break;

            case R.id.ear_left:
                minLeft = this.owner.getPaddingLeft();
                maxRight = ViewHelper.getX(this.owner.eyeLeftView);
                break;

            default:
                // Other draggable children, that is the mouth, may move out past the edges by
                // their own padding on each side.
                minLeft = this.owner.getPaddingLeft() - child.getPaddingLeft();
                maxRight = width + child.getPaddingRight();
                break;
        }

        // Clamps to [minLeft, maxRight], and the upper bound wins if the two cross. For example,
        // the right eye dragged to 700 becomes 640, and dragged to 100 with the left eye at 200 it
        // becomes 200.
        return (int)Math.min(Math.max(left, minLeft), maxRight);
    }

    @Override
    public int clampViewPositionVertical(View child, int top, int dy)
    {
        // The lowest top that keeps the child inside the owner while letting its bottom padding
        // hang below the edge.
        final int height = this.owner.getHeight() - child.getHeight() + child.getPaddingBottom();
        float minTop = 0, maxBottom = 0;

        switch (child.getId())
        {
            case R.id.eye_left:
            case R.id.eye_right:
            case R.id.ear_left:
            case R.id.ear_right:
                // Eyes and ears stay above the mouth's top y; the mouth stays below whichever eye
                // is lower.
                minTop = this.owner.getPaddingTop() - child.getPaddingTop();
                maxBottom = ViewHelper.getY(this.owner.mouthView);
                break;

            case R.id.mouth:
                final View lowerEye = (ViewHelper.getY(this.owner.eyeLeftView) > ViewHelper.getY(this.owner.eyeRightView)) ? this.owner.eyeLeftView : this.owner.eyeRightView;
                minTop = ViewHelper.getY(lowerEye);
                maxBottom = height;
                break;

            default:
                minTop = this.owner.getPaddingTop() - child.getPaddingTop();
                maxBottom = this.owner.getHeight() - child.getPaddingBottom();
                break;
        }

        return (int)Math.min(Math.max(top, minTop), maxBottom);
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId)
    {
        super.onViewCaptured(capturedChild, activePointerId);
        changeScale(capturedChild, 0.275F);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy)
    {
        super.onViewPositionChanged(changedView, left, top, dx, dy);

        switch (changedView.getId())
        {
            case R.id.eye_left:
            case R.id.eye_right:
                // The eye-line slope, y difference over x difference, is passed to Math.toDegrees
                // and clamped to [-90, 90]. With the left eye at (100,210) and the right eye at
                // (300,200) the slope is -0.05, so the mouth turns -2.86 degrees; equal x values
                // give an infinite slope, which the clamp turns into ±90.
                final float angle = (float)Math.toDegrees((ViewHelper.getY(this.owner.eyeLeftView) - ViewHelper.getY(this.owner.eyeRightView)) / (ViewHelper.getX(this.owner.eyeLeftView) - ViewHelper.getX(this.owner.eyeRightView)));
                ViewHelper.setRotation(this.owner.mouthView, angle <= -90.0F ? -90.0F : (angle >= 90.0F ? 90.0F : angle));
                break;
        }
        switch (changedView.getId())
        {
            case R.id.ear_left:
                this.owner.loupeView.showAt(changedView, R.drawable.ic_left_ear);
                break;

            case R.id.ear_right:
                this.owner.loupeView.showAt(changedView, R.drawable.ic_right_ear);
                break;

            case R.id.eye_left: // fall through
            case R.id.eye_right:
                this.owner.loupeView.showAt(changedView, R.drawable.ic_eye_reticule);
                break;

            case R.id.mouth:
                this.owner.loupeView.showAt(changedView, R.drawable.ic_mouth_reticule);
                break;
        }

        this.owner.invalidate();
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel)
    {
        super.onViewReleased(releasedChild, xvel, yvel);
        changeScale(releasedChild, -0.275F);
        // Release undoes the capture scale and hides the loupe that the moves showed.
        this.owner.loupeView.hide();
    }

    @Override
    public boolean tryCaptureView(View child, int pointerId)
    {
        // Only the five face markers can be grabbed; the preview image and the loupe never can.
        switch (child.getId())
        {
            case R.id.ear_left:
            case R.id.ear_right:
            case R.id.eye_left:
            case R.id.eye_right:
            case R.id.mouth:
                return true;

            default:
                return false;
        }
    }
}
