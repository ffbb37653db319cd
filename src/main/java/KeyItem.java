/**
 * Final, empty class; no data or behavior is declared.
 */
public final class KeyItem {
}
