/**
 * Holds one public ready flag, false until something sets it.
 */
public final class Status {
    public boolean ready;
}
