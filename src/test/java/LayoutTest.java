/*
 * Tests region and range layout by drawing into in-memory images and reading pixels back. sheet
 * installs a two-frame sprite sheet as cache entry 9001, so SpriteSheet lookups find it without
 * any file or request. tearDown removes that entry and resets definition 77, the viewport, split
 * mode and the region sheet that tests change.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class LayoutTest {
    /**
     * Colours in 0xRRGGBB form, matching what Host.pixel returns.
     */
    static final int RED = 0xff0000, GREEN = 0xff00, BLUE = 0xff;

    /** Sheet 9001: two 10 px frames, red then blue. */
    static SpriteSheet sheet() {
        Host.setUp();
        Image img = Image.createImage(10, 20);
        Graphics g = img.getGraphics();
        g.setColor(RED);
        g.fillRect(0, 0, 10, 10);
        g.setColor(BLUE);
        g.fillRect(0, 10, 10, 10);
        // The cache entry is filled by hand, so no loading or server request happens.
        ImageCache e = new ImageCache();
        e.sprite = new ImageLoader();
        e.sprite.image = img;
        ImageCache.cache.set("9001", e);
        return new SpriteSheet(9001);
    }

    @After
    public void tearDown() {
        ImageCache.cache.remove("9001");
        DefinitionCache.definitions.remove("77");
        Viewport.current.x = Viewport.current.y = 0;
        RenderSettings.splitMode = false;
        RegionSizes.sheet = null;
    }

    @Test
    public void tileRangeIsValidWhileItsBoxTouchesTheViewport() {
        Definition d = DefinitionCache.get((short) 77);
        d.model = new Model();
        // With model data {-10, 5, 8, -20} at position (100,100) the range reports limit 10 and
        // index 20.
        d.model.data = new int[] { -10, 5, 8, -20 };
        TileRange r = new TileRange((short) 77, (short) 0, 100, 100, null);
        assertTrue(r.isValid());
        assertEquals(10, r.limit);
        assertEquals(20, r.index);
        // Each row holds count, total and whether the range should still be valid. Horizontally it
        // stays valid from -110 to 150, vertically from -120 to 240, and one step past either end
        // fails.
        int[][] edges = { { 150, 0, 1 }, { 151, 0, 0 }, { -110, 0, 1 }, { -111, 0, 0 },
                { 0, 240, 1 }, { 0, 241, 0 }, { 0, -120, 1 }, { 0, -121, 0 } };
        for (int i = 0; i < edges.length; i++) {
            r.count = edges[i][0];
            r.total = edges[i][1];
            assertEquals("edge " + i, edges[i][2] == 1, r.isValid());
        }
        r.count = r.total = 0;
        // Moving the viewport by 111 or 121 also pushes the box out of view.
        Viewport.current.x = 111;
        assertFalse(r.isValid());
        Viewport.current.x = 0;
        Viewport.current.y = 121;
        assertFalse(r.isValid());
    }

    @Test
    public void subdivideDrawsTheSheetOrOutlinesTheQuadrant() {
        Image img = Image.createImage(100, 100);
        GraphicsHolder g = Host.canvas(img);
        RegionSplitter s = new RegionSplitter();
        // In split mode with base region 1 the sheet's blue frame is drawn at the given point. A
        // leaf marked too large draws red around (10,10). With split mode off, green outlines
        // appear instead.
        RenderSettings.splitMode = true;
        RegionSizes.sheet = sheet();
        s.baseRegion = 1;
        s.width = 20;
        s.height = 10;
        s.subdivide(g, 50, 50);
        assertEquals(BLUE, Host.pixel(img, 50, 50));
        s.leafReached = true;
        s.northEastCorner = 10;
        s.southEastCorner = 20;
        s.markedTooLarge = true;
        s.subdivide(g, 10, 10);
        assertEquals(RED, Host.pixel(img, 10, 25));
        assertEquals(RED, Host.pixel(img, 20, 30));
        RenderSettings.splitMode = false;
        s.markedTooLarge = false;
        s.subdivide(g, 70, 10);
        assertEquals(GREEN, Host.pixel(img, 70, 25));
        s.leafReached = false;
        s.subdivide(g, 80, 80);
        assertEquals(GREEN, Host.pixel(img, 70, 80));
        assertEquals(GREEN, Host.pixel(img, 80, 75));
    }

    @Test
    public void splitRangeUsesTheStoredBoundsWhenSplittable() {
        Image img = Image.createImage(100, 100);
        GraphicsHolder g = Host.canvas(img);
        g.setColor(0);
        LayoutSplitter s = new LayoutSplitter();
        s.y = 50;
        // Without stored bounds the range fills from x 60 through 84 around y 52 to 56. Bounds 10
        // to 40 end the fill at x 34. With a sheet set, frame 1 (blue) is drawn at the left bound.
        s.splitRange(g, 60, 90);
        assertEquals(0, Host.pixel(img, 60, 52));
        assertEquals(0, Host.pixel(img, 84, 56));
        assertEquals(0xffffff, Host.pixel(img, 86, 56));
        s.leftBound = 10;
        s.rightBound = 40;
        s.splitRange(g, 10, 90);
        assertEquals(0, Host.pixel(img, 34, 56));
        assertEquals(0xffffff, Host.pixel(img, 36, 56));
        s.primary = sheet();
        s.frame = 1;
        s.leftBound = 20;
        s.rightBound = 80;
        s.splitRange(g, 0, 0);
        assertEquals(BLUE, Host.pixel(img, 20, 80));
    }
}
