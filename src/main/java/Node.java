public final class Node {
    short code;
    private String label;
    long firstValue;
    long secondValue;
    public boolean flag;
    private int x;
    private int y;
    public ImageLoader value;

    public Node(int code, String label, int x, int y) {
        // The cast keeps only the low 16 bits, so 40000 is stored as -25536.
        this.code = (short)code;
        this.label = label;
        this.x = x;
        this.y = y;
        // Both timestamps start from separate reads of Clock.now().
        firstValue = Clock.now();
        secondValue = Clock.now();
    }

    public final void process(GraphicsHolder other) {
        other.drawImage(Resources.icon, x, y + Screen.lineHeight / 2, 3);
        // A null label prints as the text null, followed by the formatted code.
        Fonts.regular.draw(other, (new StringBuffer()).append(String.valueOf(label)).append(" : ").append(CodeFormatter.format(code)).toString(), x, y, 2);
    }
}
