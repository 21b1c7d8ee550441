/*
 * Derives a set of normalized warp control points from detected face points and writes them to a
 * plain-text file. fromEffectCorners maps the eye and mouth pixels into unit texture space and
 * places handles and side points relative to them. It returns a WarpPoints holding all eleven
 * points. save then writes ten of them, every field but origin, in a fixed order after a count
 * line. rotatePoint is the shared helper for turning a point about a centre.
 */
package ly.apptnew.blazar;

import android.graphics.Point;
import android.graphics.PointF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import ly.apptnew.effect.FacePoints;

class WarpPoints {

    protected PointF topLeft;
    protected PointF topRight;
    protected PointF bottomRight;

    protected PointF leftHandle;
    protected PointF rightHandle;
    protected PointF anchor;
    protected PointF pivot;
    protected PointF topHandle;
    protected PointF bottomHandle;
    protected PointF center;

    protected PointF origin;

    WarpPoints(PointF topLeft, PointF topRight, PointF bottomRight, PointF leftHandle,
               PointF rightHandle, PointF anchor, PointF pivot,
               PointF topHandle, PointF bottomHandle,
               PointF center,
               PointF origin) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;

        this.leftHandle = leftHandle;
        this.rightHandle = rightHandle;
        this.anchor = anchor;
        this.pivot = pivot;
        this.topHandle = topHandle;
        this.bottomHandle = bottomHandle;
        this.center = center;
        this.origin = origin;
    }


    /**
     * Translates the point so the origin is at zero, applies the 2D rotation matrix with the given
     * cosine and sine, and translates back; callers pass the negated sine to rotate the other way.
     */
    public static PointF rotatePoint(float xx, float yy, float cosa, float sina, float xorigin, float yorigin)
    {
        float xxx = xx - xorigin;
        float yyy = yy - yorigin;
        float rx = xxx * cosa + xorigin - yyy * sina;
        float ry = xxx * sina + yorigin + yyy * cosa;
        return new PointF(rx, ry);
    }


    public static PointF toNormalizedPoint(Point p, float texSize) {
        // Divides by texSize and flips y so the bottom edge becomes 0: with texSize 512, pixel
        // (128, 384) becomes (0.25, 0.25).
        return new PointF(p.x / texSize, (texSize - p.y) / texSize);
    }

    public static WarpPoints fromEffectCorners(FacePoints corners, int texSize) {
        PointF leftHandle, rightHandle, anchor, pivot, topHandle, bottomHandle, topLeft, topRight, bottomRight, center;

        topLeft = toNormalizedPoint(corners.leftEyePoint, texSize);
        topRight = toNormalizedPoint(corners.rightEyePoint, texSize);
        bottomRight = toNormalizedPoint(corners.mouthPoint, texSize);

        float cx = (topLeft.x + topRight.x) * 0.5f;
        float cy = (topLeft.y + topRight.y) * 0.5f;

        // Rotation angle around the midpoint of the top edge
        double a = 0.00000000000;

        // The angle is zero, so sina is 0 and cosa is 1, and each rotation below returns its input
        // unchanged; rx/ry, lx/ly and bx/by are then just the eye and mouth coordinates.
        float sina = (float) Math.sin(-a);
        float cosa = (float) Math.cos(-a);
        float xorigin = cx;
        float yorigin = cy;

        float xx = topLeft.x;
        float yy = topLeft.y;
        float xxx = xx - xorigin;
        float yyy = yy - yorigin;
        float rx = xxx * cosa + xorigin - yyy * sina;
        float ry = xxx * sina + yorigin + yyy * cosa;

        xx = topRight.x;
        yy = topRight.y;
        xxx = xx - xorigin;
        yyy = yy - yorigin;
        float lx = xxx * cosa + xorigin - yyy * sina;
        float ly = xxx * sina + yorigin + yyy * cosa;

        xx = bottomRight.x;
        yy = bottomRight.y;
        xxx = xx - xorigin;
        yyy = yy - yorigin;
        float bx = xxx * cosa + xorigin - yyy * sina;
        float by = xxx * sina + yorigin + yyy * cosa;

        float hx, hy, ovx, ovy;
        // Take eyes at (0.3, 0.6) and (0.7, 0.6) and the mouth at (0.5, 0.3). Then hx is 0.36, the
        // right handle x below is 0.64, and hy is 0.3 minus their 0.28 gap, giving 0.02. ovx and
        // ovy land at 0.06 and 0.94, which is 1.2 mouth-to-eye horizontal spans outward from each
        // eye.
        hx = (float) (bx - 0.7 * (bx - rx));
        ovx = rx - 1.2f * (bx - rx);
        ovy = lx + 1.2f * (lx - bx);
        hy = by - ((float) (bx + 0.7 * (lx - bx)) - hx);


        leftHandle = rotatePoint(hx, by, cosa, -sina, xorigin, yorigin);

        hx = (float) (bx + 0.7 * (lx - bx));
        rightHandle = rotatePoint(hx, by, cosa, -sina, xorigin, yorigin);

        float oy = (ry + ly) * 0.5f;
        float x = (rx + lx) * 0.5f;


        topHandle = rotatePoint(bx, hy, cosa, -sina, xorigin, yorigin);

        // Mirrors hy across the eye line: in the example oy is 0.6, so the bottom handle sits at
        // (0.5, 1.18), outside the 0 to 1 range.
        bottomHandle = rotatePoint(x, oy + (oy - hy), cosa, -sina, xorigin, yorigin);

        // Ear points are used directly only when both are present; otherwise anchor and pivot are
        // placed at eye height beyond each eye, at ovx and ovy.
        if (corners.leftEarPoint != null && corners.rightEarPoint != null) {
            anchor = toNormalizedPoint(corners.leftEarPoint, texSize);
            pivot = toNormalizedPoint(corners.rightEarPoint, texSize);

        } else {

            anchor = rotatePoint(ovx, ry, cosa, -sina, xorigin, yorigin);
            pivot = rotatePoint(ovy, ly, cosa, -sina, xorigin, yorigin);
        }


        float ox = (topLeft.x + topRight.x) * 0.5f;
        float oy2 = (topLeft.y + topRight.y) * 0.5f;

        // center repeats the eye midpoint computed above as cx and cy; origin is passed as a zero
        // PointF.
        center = new PointF(ox, oy2);


        return new WarpPoints( topLeft,  topRight,  bottomRight,   leftHandle,
                 rightHandle,   anchor,  pivot,
                 topHandle,   bottomHandle,
                 center,
                 new PointF());

    }

    public void writePoint(PointF p, PrintStream stream) {
        stream.print(p.x);
        stream.print(" ");
        stream.print(p.y);
        stream.println();
    }


    public void save(String path) {
        File f = new File(path);
        if (f.exists()) {
            f.delete();
        }

        PrintStream writer = null;
        try {
            writer = new PrintStream (new FileOutputStream(f));

            // The count line must equal the number of writePoint calls that follow, ten here, with
            // one "x y" line per point.
            int numPoints = 10;
            writer.print(numPoints);
            writer.println();
            writePoint(topLeft, writer);
            writePoint(topRight, writer);
            writePoint(bottomRight, writer);

            writePoint(leftHandle, writer);
            writePoint(rightHandle, writer);
            writePoint(anchor, writer);
            writePoint(pivot, writer);
            writePoint(topHandle, writer);
            writePoint(bottomHandle, writer);

            writePoint(center, writer);
            if (writer != null) writer.close();

        } catch (Exception e) {
            e.printStackTrace();
        }



    }
}
