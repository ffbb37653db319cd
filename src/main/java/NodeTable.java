public final class NodeTable {
    // Nodes by the decimal text of their code.
    public static final PropertyStore nodes = new PropertyStore();

    public static Node findNode(short code) {
        // Null when no node has that code.
        return (Node) nodes.get(String.valueOf(code));
    }
}
