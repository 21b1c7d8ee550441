/*
 * Holds five face landmarks (left and right eye, left and right ear, mouth), scales them in place
 * between image sizes, and writes them as ten ints through Externalizable. The constructor keeps
 * the given Point references, so scale also moves the caller's points. readExternal and
 * writeExternal must agree on order: leftEye, leftEar, rightEye, rightEar, mouth, each with x
 * before y.
 */
package ly.apptnew.effect;

import android.graphics.Point;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class FacePoints implements Externalizable
{
	public transient Point leftEyePoint;
	public transient Point leftEarPoint;
	public transient Point rightEyePoint;
	public transient Point rightEarPoint;
	public transient Point mouthPoint;
	
	/**
	 * Used by Externalizable reading, which then fills the points in readExternal.
	 */
	public FacePoints()
	{
	}

	public FacePoints(final Point leftEyePoint, final Point leftEarPoint, final Point rightEyePoint, final Point rightEarPoint, final Point mouthPoint)
	{
		this.leftEyePoint  = leftEyePoint;
		this.leftEarPoint  = leftEarPoint;
		this.rightEyePoint = rightEyePoint;
		this.rightEarPoint = rightEarPoint;
		this.mouthPoint    = mouthPoint;
	}
	
	/**
	 * Multiplying first keeps precision: x = 300 scaled from 1024 to 512 gives 150. fromSize must be
	 * nonzero.
	 */
	private void scalePoint(final Point p, final int fromSize, final int toSize)
	{
		p.x = p.x * toSize / fromSize;
		p.y = p.y * toSize / fromSize;
	}
	
	/**
	 * Eyes and mouth move only when all three are set, and ears only when both are set; a group
	 * with a missing point stays unscaled.
	 */
	public void scale(final int fromSize, final int toSize)
	{
		if (leftEyePoint  != null &&
			rightEyePoint != null &&
			mouthPoint    != null) {
			scalePoint(leftEyePoint,  fromSize, toSize);
			scalePoint(rightEyePoint, fromSize, toSize);
			scalePoint(mouthPoint,    fromSize, toSize);
		}
		if (leftEarPoint  != null &&
			rightEarPoint != null) {
			scalePoint(leftEarPoint,  fromSize, toSize);
			scalePoint(rightEarPoint, fromSize, toSize);
		}
	}

	@Override
	public void readExternal(final ObjectInput in) throws IOException {
		// Java evaluates arguments left to right, so x is read before y.
		leftEyePoint  = new Point(in.readInt(), in.readInt());
		leftEarPoint  = new Point(in.readInt(), in.readInt());
		rightEyePoint = new Point(in.readInt(), in.readInt());
		rightEarPoint = new Point(in.readInt(), in.readInt());
		mouthPoint    = new Point(in.readInt(), in.readInt());
	}

	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Every point must be set here; a null one throws NullPointerException.
		out.writeInt(leftEyePoint.x);
		out.writeInt(leftEyePoint.y);
		out.writeInt(leftEarPoint.x);
		out.writeInt(leftEarPoint.y);
		out.writeInt(rightEyePoint.x);
		out.writeInt(rightEyePoint.y);
		out.writeInt(rightEarPoint.x);
		out.writeInt(rightEarPoint.y);
		out.writeInt(mouthPoint.x);
		out.writeInt(mouthPoint.y);
	}
}
