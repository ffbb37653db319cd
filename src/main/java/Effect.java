/**
 * A short animation of sprite sheet `type` at a point, played once through its frames.
 */
public final class Effect extends AbstractEmitter {
    private final SpriteSheet sheet;

    public Effect(int type, int x, int y, byte variant) {
        this.x = x;
        this.y = y;
        sheet = new SpriteSheet(type);
    }

    /**
     * Does not call super.update, so velocityY never moves an effect.
     */
    public final void update() {
        age++;
        // Two ticks per frame: a sheet of 4 frames is removed once age reaches 8.
        if (age >= sheet.frameCount * 2) {
            removed = true;
        }
    }

    public final void render(GraphicsHolder g) {
        sheet.drawFrame(age / 2, x, y, 0, 3, g);
    }
}
