// Stand-in for the camera library's camera control interface.
package b.b.a.a;

import b.b.a.a.c.c_2;

public interface b_2 {
    /** Takes a photo, or in video mode starts or stops recording. */
    void a(c_2 resultListener, String directory, String name);

    /** Switches between photo and video. */
    void i();

    /** Opens the camera settings. */
    void j();

    /** Steps the flash mode: auto, on, off. */
    void k();

    /** Switches between the back and front camera. */
    void l();
}
