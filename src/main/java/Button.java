/**
 * A soft-key label on the bottom row: id 0 on the left, 1 on the right.
 */
public final class Button {
    public static int defaultHeight = 18;
    public String label;
    public int id;

    public Button(String label, int id) {
        this.label = label;
        this.id = id;
    }

    public final void draw(GraphicsHolder g) {
        // Any id but 0 is placed as the right button, 2 px in from that edge.
        int x = id == 0 ? 2 : Screen.width - 2;
        // The text starts 2 px into the bottom row: at height 320, y = 320 - 18 + 2 = 304.
        Fonts.font.draw(g, label, x, Screen.height - defaultHeight + 2, id == 0 ? 0 : 1);
    }
}
