/**
 * Declares no members; it is non-final, so any class may extend it.
 */
public class Base {
}
