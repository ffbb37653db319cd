/*
 * Pixel tests for the drawn effects: floating number texts, Codec state animations, missiles, chat
 * bubbles, gauges and labelled icons. Each test paints onto a fresh 240 by 240 grey image and
 * reads the colours back. Sprite sheets are built so that frame k of sheet id is filled with
 * colour id * 256 + k; a pixel's high bits then name the sheet and its low byte the frame. Some
 * cases compare a whole image against one painted by hand with the expected calls. reset() clears
 * the static sprite caches, frame counter and shared images that tests install.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.*;
import org.junit.*;

public class EffectsTest {
    static Image im;
    static GraphicsHolder g;

    static {
        Host.setUp();
    }

    /**
     * The grey background 0x808080 lets tests tell untouched pixels from drawn ones.
     */
    static GraphicsHolder clear() {
        im = Image.createImage(240, 240);
        g = Host.canvas(im);
        g.setColor(0x808080);
        g.fillRect(0, 0, 240, 240);
        return g;
    }

    static int px(int x, int y) {
        return Host.pixel(im, x, y);
    }

    static int[] rgb() {
        int[] a = new int[57600];
        im.getRGB(a, 0, 240, 0, 0, 240, 240);
        return a;
    }

    static boolean has(int c) {
        for (int p : rgb())
            if ((p & 0xffffff) == c) return true;
        return false;
    }

    // n square frames of side s stacked down; frame k coloured c + k.
    static ImageLoader art(int s, int n, int c) {
        ImageLoader l = new ImageLoader();
        l.image = Image.createImage(s, s * n);
        Graphics h = l.image.getGraphics();
        for (int k = 0; k < n; k++) {
            h.setColor(c + k);
            h.fillRect(0, k * s, s, s);
        }
        return l;
    }

    // Sprite sheet id of n frames; frame k coloured id * 256 + k.
    static void sheet(int id, int n) {
        ImageCache e = new ImageCache();
        e.sprite = art(8, n, id * 256);
        // Registered under the decimal id string, the key through which getSprite(62) later finds
        // its sheet.
        ImageCache.cache.set("" + id, e);
    }

    @After
    public void reset() {
        Game.clearSprites();
        ImageCache.clearCache();
        Clock.frameCounter = 0;
        ShapeRenderer.buffers = new ImageLoader[2];
        Layout.gaugeFrame = Layout.gaugeFill = Resources.icon = null;
    }

    @Test
    public void floatingTextsTakeTheirStyleRiseFallAndEnd() {
        // Colour variant of types 0..11 and -6.
        int[] c = {0, 1, 0, 5, 1, 2, 4, 2, 8, 6, 3, 4, 6};
        // Index 12 tests type -6; variant 8 wraps to style 1 because byIndex takes the index
        // modulo the seven styles.
        for (int i = 0; i < 13; i++) {
            new Assembler("Wg", 50, 50, i < 12 ? i : -6).render(clear());
            assertTrue(has(TextStyles.byIndex(c[i]).color));
        }
        for (int n = 0; n < 40; n++) {
            boolean up = n % 2 == 0;
            // Even n use type 9, which starts rising fast and gains 1 in velocity each step; odd n
            // use type 11, which drifts up at a constant speed.
            Assembler a = new Assembler("x", 0, 100, up ? 9 : 11);
            int v = a.velocityY, y = a.y, top = y, life = 0;
            assertTrue(up ? v >= -14 && v <= -11 : v >= -4 && v <= -2);
            Game.world.overlays.add(a);
            for (; Game.world.overlays.size() > 0 && life < 40; life++) {
                World.step();
                if (up) v++;
                // Each World.step moves the text by its current velocity, so y tracks the running
                // sum of velocities.
                assertEquals(y += v, a.y);
                top = Math.min(top, y);
            }
            assertTrue(up ? life >= 20 && life <= 25 : life >= 24 && life <= 32);
            // Type 9 ends below its highest point, having fallen back before its removal.
            assertTrue(a.removed && (!up || y > top));
        }
    }

    @Test
    public void codecEffectsDrawByStateAndAreFound() {
        int[] ids = {149, 147, 146, 148, 88, 89, 81};
        for (int id : ids) sheet(id, 3);
        sheet(80, 15);
        // States 11 to 14 draw frame 0 of sheets 149, 147, 146 and 148, two pixels above the given
        // point.
        for (int s = 11; s < 15; s++) {
            new Codec(s, 5).process(clear(), 20, 20);
            assertEquals(ids[s - 11] * 256, px(20, 18));
        }
        for (int s = 0; s < 9; s++) {
            Codec c = new Codec(s, 0, 0);
            // State 4 is skipped here; it draws particles, which are checked below.
            for (int k = 0, last = 0; s != 4 && k < 3; k++) {
                // The frame counter moves in steps of 3; states with s % 5 of 0 or 1 advance two
                // frames per step and the others one, modulo 3, so state 0 shows frames 0, 2, 1.
                Clock.frameCounter = 3 * k;
                c.process(clear(), 20, 20);
                int p = px(20, 20);
                assertEquals(s % 5 == 0 || s % 5 == 2 ? 88 : 89, p >> 8);
                if (k > 0) assertEquals((last + (s % 5 > 1 ? 1 : 2)) % 3, p & 255);
                last = p & 255;
            }
        }
        // State 10 is marked removed as soon as it is created.
        assertTrue(new Codec(10, 0, 0).removed);
        for (int v = 1; v < 6; v += 2) {
            Codec c = new Codec(4, 0, v);
            c.process(clear(), 100, 100);
            for (int i = 0; i < 3; i++) {
                Particle p = (Particle) c.entries.get(i);
                // Value 3 uses frame 0 of sheet 81; other values use sheet 80 at frame (v - v / 4)
                // * 3, so 1 gives frame 3 and 5 gives frame 12.
                assertEquals(v == 3 ? 81 * 256 : 80 * 256 + (v - v / 4) * 3, px(100 + p.offsetX, 100 + p.offsetY));
            }
        }
        Codec c = new Codec(9, 0, 0);
        LineSegment h = new LineSegment(), w = new LineSegment();
        h.x2 = 30;
        h.colorIndex = 1;
        w.x1 = w.x2 = 10;
        w.y2 = 30;
        w.colorIndex = 2;
        w.thick = true;
        c.entries.add(h);
        c.entries.add(w);
        c.process(clear(), 0, 0);
        // The thin horizontal line is in palette colour 1; the thick vertical one also covers x
        // 11.
        assertEquals(Palette.colors[0][1], px(10, 0));
        assertEquals(Palette.colors[0][2], px(11, 20));
        Codec x = new Codec(2, 0, 1), y = new Codec(2, 0, 3);
        Game.world.effects.add(x);
        Game.world.effects.add(y);
        // find matches the first and third constructor arguments of effects in the world and
        // returns null when none match.
        assertSame(y, Codec.find(2, 3));
        assertSame(x, Codec.find(2, 1));
        assertNull(Codec.find(2, 5));
        assertNull(Codec.find(3, 1));
    }

    @Test
    public void missileSteersArrivesAndShowsItsHit() {
        sheet(60, 1);
        sheet(61, 1);
        ElementList o = fly(7, 60, 61);
        // The last overlay comes from impact sheet 61 and the third from last from trail sheet 60.
        for (int i = 1; i < 4; i += 2) {
            Effect e = (Effect) o.get(o.size() - i);
            e.render(clear());
            assertEquals((61 - i / 3) * 256, px(e.x, e.y));
        }
        for (int i = 0; i < 2; i++) {
            Assembler a = (Assembler) fly(i * 14 - 7, -1, 61).get(0);
            // For amounts -7 and 7 with no trail, the first overlay is the number text at x 200, y
            // 80 to 84, drawn exactly like a centred "-7" in style 2 or "+7" in style 0.
            assertTrue(a.x == 200 && a.y / 5 == 16);
            a.render(clear());
            int[] got = rgb();
            TextStyles.forType(2 - 2 * i).draw(clear(), i > 0 ? "+7" : "-7", a.x, a.y, 2);
            assertArrayEquals(got, rgb());
        }
        // Amount 0 gives only an impact effect and no text.
        assertTrue(fly(0, -1, 61).get(0) instanceof Effect);
        // Runs with a trail and no impact sheet, relying on fly's own checks.
        fly(5, 60, -1);
        // A one-frame sheet drawn pointing right (its nose green) is turned toward a target below.
        sheet(62, 1);
        Graphics nose = ImageCache.getSprite(62).image.getGraphics();
        nose.setColor(0xff00);
        nose.fillRect(6, 0, 2, 8);
        StateMachine s = new StateMachine();
        s.sprites = new SpriteSheet(62);
        s.target = s.missile.target = new Unit();
        s.target.x = s.missile.x = 100;
        s.target.y = 200;
        s.missile.y = 20;
        s.missile.heading = 90;
        s.trailEffect = -1;
        // One advance and update draw sheet 62 at (100, 20) with its green nose below, so the
        // frame was turned toward the target.
        s.advance();
        s.update(clear());
        assertEquals(0xff00, px(100, 24));
        assertEquals(62 * 256, px(100, 20));
    }

    // A missile from (0, 0) at a unit 40 high at (200, 120).
    static ElementList fly(int amount, int trail, int impact) {
        Game.clearSprites();
        StateMachine s = new StateMachine();
        Unit u = new Unit();
        u.x = 200;
        u.y = 120;
        u.height = 40;
        s.target = u;
        Missile m = s.missile;
        m.target = u;
        m.heading = amount < 0 ? 300 : 180;
        s.amount = amount;
        s.trailEffect = trail;
        s.impactEffect = impact;
        int n = 0;
        while (!s.ready) {
            // Each step, until done, the missile turns at most 15 degrees and gains 1024 in speed
            // up to 8192; the first turn is exactly 15 toward the target, e.g. 300 to 315.
            int h = m.heading, sp = m.speed;
            s.advance();
            assertTrue(++n < 60);
            if (!m.done) {
                assertTrue(Math.abs(FixedMath.wrapAngle(m.heading - h + 180) - 180) <= 15);
                assertEquals(Math.min(8192, sp + 1024), m.speed);
            }
            if (n == 1) assertEquals(amount < 0 ? 315 : 165, m.heading);
        }
        // The missile stops within 16 px of (200, 100), which is half the unit's height of 40
        // above its feet.
        assertTrue(Math.abs(200 - m.x) < 16 && Math.abs(100 - m.y) < 16);
        ElementList o = Game.world.overlays;
        // There is one trail overlay per step when a trail sheet is set, plus the impact effect
        // and, for a nonzero amount, its number text.
        assertEquals((trail < 0 ? 0 : n) + (impact < 0 ? 0 : amount == 0 ? 1 : 2), o.size());
        return o;
    }

    @Test
    public void chatBubbleSlidesUpAndTimesOut() {
        // Buffer 0 gives four 3 px corner frames coloured 1 to 4, and buffer 1 gives a 7 px tail
        // coloured 5.
        ShapeRenderer.buffers[0] = art(3, 4, 1);
        ShapeRenderer.buffers[1] = art(7, 1, 5);
        ShapeRenderer b = new ShapeRenderer();
        b.setText("  hi  ", true);
        // setText trims the surrounding spaces.
        assertEquals("hi", b.text);
        b.setSize(120, 200);
        for (int i = 0; i < 5; i++) {
            b.draw(clear());
            // The box top slides up 2 px per draw from 189 and stops at 183.
            assertEquals(0x331c34, px(120, 183 + Math.max(0, 6 - 2 * i)));
        }
        // Box 107..132 (20 wide): corners, tail, line.
        int[] at = {107, 183, 1, 131, 183, 2, 131, 200, 3, 107, 200, 4, 120, 205, 5, 107, 190, 0x331c34, 106, 190, 0x808080};
        for (int i = 0; i < at.length; i += 3) assertEquals(at[i + 2], px(at[i], at[i + 1]));
        assertTrue(has(0xffffff));
        b.tailPosition = 1;
        b.draw(clear());
        // tailPosition 1 moves the tail above the box.
        assertEquals(5, px(120, 180));
        int n = 1;
        for (; !b.isDone() && n < 999; n++);
        // A one-word bubble first reports done when n reaches 80.
        assertEquals(80, n);
        String s = "one two three four five six seven eight nine ten eleven";
        b.setText(s, true);
        assertEquals(s, String.join(" ", b.tokens));
        b.draw(clear());
        // Wrapped lines are 14 px each, stacked up from 206, and the wider box now starts at x 67.
        int top = 206 - b.tokens.length * 14;
        assertEquals(0x331c34, px(67, top));
        assertEquals(0x808080, px(66, top));
        for (n = 1; !b.isDone() && n < 999; n++);
        assertEquals(140, n);
        b.setText(s, false);
        // With false as the second argument the bubble does not time out within 300 checks.
        for (n = 0; n < 300; n++) assertFalse(b.isDone());
    }

    @Test
    public void gaugeFillsAndShowsLabelAndPercent() {
        Layout.gaugeFrame = art(62, 1, 1);
        Layout.gaugeFill = art(60, 1, 2);
        Gauge q = new Gauge(Clock.now() + 1000, "HP");
        q.percent = 25;
        // Time left, x and colour of a pixel of the bar: 6 px filled, then 54.
        int[] at = {900, 23, 2, 900, 33, 1, 100, 71, 2, 100, 79, 1};
        // The fill grows with elapsed time: 100 ms of 1000 fills 6 of 60 px, and 900 ms fills 54.
        for (int i = 0; i < 12; i += 3) {
            q.deadline = Clock.now() + at[i];
            q.paint(clear(), 20, 40);
            assertEquals(at[i + 2], px(at[i + 1], 44));
        }
        // The image also holds white, black and yellow text pixels.
        assertTrue(has(0xffffff) && has(0) && has(0xffff00));
    }

    @Test
    public void nodeAndChunkDrawIconsAndLabels() {
        Resources.icon = art(6, 1, 9);
        new Node(42, "Gold", 60, 20).process(clear());
        int[] got = rgb();
        GraphicsHolder g = clear();
        // Anchor 3 is HCENTER | VCENTER, so the icon is centred 7 px below the label's top.
        g.drawImage(Resources.icon, 60, 27, 3);
        Fonts.regular.draw(g, "Gold : 42", 60, 20, 2);
        assertArrayEquals(got, rgb());
        sheet(70, 2);
        ChunkSplitter c = new ChunkSplitter();
        c.icon = new SpriteSheet(70);
        c.iconFrameCount = 2;
        c.iconWidth = 8;
        c.textWidth = 40;
        c.textHeight = 14;
        c.text = "Chunk";
        c.secondaryText = "Sub";
        c.secondaryTextOffsetY = 20;
        for (int i = 0; i < 6; i++) {
            int m = i / 2;
            // A frame counter of 0 or 2 picks icon frame 0 or 1.
            Clock.frameCounter = i % 2 * 2;
            c.secondaryTextMode = m;
            c.drawLabel(g = clear(), 100, 50, m);
            c.drawSecondaryText(g, 100, 50);
            got = rgb();
            g = clear();
            // Mode 0 puts the icon at 104 and the text left-aligned at 114; mode 2 centres both,
            // with the icon at 76, which is 100 - (40 + 8) / 2; mode 1 has no icon, right-aligned
            // text and the secondary text centred 20 px lower.
            if (m != 1) c.icon.drawFrame(i % 2, m == 0 ? 104 : 76, 57, 0, 3, g);
            TextStyle.DEFAULT.draw(g, "Chunk", m == 0 ? 114 : m == 2 ? 104 : 100, 50, m);
            if (m == 1) TextStyle.DEFAULT.draw(g, "Sub", 100, 70, 2);
            assertArrayEquals(got, rgb());
        }
    }
}
