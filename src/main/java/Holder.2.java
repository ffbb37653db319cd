public final class Holder extends Base {

    /**
     * Static field is never assigned here, so it stays null until set elsewhere.
     */
    public static Holder instance;

    public Holder() {
        new Component();
    }
}
