// Stand-in for the camera library's result listener.
package b.b.a.a.c;

public abstract class c_2 {
    /** A video was recorded to the path. */
    public abstract void a(String path);

    /** A photo was taken: its JPEG bytes and the file they were written to. */
    public abstract void a(byte[] bytes, String path);
}
