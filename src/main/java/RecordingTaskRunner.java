/**
 * Holds integer settings and a names array; broadcast only delegates to Broadcaster.
 */
public class RecordingTaskRunner extends Broadcaster {
	int
		kind,
		mode,
		level,
		limit;
	public int cursor = 0;
	String
		names[];

	@Override
	public void broadcast(int evt) {
		super.broadcast(evt);
	}
}
