/*
 * Magnifier overlay that shows a part of sourceBitmap around the centre of a touched marker view,
 * at the loupe's own size. showAt positions the loupe, records the centre and loads the marker
 * image. onDraw copies the surrounding crop, draws the marker where the centre falls inside that
 * crop, and overlays the zoom frame icon. hide makes it invisible and moves it fully off its own
 * bounds.
 */
package ly.apptnew.newphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ndroid.apps.photoeditor.facechanger.R;

import com.nineoldandroids.view.ViewHelper;

public class LoupeView extends FrameLayout {
    /**
     * Translation that showAt applies each time the loupe appears.
     */
    public int offsetX = 0;
    public int offsetY = 0;
    /**
     * Set from outside. onDraw draws nothing while it is null.
     */
    public Bitmap sourceBitmap;
    /**
     * Assigned only in showAt; the visible path of onDraw reads it.
     */
    private Point center;
    /**
     * Starts at 0, which is never a valid resource id, so the first showAt always decodes a
     * marker.
     */
    private int markerResId;
    private Bitmap markerBitmap;
    private Bitmap zoomIcon;

    public LoupeView(Context context) {
        super(context);
        init();
    }

    public LoupeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoupeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // FrameLayout skips onDraw by default, so this flag is needed for the crop and icons to be
        // painted.
        setWillNotDraw(false);
        this.zoomIcon = BitmapFactory.decodeResource(getResources(), R.drawable.btn_zoom);
    }

    public void hide() {
        setVisibility(View.INVISIBLE);
        // Shifting by the negative measured size puts the loupe completely outside its own area.
        // For example, a 200 px loupe moves to -200, -200.
        ViewHelper.setTranslationX(this, -getMeasuredWidth());
        ViewHelper.setTranslationY(this, -getMeasuredHeight());
    }

    public void attachTo(Bitmap exposed, ImageView imageView) {
        if (imageView != null) {
            imageView.post(new LoupeSnapshotTask(this, imageView));
        }
    }

    public void showAt(View view, int resId) {
        ViewHelper.setTranslationX(this, this.offsetX);
        ViewHelper.setTranslationY(this, this.offsetY);
        this.center = new Point();
        this.center.x = ((int) ViewHelper.getX(view)) + (view.getWidth() / 2);
        this.center.y = ((int) ViewHelper.getY(view)) + (view.getHeight() / 2);
        // Decodes only when the marker changes, recycling the previous bitmap so a single marker
        // bitmap is held at a time.
        if (this.markerResId != resId) {
            if (this.markerBitmap != null) {
                this.markerBitmap.recycle();
            }
            this.markerBitmap = BitmapFactory.decodeResource(getResources(), resId);
            this.markerResId = resId;
        }
        setVisibility(View.VISIBLE);
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // All three bitmaps are required. If any is missing, this method paints nothing, though
        // child views still draw.
        if (this.sourceBitmap != null && this.zoomIcon != null && this.markerBitmap != null) {
            int markerOffsetY = 0;
            Rect dstRect = new Rect(0, 0, super.getMeasuredWidth(), super.getMeasuredHeight());
            // When not visible, it clears to transparent instead of drawing the crop.
            if (super.getVisibility() != View.VISIBLE) {
                Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
                clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                clear.setColor(Color.TRANSPARENT);
                clear.setAntiAlias(true);
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                canvas.drawRect(dstRect, clear);
                return;
            }
            Rect srcRect = new Rect();
            // The crop uses the loupe's size, so it is shown at 1:1. Halving rounds down, so an
            // odd width such as 201 gives a 200 px crop that is stretched slightly.
            srcRect.left = this.center.x - (super.getMeasuredWidth() / 2);
            srcRect.right = this.center.x + (super.getMeasuredWidth() / 2);
            srcRect.top = this.center.y - (super.getMeasuredHeight() / 2);
            srcRect.bottom = this.center.y + (super.getMeasuredHeight() / 2);
            // Shift the source area back inside the bitmap; the marker moves by the same amount
            int markerOffsetX = srcRect.left;
            if (markerOffsetX < 0) {
                srcRect.left = 0;
                srcRect.right -= markerOffsetX;
            } else if (srcRect.right <= this.sourceBitmap.getWidth()) {
                markerOffsetX = 0;
            } else {
                markerOffsetX = srcRect.right - this.sourceBitmap.getWidth();
                srcRect.left -= markerOffsetX;
                srcRect.right -= markerOffsetX;
            }
            int top = srcRect.top;
            // Same clamping vertically. markerOffsetY stays 0 when the crop already fits.
            if (top < 0) {
                srcRect.top = 0;
                srcRect.bottom -= top;
                markerOffsetY = top;
            } else if (srcRect.bottom > this.sourceBitmap.getHeight()) {
                markerOffsetY = srcRect.bottom - this.sourceBitmap.getHeight();
                srcRect.top -= markerOffsetY;
                srcRect.bottom -= markerOffsetY;
            }
            canvas.drawBitmap(this.sourceBitmap, srcRect, dstRect, null);
            canvas.drawBitmap(this.markerBitmap, ((dstRect.width() - this.markerBitmap.getWidth()) / 2) + markerOffsetX, ((dstRect.height() - this.markerBitmap.getHeight()) / 2) + markerOffsetY, null);
            // A null source rect stretches the whole icon over the loupe, drawn last so it frames
            // the crop and marker.
            canvas.drawBitmap(this.zoomIcon, null, dstRect, null);
        }
    }
}
