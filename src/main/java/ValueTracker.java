/**
 * Keeps four running ints stepped by two increments, epsilon for alpha and gamma and zeta for beta
 * and delta, while eta counts steps.
 */
public final class ValueTracker {
    public int alpha;
    public int beta;
    public int gamma;
    public int delta;
    public int epsilon;
    public int zeta;
    public int eta;
    public int theta;
    public int iota;
    public boolean done = false;

    /**
     * Leaves eta, theta and iota untouched, so eta keeps counting across reloads.
     */
    public final void load(int alpha, int beta, int gamma, int delta, int epsilon, int zeta, boolean done) {
        this.alpha = alpha;
        this.beta = beta;
        this.gamma = gamma;
        this.delta = delta;
        this.epsilon = epsilon;
        this.zeta = zeta;
        this.done = done;
    }

    /**
     * With alpha 2 and epsilon 3, two calls give alpha 8.
     */
    public final void advance() {
        this.alpha += this.epsilon;
        this.gamma += this.epsilon;
        this.beta += this.zeta;
        this.delta += this.zeta;
        this.eta += 1;
    }
}
