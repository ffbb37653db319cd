public final class Gauge {

    public boolean visible;
    private String label = "";
    int duration;
    int percent;
    private int barWidth;
    long deadline;

    public Gauge(long deadline, String label) {
        this.label = label;
        this.deadline = deadline;
        barWidth = 60;
        // Total remaining time when created. paint divides by it, so a deadline equal to the
        // current time throws ArithmeticException. With duration 1000 and 250 left, the fill is 45
        // pixels.
        duration = (int) (deadline - Clock.now());
    }

    public final void paint(GraphicsHolder graphics, int x, int y) {
        // Filled part grows from 0 to 60 as the remaining time runs out
        int left = (int) (barWidth - ((deadline - Clock.now()) * barWidth) / duration);
        graphics.drawRegion(Layout.gaugeFrame, 0, 0, 62, 9, 0, x, y, 0);
        graphics.drawRegion(Layout.gaugeFill, 0, 7, left, 7, 0, x + 1, y + 1, 0);
        // The shadow is drawn first, one pixel down-right, so the label covers it.
        Fonts.shadowFont.draw(graphics, label, x + barWidth / 2 + 1, y - 10 + 1 - 3, 2);
        Fonts.labelFont.draw(graphics, label, x + barWidth / 2, y - 10 - 3, 2);
        Fonts.valueFont.draw(graphics, percent + "%", x + barWidth / 2, y - 1, 2);
    }
}
