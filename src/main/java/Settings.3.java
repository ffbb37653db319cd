/**
 * Only the initializers on seventh and done are explicit; every other field starts at the Java
 * default.
 */
public final class Settings {
    public int first;
    public int second;
    public int third;
    public short mode;
    public int fifth;
    public int sixth;
    public int seventh = 0;
    public Payload payload;
    int pending;
    public int depth;
    public boolean done = false;
}
