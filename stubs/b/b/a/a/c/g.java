// Stand-in for the camera library's recording text listener: duration and size of a video being recorded.
package b.b.a.a.c;

public abstract class g {
    /** Size text shown. */
    public abstract void a(boolean visible);

    /** Duration text shown. */
    public abstract void b(boolean visible);

    /** Duration text. */
    public abstract void a(String duration);

    /** Size in bytes and its text. */
    public abstract void a(long size, String text);
}
