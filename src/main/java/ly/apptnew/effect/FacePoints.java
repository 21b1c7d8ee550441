package ly.apptnew.effect;

import android.graphics.Point;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * All five points are transient; only writeExternal and readExternal carry them, as ten ints in
 * one fixed order.
 */
public class FacePoints implements Externalizable
{
	public transient Point centerPoint;
	public transient Point offsetPoint;
	public transient Point leftPoint;
	public transient Point rightPoint;
	public transient Point bottomPoint;
	
	/**
	 * Used by Externalizable reading, which then fills the points in readExternal.
	 */
	public FacePoints()
	{
	}

	public FacePoints(final Point c, final Point of, final Point l, final Point r, final Point b)
	{
		centerPoint = c;
		offsetPoint = of;
		leftPoint   = l;
		rightPoint  = r;
		bottomPoint = b;
	}
	
	/**
	 * Multiplying first keeps precision: x = 300 scaled from 1024 to 512 gives 150. o must be
	 * nonzero.
	 */
	private void scalePoint(final Point p, final int o, final int n)
	{
		final int y = p.y;
		p.x = p.x * n / o;
		p.y = y   * n / o;
	}
	
	public void scale(final int o, final int n)
	{
		// Each group is scaled only when all its points are set.
		if (centerPoint != null &&
			leftPoint   != null &&
			bottomPoint != null) {
			scalePoint(centerPoint, o, n);
			scalePoint(leftPoint,   o, n);
			scalePoint(bottomPoint, o, n);
		}
		if (offsetPoint != null &&
			rightPoint  != null) {
			scalePoint(offsetPoint, o, n);
			scalePoint(rightPoint,  o, n);
		}
	}

	@Override
	public void readExternal(final ObjectInput in) throws IOException {
		centerPoint = new Point(in.readInt(), in.readInt());
		offsetPoint = new Point(in.readInt(), in.readInt());
		leftPoint   = new Point(in.readInt(), in.readInt());
		rightPoint  = new Point(in.readInt(), in.readInt());
		bottomPoint = new Point(in.readInt(), in.readInt());
	}

	@Override
	public void writeExternal(final ObjectOutput out) throws IOException {
		// Throws NullPointerException if any point is null.
		out.writeInt(centerPoint.x);
		out.writeInt(centerPoint.y);
		out.writeInt(offsetPoint.x);
		out.writeInt(offsetPoint.y);
		out.writeInt(leftPoint.x);
		out.writeInt(leftPoint.y);
		out.writeInt(rightPoint.x);
		out.writeInt(rightPoint.y);
		out.writeInt(bottomPoint.x);
		out.writeInt(bottomPoint.y);
	}
}
