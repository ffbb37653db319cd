/**
 * Floating text emitter: each constructor picks a text style, an upward speed and a random
 * lifetime. Its integer type chooses whether the text falls back under gravity and which drawing
 * path render uses. Each call to update ages it by one tick and marks it removed once its age
 * reaches that lifetime.
 */
public final class Assembler
        extends AbstractEmitter {
    private String text;
    private int type;
    private int lifetime;
    private TextStyle style;
    private boolean hasGravity = false;

    public Assembler(String text, int x, int y, int type) {
        hasGravity = false;
        this.text = text;
        this.x = x;
        // Adds a random amount from RandomUtil.nextInt(5) to the starting y, so texts spawned at
        // one point are not always stacked exactly.
        this.y = y + RandomUtil.nextInt(5);
        this.type = type;
        style = TextStyle.DEFAULT;
        // A negative type picks a style by its magnitude, so type -3 uses byIndex(3); render then
        // draws it through the default branch.
        if (type < 0) {
            style = TextStyles.byIndex(-type);
        } else {
            // Types with no case here, such as 0 and 4, keep the DEFAULT style.
            switch (type) {
                case 1:
                    style = TextStyle.PRIMARY;
                    break;
                case 2:
                case 6:
                case 7:
                case 9:
                    hasGravity = true;
                    style = TextStyle.HIGHLIGHT;
                    break;
                case 3:
                case 5:
                    style = TextStyle.HIGHLIGHT;
                    break;
                case 8:
                    style = TextStyles.forType(type);
                    break;
                case 10:
                    style = TextStyle.SECONDARY;
                    break;
                case 11:
                    style = TextStyle.ACCENT;
                    break;
            }
        }
        // Texts under gravity get a stronger upward kick and a shorter life
        if (hasGravity) {
            velocityY = -RandomUtil.between(11, 14);
            lifetime = RandomUtil.between(20, 25);
            return;
        }
        // Texts without gravity drift slowly up at a constant speed and live longer.
        velocityY = -RandomUtil.between(2, 4);
        lifetime = RandomUtil.between(24, 32);
    }

    public Assembler(String text, int x, int y, int styleType, byte owner) {
        this.text = text;
        this.x = x;
        this.y = y + RandomUtil.nextInt(5);
        // Type is fixed at 8, so render always takes the default branch and draws with the style
        // from forType(styleType).
        type = 8;
        style = TextStyle.DEFAULT;
        velocityY = -RandomUtil.between(11, 14);
        hasGravity = true;
        lifetime = RandomUtil.between(20, 25);
        if (type < 0) {
            style = TextStyles.byIndex(-styleType);
            return;
        }
        style = TextStyles.forType(styleType);
    }

    /**
     * Types 2, 3, 4, 6, 7 and 9 ignore the chosen style and draw through TextRenderer with a fixed
     * byte code; all other types use style.draw.
     */
    public final void render(GraphicsHolder context) {
        switch (type) {
            case 1:
            case 5:
                style.draw(context, text, x, y, 2);
                return;
            case 2:
                TextRenderer.drawText(context, text, x, y, 2);
                return;
            case 3:
                TextRenderer.drawText(context, text, x, y, 2, (byte) 5);
                return;
            case 4:
                TextRenderer.drawText(context, text, x, y, 2, (byte) 1);
                return;
            case 6:
                TextRenderer.drawText(context, text, x, y, 2, (byte) 4);
                return;
            case 7:
                TextRenderer.drawText(context, text, x, y, 2, (byte) 2);
                return;
            case 9:
                TextRenderer.drawText(context, text, x, y, 2, (byte) 6);
                return;
            default:
                style.draw(context, text, x, y, 2);
                return;
        }
    }

    public final void update() {
        age++;
        if (hasGravity) {
            // Gravity slows the upward speed by one each tick, so a text starting at -12 stops
            // rising after 12 ticks.
            velocityY++;
        }
        super.update();
        // Age starts counting before the check, so a lifetime of 20 removes the text on the
        // twentieth update.
        if (age >= lifetime) {
            removed = true;
        }
    }
}
