/**
 * Holds one Model, null until set; DefinitionCache creates these empty.
 */
public final class Definition {
    public Model model;
}
