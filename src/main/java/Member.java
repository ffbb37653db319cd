/**
 * A final class with no members of its own.
 */
public final class Member {
}
