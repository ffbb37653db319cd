/**
 * An empty final class: no fields, no methods, cannot be extended.
 */
public final class Component {
}
