/**
 * Index fields start at -1, meaning unset; each pass of run treats a group as ready once its
 * required fields differ from -1, hands it to the Client singleton, then resets those fields.
 */
public final class Worker
implements Runnable {
    private int firstIndex = -1;
    private int secondIndex = -1;
    int thirdIndex = -1;
    int fourthIndex = -1;
    int fifthIndex = -1;

    // Polls every 500 ms and dispatches any pending index pairs, then clears them, until interrupted.
    public final void run() {
        while (true) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
                Buffers.log("loi Cres 6");
                return;
            }
            if (this.firstIndex != -1 && this.secondIndex != -1) {
                Client.getInstance().dispatchPair(0, this.firstIndex, this.secondIndex);
                this.firstIndex = -1;
                this.secondIndex = -1;
            }
            // fifthIndex is not checked, so it may be passed as -1, and it is not reset afterward,
            // so it keeps its value across dispatches.
            if (this.thirdIndex != -1 && this.fourthIndex != -1) {
                Client.getInstance().dispatchTriple(this.thirdIndex, this.fourthIndex, this.fifthIndex);
                this.thirdIndex = -1;
                this.fourthIndex = -1;
            }
        }
    }
}
