/*
 * Represents a task that, on each update, asks the client about its id at most every five seconds
 * while checkReady is false, then draws the image for its kind unless it is closed. The
 * constructor stores its arguments, keeps second copies of size, count and limit, and seeds fixed
 * defaults.
 */
import javax.microedition.lcdui.Graphics;

public final class Task
extends BaseTask{
    public Task(int id, int kind, String label, int size, int count, int limit, int mode) {
        this.stateA = 1;
        this.stateB = 13;
        this.idField = id;
        this.kindField = kind;
        this.sizeField = size;
        this.countField = count;
        this.sizeCopy = size;
        this.countCopy = count;
        this.labelField = label;
        this.limitField = limit;
        this.limitCopy = limit;
        this.modeField = (byte)mode;
        this.flagA = true;
        this.flagB = false;
        this.depth = 5;
        this.indexA = '\uffff';
        this.indexB = -1;
        this.phase = 3;
        this.timeout = 60;
        this.resolver = new Span(50, 70);
        this.pending = 50;
        this.offset = 0;
        this.delay = -2;
        // Because the timer starts at construction, the first request waits a full 5000 ms.
        this.lastTime = Clock.now();
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void prepare() {
    }

    @Override
    public final void configure() {
    }

    @Override
    public final void apply() {
        super.apply();
        long now;
        // report at most once every 5 seconds
        if (!this.checkReady && (now = Clock.now()) - this.lastTime >= 5000L) {
            this.lastTime = now;
            // The id is narrowed to short, so values outside that range wrap.
            Client.getInstance().request((short)this.idField);
        }
        // Runs on every call, whether or not a request was sent.
        this.postUpdate();
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void apply(GraphicsHolder element) {
        if (this.isClosed) {
            return;
        }
        Node node = NodeTable.findNode((short)this.kindField);
        // Drawing is skipped when the kind has no node or the node has no image.
        if (!(node == null || node.value == null)) {
            // With the bottom and horizontal-centre anchor, sizeCopy and countCopy mark the
            // midpoint of the image's bottom edge.
            element.drawImage(node.value, this.sizeCopy, this.countCopy,
                    Graphics.BOTTOM | Graphics.HCENTER);
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void release() {
    }
}
