/**
 * Pairs a Tag with a long stamp in public mutable fields.
 */
public final class Timed { public Tag tag; public long stamp; }
