/**
 * A sheet of square frames stacked down one image, taken by id from the sprite cache.
 */
public final class SpriteSheet {
    private final int id;
    public int frameCount = 1;

    public SpriteSheet(int id) {
        this.id = id;
        // getSprite must not return null; only its image may be.
        ImageLoader sheet = ImageCache.getSprite(id);
        if (sheet.image != null && sheet.image.getWidth() > 0) {
            // Frames are as tall as the sheet is wide: 16x64 gives 4 frames; a sheet shorter than
            // wide counts as 1.
            frameCount = Math.max(1, sheet.image.getHeight() / sheet.image.getWidth());
        }
    }

    public final void drawFrame(int frame, int x, int y, int transform, int anchor, GraphicsHolder g) {
        // Looked up again on each draw, so an image set after construction still draws.
        ImageLoader sheet = ImageCache.getSprite(id);
        if (sheet.image != null) {
            int size = sheet.image.getWidth();
            // Frame n starts at y = n * width: frame 2 of a 16-wide sheet at y = 32.
            g.drawRegion(sheet, 0, frame * size, size, size, transform, x, y, anchor);
        }
    }
}
