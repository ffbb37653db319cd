/**
 * Moves one of three positions by delta, picked by phase, and wraps it within its range.
 */
public final class ChainStep extends BaseStep {

  private void step(final int delta) {
    final Context ctx = Loader.load(seed);
    switch (phase) {
      case 1:
        ctx.pos += delta;
        // Wrap the position inside the block of _unit entries that seed points to.
        ctx.pos = seed / _unit * _unit
            + MathUtil.wrap(ctx.pos - seed / _unit * _unit, _unit - 1, true);
        if (Guard.active) {
          FirstSlot.selected = Data.table[seed / 2][ctx.pos % _unit];
        }
        break;
      case 2:
        ctx.counter += delta;
        // The first 8 entries are skipped; wrap inside the block of shift entries after them.
        ctx.counter = 8 + seed / shift * shift
            + MathUtil.wrap(ctx.counter - 8 - seed / shift * shift, shift - 1, true);
        // Offset tracks counter, so the ternary below always takes counter; counter is at least 8
        // after wrapping.
        ctx.offset = ctx.counter;
        if (Guard.active) {
          SecondSlot.selected = Data.rows[0][(ctx.counter < 8 ? ctx.offset : ctx.counter) - 8];
        }
        break;
      case 3:
        ctx.cursor += delta;
        // Wraps cursor over every entry of the second row.
        ctx.cursor = MathUtil.wrap(ctx.cursor, Data.rows[1].length - 1, true);
        if (Guard.active) {
          ThirdSlot.selected = Data.rows[1][ctx.cursor];
        }
      // Phase 3 falls through into default, which only breaks.
      default:
        break;
    }
  }
}
