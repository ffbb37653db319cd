/**
 * Acts on the character screen: the profile being typed and the selected template.
 */
public abstract class AbstractDispatcher {
    /**
     * A blank profile until one is typed: id, level and money 0, name empty.
     */
    public Account profile = new Account(0, "", 0, 0);
    public int selection;

    /**
     * Does nothing here; a subclass that needs it overrides it.
     */
    public void dispatch(int kind, int flag) {
    }
}
