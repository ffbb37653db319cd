public final class Holder {
    /**
     * Created when Holder is first loaded; all callers share this object.
     */
    public static HeldObject instance = new HeldObject();
}
