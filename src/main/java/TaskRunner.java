/**
 * Holds tasks in a list and offers two shared instances; purgeFinished stops each task and removes
 * those then done, broadcast hands an event to unfinished tasks, and cancelAll marks non-null
 * tasks done and removes them.
 */
public final class TaskRunner extends ElementList {
	public static TaskRunner
		primary = new TaskRunner(),
		secondary = new TaskRunner();

	public final void purgeFinished() {
		// Walks backwards so removeAt never shifts an index still to visit.
		for (int i = size() - 1; i >= 0; i--) {
			Task task;
			if ((task = (Task) get(i)) != null) {
				task.stop();
				if (task.done)
					removeAt(i);
			}
		}
	}

	public final void broadcast(Event event) {
		for (int i = 0; i < size(); i++) {
			Task task;
			if ((task = (Task) get(i)) != null &&
				!task.done)
				task.handle(event);
		}
	}

	public final void cancelAll() {
		for (int i = size() - 1; i >= 0; i--) {
			Task task;
			if ((task = (Task) get(i)) != null) {
				task.done = true;
				removeAt(i);
			}
		}
	}

	// Convenience methods that hand a task to one of the two shared TaskRunners.
	public static void broadcast(Task task) { secondary.add(task); }
	public static void dispatch(Task task) { primary.add(task); }
}
