public final class DefinitionCache {
    public static final PropertyStore definitions = new PropertyStore();

    // An id with no definition yet gets an empty one.
    public static Definition get(short id) {
        // Keyed by the decimal text of id, as NodeTable is.
        Definition definition = (Definition) definitions.get(String.valueOf(id));
        if (definition == null) {
            definition = new Definition();
            // Stored, so later lookups get this same definition.
            definitions.set(String.valueOf(id), definition);
        }
        return definition;
    }
}
