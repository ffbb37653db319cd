/**
 * The characters listed on the select screen.
 */
public final class Lobby {
    /**
     * Created on the first getInstance call and kept from then on.
     */
    private static Lobby instance;
    public final ElementList characters = new ElementList();

    public static Lobby getInstance() {
        if (instance == null) {
            instance = new Lobby();
        }
        return instance;
    }

    /**
     * Empties the list in place, so a caller holding a reference to characters sees the cleared
     * list.
     */
    public final void reset() {
        characters.clear();
    }
}
