/*
 * Hosts an OpenGL ES 1 surface with a translucent pixel format and hands drawing and touch
 * handling to a BlazarModel through the nested FilterRenderer. initRenderer creates the renderer
 * and starts GL. onSizeChanged then feeds the view size into it, and each frame renders the model
 * at that size. Touches go straight to the model on the UI thread.
 */
package ly.apptnew;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ly.apptnew.blazar.BlazarModel;

public class GLView extends GLSurfaceView {
	private Context context = null;
	private FilterRenderer renderer = null;

	public GLView(Context context) {
		super(context);
		this.context = context;
		// GLSurfaceView needs the client version and surface format set before setRenderer, so
		// every constructor sets them.
		setEGLContextClientVersion(1);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}

	public GLView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;

		setEGLContextClientVersion(1);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}

	public GLView(Context context, boolean translucent, int depth, int otherHosts) {
		super(context);
		this.context = context;

		setEGLContextClientVersion(1);
		getHolder().setFormat(PixelFormat.TRANSLUCENT);
	}

	/**
	 * Must run before sizing or touch, which use renderer. A second call keeps the first model,
	 * and GLSurfaceView throws if setRenderer is called twice.
	 */
	public void initRenderer(BlazarModel model) {
		if (renderer == null) {
			renderer = new FilterRenderer(context, model);
		}

		setRenderer(renderer);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Skipped in the layout editor; everywhere else initRenderer must already have run, or
		// renderer is null here.
		if (!isInEditMode()) {
			renderer.setViewHeight(h);
			renderer.setViewWidth(w);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// View size is passed so the model can map touch coordinates.
		renderer.model.handleAction(context, event, getWidth(), getHeight());
		return true;
	}

	private static class FilterRenderer implements GLSurfaceView.Renderer {
		public BlazarModel model;
		private Context context;
		public int viewHeight;
		public int viewWidth;

		public FilterRenderer(Context context, BlazarModel model) {
			this.model = null;
			this.viewHeight = 0;
			this.viewWidth = 0;
			this.model = model;
			this.context = context;
		}

		public void setViewHeight(int height) {
			this.viewHeight = height;
		}

		public void setViewWidth(int width) {
			this.viewWidth = width;
		}

		/**
		 * Renders only when at least one stored dimension is positive, using the size from
		 * onSizeChanged; onSurfaceChanged below is left empty.
		 */
		public void onDrawFrame(GL10 gl) {
			if (this.viewWidth > 0 || this.viewHeight > 0) {
				this.model.render(this.context, gl, this.viewWidth, this.viewHeight);
			}
		}

		public void onSurfaceChanged(GL10 gl, int width, int height) {
		}

		public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		}
	}
}
