/**
 * Empty final class declaring nothing.
 */
public final class Piece {
}
