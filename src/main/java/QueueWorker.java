import java.util.Vector;

final class QueueWorker implements Runnable {
    public final Vector queue;
    private Source _source;

    public QueueWorker(Source source)
    {
        _source = source;
        queue = new Vector();
    }

    public final void run()
    {
        // Checks every 10 ms until the source stops running. Packets stay queued while it is not
        // ready.
        while (_source.running)
        {
            if (_source.ready)
                while (queue.size() > 0)
                {
                    // Always takes the oldest element, so packets are processed in the order they
                    // were added to the queue.
                    QueuedPacket packet = (QueuedPacket)queue.elementAt(0);
                    queue.removeElementAt(0);
                    Source.process(_source, packet);
                }
            try
            {
                Thread.sleep(10L);
            }
            catch (InterruptedException _ex) { }
        }
    }
}
