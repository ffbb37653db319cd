/*
 * Drains the public queue of StreamCodec packets oldest-first, writing each through
 * Codec.writeFrame to the source while it is ready. It polls every 10 ms and stops once
 * source.connected turns false.
 */
import java.util.Vector;

final class QueueWorker implements Runnable {
    public final Vector queue;
    private Codec source;

    public QueueWorker(Codec source)
    {
        this.source = source;
        queue = new Vector();
    }

    public final void run()
    {
        while (source.connected)
        {
            if (source.ready)
                while (queue.size() > 0)
                {
                    // Packets are read and removed from index 0, preserving insertion order.
                    StreamCodec packet = (StreamCodec)queue.elementAt(0);
                    queue.removeElementAt(0);
                    Codec.writeFrame(source, packet);
                }
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException e) { }
        }
    }
}
