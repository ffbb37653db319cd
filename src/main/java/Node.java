public final class Node {
    short code;
    private String label;
    long firstValue;
    long secondValue;
    public boolean flag;
    private int count;
    private int index;
    public ImageLoader value;

    public Node(int i, String s, int i1, int i2) {
        // The int is narrowed to short, so values outside -32768..32767 wrap around.
        code = (short)i;
        label = s;
        count = i1;
        index = i2;
        firstValue = Clock.now();
        secondValue = Clock.now();
    }

    public final void process(GraphicsHolder other) {
        // The icon is drawn half a line height below the text's y position.
        other.drawImage(Resources.icon, count, index + Screen.lineHeight / 2, 3);
        // A null label renders as the text "null".
        Fonts.regular.draw(other, (new StringBuffer()).append(String.valueOf(label)).append(" : ").append(CodeFormatter.format(code)).toString(), count, index, 2);
    }
}
