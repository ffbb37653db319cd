/**
 * An empty final class; it carries no data.
 */
public final class Endpoint {
}
