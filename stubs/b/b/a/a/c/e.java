// Stand-in for the camera library's state listener: the camera state the controls show.
package b.b.a.a.c;

import java.io.File;

public abstract class e {
    /** Back camera. */
    public abstract void a();

    /** Screen orientation in degrees. */
    public abstract void a(int orientation);

    /** Video recording stopped into the file. */
    public abstract void a(File destination);

    /** Set up for photos. */
    public abstract void b();

    /** Flash auto. */
    public abstract void c();

    /** Settings available. */
    public abstract void d();

    /** Recording. */
    public abstract void e();

    /** Ready to record. */
    public abstract void f();

    /** Front camera. */
    public abstract void g();

    /** Set up for video. */
    public abstract void h();

    /** Flash on. */
    public abstract void i();

    /** Flash off. */
    public abstract void j();

    /** Ready to take a photo. */
    public abstract void k();
}
