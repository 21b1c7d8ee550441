/*
 * Shows a photo in a frame with draggable markers for the eyes, mouth and optional ears, places
 * those markers from a detected face, and reports their positions back as points. applyBitmap
 * shows the bitmap, runs the nested FaceLandmarkDetector, and posts a ViewPlacementRunnable for
 * each marker. When ears are on, LeftEarPlacer and RightEarPlacer add a second, lowered ear
 * placement. Touches go through a ViewDragHelper driven by EyesDragCallback, which reads the
 * public view fields directly. onFinishInflate must run before applyBitmap or setEarsEnabled,
 * because it fills the child fields.
 */
package ly.apptnew;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.media.FaceDetector;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.MotionEventCompat;
import androidx.customview.widget.ViewDragHelper;

import com.ndroid.apps.photoeditor.facechanger.R;
import com.nineoldandroids.view.ViewHelper;

import ly.apptnew.effect.FacePoints;
import ly.apptnew.newphoto.LoupeView;

public class EyesAndMouthView extends FrameLayout
{
    public ImageView earLeftView;
    public ImageView earRightView;
    /**
     * Replaced on each detecting applyBitmap call, and set to null when no face is found; the ear
     * placers read it when they run.
     */
    public FacePoints landmarks;
    public LoupeView loupeView;
    public ImageView mouthView;
    private ViewDragHelper.Callback dragCallback;
    private ViewDragHelper dragHelper;
    /**
     * Starts false and changes only through setEarsEnabled, which also sets the ear views'
     * visibility; it gates the ear getters and the extra ear placement.
     */
    private boolean earsEnabled;
    public ImageView eyeLeftView;
    public ImageView eyeRightView;
    private ImageView previewImage;

    public EyesAndMouthView(Context context)
    {
        super(context);
        this.earsEnabled = false;
        this.dragCallback = new EyesDragCallback(this);
        // Skipped in the layout editor, where dragHelper stays null.
        if (isInEditMode())
            return;
        this.initDragHelper();
    }

    public EyesAndMouthView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.earsEnabled = false;
        this.dragCallback = new EyesDragCallback(this);
        if (isInEditMode())
            return;
        this.initDragHelper();
    }

    public EyesAndMouthView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.earsEnabled = false;
        this.dragCallback = new EyesDragCallback(this);
        if (isInEditMode())
            return;
        this.initDragHelper();
    }

    /**
     * Returns the middle of the view in parent coordinates; ViewHelper.getX/getY include any
     * translation, and the halving uses integer division, so a 61-pixel width adds 30.
     */
    private Point getCenterPoint(View view)
    {
        if (view == null)
            return null;

        Point result = new Point();
        result.x = (int)(ViewHelper.getX(view) + view.getWidth() / 2);
        result.y = (int)(ViewHelper.getY(view) + view.getHeight() / 2);
        return result;
    }

    /**
     * Returns a point on the view's vertical middle at one inner edge: x plus left padding when
     * left is true, otherwise x plus width minus right padding. Callers pass false for the left
     * ear and true for the right, which gives the edge nearer the eyes, since dragging keeps each
     * ear outside its eye.
     */
    private Point getEdgePoint(View targetView, boolean left)
    {
        if (targetView == null)
            return null;

        Point result = new Point();
        result.x = (int)ViewHelper.getX(targetView);

        if (left)
        {
            result.x += targetView.getPaddingLeft();
        }
        else
        {
            result.x += targetView.getWidth() - targetView.getPaddingRight();
        }

        result.y = (int)(ViewHelper.getY(targetView) + targetView.getHeight() / 2);
        return result;
    }

    private void initDragHelper()
    {
        // A sensitivity of 1.0 keeps ViewDragHelper's normal touch slop.
        this.dragHelper = ViewDragHelper.create(this, 1.0F, this.dragCallback);
    }

    public void postPlacement(View view, Point point, Bitmap bitmap)
    {
        // Posting runs the move later on the UI thread, where ViewPlacementRunnable reads the
        // view's width and height at that time to centre it.
        view.post(new ViewPlacementRunnable(this, view, bitmap, point));
    }

    public boolean applyBitmap(Bitmap bitmap)
    {
        return applyBitmap(bitmap, true);
    }
 
    public boolean applyBitmap(Bitmap bitmap, boolean detectLandmarks)
    {
        this.previewImage.setImageBitmap(bitmap);
        // The preview and loupe are updated before detection, so they change even when false is
        // returned.
        this.loupeView.attachTo(bitmap, this.previewImage);
 
        // With detection off nothing is placed and the result is false, the same as when no face
        // is found.
        if (detectLandmarks)
        {
            this.landmarks = FaceLandmarkDetector.detectLandmarks(bitmap);

            if (this.landmarks == null)
                return false;

            postPlacement(this.eyeLeftView, this.landmarks.leftEyePoint, bitmap);
            postPlacement(this.eyeRightView, this.landmarks.rightEyePoint, bitmap);
            postPlacement(this.mouthView, this.landmarks.mouthPoint, bitmap);
            postPlacement(this.earLeftView, this.landmarks.leftEarPoint, bitmap);
            postPlacement(this.earRightView, this.landmarks.rightEarPoint, bitmap);

            // These are posted after the plain ear placements, so they run later and leave the
            // ears 10 bitmap pixels lower.
            if (this.earsEnabled)
            {
                this.earLeftView.post(new LeftEarPlacer(this, bitmap));
                this.earRightView.post(new RightEarPlacer(this, bitmap));
            }

            return true;
        }

        return false;
    }

    public Point getLeftEarPoint()
    {
        // Null while ears are off, so callers must handle a missing ear point.
        if (this.earsEnabled)
            return getEdgePoint(this.earLeftView, false);
        
        return null;
    }

    public Point getLeftEyePoint()
    {
        return getCenterPoint(this.eyeLeftView);
    }

    public Point getMouthPoint()
    {
        return getCenterPoint(this.mouthView);
    }

    public Point getRightEarPoint()
    {
        if (this.earsEnabled)
            return getEdgePoint(this.earRightView, true);
        
        return null;
    }

    public Point getRightEyePoint()
    {
        return getCenterPoint(this.eyeRightView);
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        this.previewImage = findViewById(R.id.preview_image);
        this.eyeLeftView = findViewById(R.id.eye_left);
        this.earLeftView = findViewById(R.id.ear_left);
        this.eyeRightView = findViewById(R.id.eye_right);
        this.earRightView = findViewById(R.id.ear_right);
        this.mouthView = findViewById(R.id.mouth);
        this.loupeView = findViewById(R.id.loupe_view);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Up and cancel end any drag and let the event pass on to the children; for every other
        // action the drag helper decides whether to take over.
        final int action = MotionEventCompat.getActionMasked(event);

        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP)
        {
            this.dragHelper.cancel();
            return false;
        }
        else
        {
            return this.dragHelper.shouldInterceptTouchEvent(event);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Always returning true keeps the rest of the gesture coming to this view after the down,
        // which the drag helper needs in order to follow moves.
        this.dragHelper.processTouchEvent(event);
        return true;
    }

    public void setEarsEnabled(boolean enabled)
    {
        // Calls with the current value do nothing; otherwise both ear views are shown, or removed
        // from layout with GONE.
        if (enabled == earsEnabled)
            return;
        
        this.earsEnabled = enabled;
        this.earLeftView.setVisibility(enabled ? View.VISIBLE : View.GONE);
        this.earRightView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }
    
    private static class FaceLandmarkDetector
    {
        /**
         * With eye midpoint (200,150) and eye distance 80: mouthPoint (200,240), leftEyePoint
         * (160,150), rightEyePoint (240,150), leftEarPoint (107,150), rightEarPoint (293,150).
         */
        public static FacePoints detectLandmarks(Bitmap bitmap)
        {
            final FaceDetector.Face face = findFace(bitmap);

            if (face == null)
                return null;

            PointF eyesPoint = new PointF();

            face.getMidPoint(eyesPoint);

            final Point mouthPoint = new Point((int)eyesPoint.x, (int)(eyesPoint.y + face.eyesDistance() * 1.125F));
            final Point leftEyePoint = new Point((int)(eyesPoint.x - face.eyesDistance() / 2.0F), (int)eyesPoint.y);
            final Point rightEyePoint = new Point((int)(eyesPoint.x + face.eyesDistance() / 2.0F), (int)eyesPoint.y);
            // Each ear sits two thirds of the eye distance outside its eye, truncated to int, on
            // the eye line; the right ear also takes leftEyePoint.y, which equals rightEyePoint.y
            // here.
            final Point leftEarPoint = new Point(leftEyePoint.x - (int)(face.eyesDistance() / 1.5), leftEyePoint.y);
            final Point rightEarPoint = new Point(rightEyePoint.x + (int)(face.eyesDistance() / 1.5), leftEyePoint.y);

            return new FacePoints(leftEyePoint, leftEarPoint, rightEyePoint, rightEarPoint, mouthPoint);
        }

        private static FaceDetector.Face findFace(Bitmap bitmap)
        {
            if (bitmap == null)
                return null;

            // Only one face is requested, so that face is the only one used.
            final int maxFaces = 1;

            FaceDetector.Face[] faceArray = new FaceDetector.Face[maxFaces];

            // findFaces fills the array; a slot with no face stays null, so faceArray[0] is null
            // when no face is found and detectLandmarks then returns null.
            new FaceDetector(bitmap.getWidth(), bitmap.getHeight(), maxFaces).findFaces(bitmap, faceArray);

            if (faceArray.length < 0) {
                return null;
            }

            return faceArray[0];
        }
    }
}
