/**
 * A task run by a TaskRunner: stopped once it is closed, and told of each broadcast event.
 */
public abstract class BaseTask {
    public int stateA;
    public int stateB;
    public int idField;
    public int kindField;
    public int sizeField;
    public int countField;
    public int sizeCopy;
    public int countCopy;
    public String labelField;
    public int limitField;
    public int limitCopy;
    public byte modeField;
    public boolean flagA;
    public boolean flagB;
    public int depth;
    public int indexA;
    public int indexB;
    public int phase;
    public int timeout;
    public Span resolver;
    public int pending;
    public int offset;
    public int delay;
    public long lastTime;
    // Waiting for the server: nothing is reported meanwhile.
    public boolean checkReady;
    public boolean isClosed;
    public boolean done;
    public Event lastEvent;

    public abstract void setup();

    public abstract void prepare();

    public abstract void configure();

    /**
     * Does nothing unless a subclass overrides it; apply(GraphicsHolder) is a separate method.
     */
    public void apply() {
    }

    public abstract boolean isEnabled();

    public abstract void apply(GraphicsHolder element);

    public abstract void teardown();

    public abstract void release();

    /**
     * Does nothing unless a subclass overrides it.
     */
    public void postUpdate() {
    }

    // A closed task is done.
    public final void stop() {
        // Only a closed task is marked done; on an open task this does nothing.
        if (isClosed) {
            done = true;
        }
    }

    public final void handle(Event event) {
        // Keeps only the latest event; one not yet read is replaced.
        lastEvent = event;
    }
}
