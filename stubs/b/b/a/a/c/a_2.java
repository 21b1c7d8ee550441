// Stand-in for the camera library's controls listener: which camera controls may be used.
package b.b.a.a.c;

public abstract class a_2 {
    /** Locks the controls. */
    public abstract void a();

    /** Camera switching allowed. */
    public abstract void a(boolean allowed);

    /** Unlocks the controls. */
    public abstract void b();

    /** Recording allowed. */
    public abstract void b(boolean allowed);

    /** Photo/video switch shown. */
    public abstract void c(boolean visible);
}
