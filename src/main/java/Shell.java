/**
 * An instance can be built with no arguments or a byte, which is ignored.
 */
public final class Shell {
    public Shell() {
    }

    public Shell(byte unused) {
    }

}
