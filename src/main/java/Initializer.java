/**
 * An empty final class with no members to call.
 */
public final class Initializer {
}
