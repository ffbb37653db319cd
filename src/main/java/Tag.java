/**
 * An empty class with no fields or methods and no state.
 */
public final class Tag {
}
