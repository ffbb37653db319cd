/**
 * Each step call increments fourth and adds sixth into first and seventh into second, with int
 * wraparound on overflow.
 */
public final class Counter {
    public int first;
    public int second;
    public int third;
    public int fourth;
    public int fifth;
    public int sixth;
    public int seventh;

    public final void step() {
        fourth++;
        first += sixth;
        second += seventh;
    }
}
