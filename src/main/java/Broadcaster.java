/**
 * Passes events on to the tasks of the shared runner.
 */
public class Broadcaster {
    public void broadcast(int evt) {
        // Each call wraps the kind in a new Event for the primary runner.
        TaskRunner.primary.broadcast(new Event(evt));
    }
}
