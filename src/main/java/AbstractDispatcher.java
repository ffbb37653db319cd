/**
 * Acts on the character screen: the profile being typed and the selected template.
 */
public abstract class AbstractDispatcher {
    public Account profile = new Account(0, "", 0, 0);
    public int selection;
    public int lastKind = -1;

    public void dispatch(int kind, int flag) {
        lastKind = kind;
    }
}
