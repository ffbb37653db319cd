public final class MachineInput {
    public int position;
    public int flag;
    public int phase;
    public int cursor;
    public int mode;
    public int variant;

    // Starts a new move: flag and cursor back to 0.
    public final void reset() {
        flag = 0;
        cursor = 0;
    }
}
