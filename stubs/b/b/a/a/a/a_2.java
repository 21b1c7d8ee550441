// Stand-in for the camera library's camera configuration and its builder (a_3).
package b.b.a.a.a;

public class a_2 {
    /** Media actions as bits: 1 photo, 2 video. */
    public final int actions;

    a_2(int actions) {
        this.actions = actions;
    }

    public static class a_3 {
        private int actions;

        public a_3 a(int actions) {
            this.actions = actions;
            return this;
        }

        public a_2 a() {
            return new a_2(actions);
        }
    }
}
