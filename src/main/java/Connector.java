/**
 * Declares nothing and is final, so it cannot be subclassed either.
 */
public final class Connector {
}
