/**
 * Final and empty: no fields, constructors or methods are declared.
 */
public final class EntryRecord {
}
