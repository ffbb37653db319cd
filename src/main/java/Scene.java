/**
 * A scripted scene: its own tick count, the actor it moves, and how many steps it has run.
 */
public abstract class Scene {
    public int timer;
    public int actorId;
    public int stepCount;
}
