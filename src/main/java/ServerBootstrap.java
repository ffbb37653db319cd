/**
 * An empty final class that declares nothing at all.
 */
public final class ServerBootstrap {
}
