/**
 * Declares no fields or methods; a final, empty class.
 */
public final class Detail {
}
