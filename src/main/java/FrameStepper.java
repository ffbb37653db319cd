/**
 * Steps a session one frame at a time over a rectangle padded by 5 around the frame, recording the
 * outcome in state and finished. advanceFrame does nothing unless isReady holds. If place
 * succeeds, the session is deactivated, so later calls do nothing until active is set again.
 */
public final class FrameStepper {
    public Pointer session;
    public int centerX;
    public int centerY;
    public int frameWidth;
    public int frameHeight;
    public int state;
    public boolean finished;
    public boolean stopRequested;

    public final boolean isReady() {
        return session != null && session.active;
    }

    public final void reset() {
        stopRequested = false;
        finished = false;
        state = STATUS_IDLE;
    }


    private static final int STATUS_PENDING = 1;
    private static final int STATUS_IDLE = 0;

    public final void advanceFrame() {
        if (!stopRequested) {
            // Hit area is centred on (centerX, centerY), padded by 5 on each side
            if (isReady()) {
                // When the session is neither closed nor idle, process is skipped, but place is
                // still tried below.
                if (!session.isClosed && !session.isIdle) {
                    state = STATUS_IDLE;
                } else if (session.process(centerX - frameWidth / 2 - 5,
                        centerY - frameHeight / 2 - 5,
                        frameWidth + 10,
                        frameHeight + 10)) {
                    state = STATUS_PENDING;
                } else {
                    state = STATUS_IDLE;
                }

                // With centerX 100 and frameWidth 40, x is 100 - 20 - 5 = 75 and the width is 50.
                if (session.place(centerX - frameWidth / 2 - 5,
                        centerY - frameHeight / 2 - 5,
                        frameWidth + 10,
                        frameHeight + 10)) {
                    // reset also clears stopRequested, so a reactivated session uses the centred
                    // branch.
                    reset();
                    session.active = false;
                    state = STATUS_IDLE;
                    return;
                }
            }
        } else if (isReady()) {
            // Hit area starts at (centerX, centerY), padded by 5 on each side
            if (!session.isClosed && !session.isIdle) {
                finished = false;
                state = STATUS_IDLE;
            } else if (session.process(centerX - 5, centerY - 5,
                    frameWidth + 10, frameHeight + 10)) {
                finished = true;
                state = STATUS_PENDING;
            } else {
                state = STATUS_IDLE;
                finished = false;
            }
            // This uses the same rectangle that was passed to process above.
            if (session.place(centerX - 5, centerY - 5,
                    frameWidth + 10, frameHeight + 10)) {
                reset();
                session.active = false;
                state = STATUS_IDLE;
                finished = false;
            }
        }
    }
}
