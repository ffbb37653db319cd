/**
 * A character in the world's character list.
 */
public final class Actor {
    public int frame;
    public int state;
    public int stateTime;
    public int animationId;
    public final Animation animation = new Animation();

    public static final class Animation {
        // The animation being played, -1 for none.
        public int playing = -1;

        public final void play(int id) {
            // Replaces whatever was playing; playing -1 stops it, as reset does.
            playing = id;
        }
    }

    // Stops the animation being played; the frame (the way the actor faces) stays.
    public final void reset() {
        animation.playing = -1;
    }
}
