/*
 * Tests image loading and caching against PNG files written into the test classpath root, with
 * requests for missing images collected in the codec worker's shared queue. setUp resets the host,
 * empties the queue and pins the simulated clock. Each test writes fixtures with put, calls a
 * loader or cache, and checks either the image or, through sent, the single request queued. Time
 * moves by setting Clock.currentTime or by pushing Clock.start back. tearDown deletes the fixtures
 * and restores scale, caches and clock so nothing leaks into the next test.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.*;
import java.util.*;
import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;
import org.junit.*;

public class ImageTest {
    /**
     * Fixed starting value for Clock.currentTime; expiry tests add offsets to it, so T + 61000
     * reads as 61 seconds later.
     */
    static final long T = 1000000L;
    /**
     * Captured at construction so tearDown can put the clock fields back.
     */
    long start = Clock.start, now = Clock.currentTime;
    List<File> files = new ArrayList<File>();
    /**
     * Requests sent by the caches land here as StreamCodec objects, which sent inspects.
     */
    Vector queue = Codec.getWorker(Codec.getInstance()).queue;

    // A w x h PNG, top half one colour, bottom half another.
    static byte[] png(int w, int h, int top, int bottom) throws IOException {
        BufferedImage b = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++)
                b.setRGB(x, y, y < h / 2 ? top : bottom);
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        ImageIO.write(b, "png", o);
        return o.toByteArray();
    }

    void put(String name, byte[] data) throws Exception {
        // Resolves the directory that the "/" resource maps to, so classpath lookups made by the
        // loader find the file.
        File f = new File(new File(Host.class.getResource("/").toURI()), name);
        f.getParentFile().mkdirs();
        OutputStream o = new FileOutputStream(f);
        o.write(data);
        o.close();
        files.add(f);
    }

    // Exactly one request was queued: (tag, id).
    void sent(int tag, int id) {
        assertEquals(1, queue.size());
        // Removing the message leaves the queue empty, so a later call in the same test checks
        // only new requests.
        StreamCodec m = (StreamCodec) queue.remove(0);
        assertEquals(tag, m.tag);
        // The body is the id as two big-endian bytes; for -3 that is 0xFF then 0xFD.
        assertArrayEquals(new byte[] {(byte) (id >> 8), (byte) id}, m.buffer.toByteArray());
    }

    @Before
    public void setUp() {
        Host.setUp();
        queue.clear();
        Clock.currentTime = T;
        Clock.start = System.currentTimeMillis();
    }

    @After
    public void tearDown() {
        for (File f : files) f.delete();
        Settings.scale = 1;
        queue.clear();
        ImageCache.clearCache();
        ImageCache.images.clear();
        EffectCache.clearCache();
        EffectImageBuilder.received.clear();
        Clock.start = start;
        Clock.currentTime = now;
    }

    @Test
    public void loaderReadsScaledPngsAndDecodesBytes() throws Exception {
        // With scale 2 the loader reads from the x2 directory, and a .img path resolves to the
        // same a.png. With scale still 2, the test expects frame sizes 2 and 3 for the 4x6 image.
        Settings.scale = 2;
        put("x2/a.png", png(4, 6, 0, 0));
        assertEquals(4, ImageLoader.loadImage("/a.png").image.getWidth());
        assertEquals(6, ImageLoader.loadImage("/a.img").image.getHeight());
        assertNull(ImageLoader.loadImage("/b.png"));
        Image i = ImageLoader.fromBytes(png(4, 6, 0, 0)).image;
        assertEquals(2, ImageLoader.frameWidth(i));
        assertEquals(3, ImageLoader.frameHeight(i));
        try {
            ImageLoader.fromBytes(new byte[] {1, 2, 3});
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void imageLoadsByIdAndAsksTheServerOnceAfter30s() throws Exception {
        put("x1/imgDataEff/42.png", png(2, 2, 0, 0));
        put("x1/imgDataEff/-3.png", png(2, 2, 0, 0));
        // With Clock.start 30 s back no request is queued yet; one more second back and missing
        // images are asked for. The first lookup of -3 returns no content without a request, the
        // second queues tag 5. Two loads of 9 queue only one request.
        Clock.start -= 30000;
        assertNull(ImageCache.image((short) 7, 5).content);
        ImageCache.load((short) 8, 5);
        assertNotNull(ImageCache.images.get("8"));
        assertTrue(queue.isEmpty());
        Clock.start -= 1000;
        assertNotNull(ImageCache.image((short) 42, 5).content);
        assertTrue(queue.isEmpty());
        assertNull(ImageCache.image((short) -3, 5).content);
        ImageCache.image((short) -3, 5);
        sent(5, -3);
        ImageCache.load((short) 9, 6);
        ImageCache.load((short) 9, 6);
        sent(6, 9);
    }

    @Test
    public void imagesIdleOver60sAreDropped() {
        ImageCache.image((short) 1, 5);
        ImageCache.load((short) 2, 5);
        // Entry 1 is touched again at T + 30000 while entry 2 is not. Entry 2 survives at exactly
        // 60 s idle and is dropped at 61 s, so idle time must exceed 60 s. Entry 1 lasts until T +
        // 91000.
        Clock.currentTime = T + 30000;
        ImageCache.image((short) 1, 5);
        Clock.currentTime = T + 60000;
        ImageCache.clearExpired();
        assertNotNull(ImageCache.images.get("2"));
        Clock.currentTime = T + 61000;
        ImageCache.clearExpired();
        assertNull(ImageCache.images.get("2"));
        assertNotNull(ImageCache.images.get("1"));
        Clock.currentTime = T + 91000;
        ImageCache.clearExpired();
        assertNull(ImageCache.images.get("1"));
    }

    @Test
    public void spritesLoadOrRequestOnceAndExpire() throws Exception {
        put("x1/eff/g3.png", png(2, 2, 0, 0));
        assertNotNull(ImageCache.getSprite(3).image);
        assertTrue(queue.isEmpty());
        // A missing sprite returns a placeholder with no image, returns the same object on repeat,
        // and queues a single tag 110 request.
        ImageLoader p = ImageCache.getSprite(4);
        assertNull(p.image);
        assertSame(p, ImageCache.getSprite(4));
        sent(110, 4);
        Clock.currentTime = T + 30000;
        ImageCache.getSprite(3);
        Clock.currentTime = T + 61000;
        ImageCache.removeExpired();
        assertNull(ImageCache.cache.get("4"));
        assertNotNull(ImageCache.cache.get("3"));
        ImageCache.clearCache();
        assertNull(ImageCache.cache.get("3"));
    }

    @Test
    public void effectsComeFromResourceOrBuilderElseOneRequest() throws Exception {
        // Effect 1 comes from the effauto file and effect 2 from bytes the builder already
        // received. Effect 3 has neither, so it returns null twice but queues only one tag 111
        // request.
        put("x1/effauto/eff_1.png", png(2, 2, 0, 0));
        EffectImageBuilder.received.set("2", png(3, 3, 0, 0));
        assertEquals(2, EffectCache.getEffect(1).image.getWidth());
        assertEquals(3, EffectCache.getEffect(2).image.getWidth());
        assertTrue(queue.isEmpty());
        assertNull(EffectCache.getEffect(3));
        assertNull(EffectCache.getEffect(3));
        sent(111, 3);
        Clock.currentTime = T + 30000;
        EffectCache.getEffect(1);
        Clock.currentTime = T + 61000;
        EffectCache.removeExpired();
        assertNull(EffectCache.cache.get("3"));
        assertNotNull(EffectCache.cache.get("1"));
        EffectCache.clearCache();
        assertNull(EffectCache.cache.get("1"));
    }

    @Test
    public void tilesDrawTheirFrameFromSheetsLoadedOnce() throws Exception {
        put("x1/tilethac0.png", png(24, 48, 0xff0000, 0x0000ff));
        TileSet t = new TileSet(0, 10, 20);
        t.tileIndex = 1;
        // The sheet file is overwritten green after the first TileSet. Drawing still shows blue,
        // so the sheet is read only once.
        put("x1/tilethac0.png", png(24, 48, 0x00ff00, 0x00ff00));
        new TileSet(0, 0, 0);
        Image img = Image.createImage(60, 60);
        GraphicsHolder g = Host.canvas(img);
        t.draw(g);
        new TileSet(9, 0, 0).draw(g);
        new TileSet(200, 0, 0).draw(g);
        // Tile index 1 at (10,20) draws the blue lower 24x24 half of the 24x48 sheet, ending at
        // (33,43). Ids 9 and 200 leave (0,0) white.
        assertEquals(0x0000ff, Host.pixel(img, 10, 20));
        assertEquals(0x0000ff, Host.pixel(img, 33, 43));
        assertEquals(0xffffff, Host.pixel(img, 34, 44));
        assertEquals(0xffffff, Host.pixel(img, 0, 0));
    }
}
