/**
 * Empty final class: declares no fields or methods.
 */
public final class Meta {
}
