/*
 * Tests EffectLoader's parse of one effect blob: named headers, then groups of steps, then a list
 * of short values, read in that order from a byte array. Two-byte values are decoded big-endian
 * from signed bytes. Stderr is captured into a buffer so the tests can check that a failed load
 * logs the effect id while keeping everything read before the failure.
 */
import static org.junit.Assert.*;

import java.io.*;
import java.util.Arrays;
import org.junit.*;

public class EffectDataTest {
    static final byte[] DATA = {
        2, 7, 1, 2, 3, 4, 9, 5, 6, 7, 8, // headers: name, kind, index, width, flags
        0, 2, 2, 0, 1, 0, 2, 3, -1, -2, 1, -3, 1, 0, // groups: steps (start, end, kind)
        0, 2, 1, 0, -1, -1, // short values
        5, 6};
    PrintStream err = System.err;
    ByteArrayOutputStream log = new ByteArrayOutputStream();

    @Before
    public void capture() {
        // Redirects stderr into log; restore() puts the original stream back after each test.
        System.setErr(new PrintStream(log, true));
    }

    @After
    public void restore() {
        System.setErr(err);
    }

    @Test
    public void readsHeadersGroupsStepsAndShortValues() {
        EffectLoader e = new EffectLoader(3, DATA);
        // Headers are keyed by their name byte as a string, so the first header is found under
        // "7".
        Header h = (Header) e.effects.get("7");
        assertEquals(1, h.kind);
        assertEquals(2, h.index);
        assertEquals(3, h.width);
        assertEquals(4, h.flags);
        assertEquals(8, ((Header) e.effects.get("9")).flags);
        assertEquals(2, e.groups.length);
        Step s = e.groups[0].steps[1];
        // Bytes -1, -2 form 0xFFFE, which as a short is -2; bytes 1, -3 give 1 * 256 + 253 = 509.
        assertEquals(-2, s.start);
        assertEquals(509, s.end);
        assertEquals(1, s.kind);
        assertEquals(3, e.groups[0].steps[0].kind);
        assertEquals(0, e.groups[1].steps.length);
        // Bytes 1, 0 give 256 and bytes -1, -1 give -1.
        assertArrayEquals(new short[] {256, -1}, e.shortValues);
        assertEquals(0, log.size());
    }

    @Test
    public void missingOrShortDataIsLoggedWithTheIdAndKeepsWhatWasRead() {
        // Cutting only the final byte still leaves both short values read.
        EffectLoader e = new EffectLoader(3, Arrays.copyOf(DATA, DATA.length - 1));
        assertTrue(log.toString().contains("id=3"));
        assertArrayEquals(new short[] {256, -1}, e.shortValues);
        // Twenty bytes end inside the second step, so the headers and the first step survive while
        // the short values stay null.
        e = new EffectLoader(4, Arrays.copyOf(DATA, 20));
        assertTrue(log.toString().contains("id=4"));
        assertNotNull(e.effects.get("9"));
        assertEquals(3, e.groups[0].steps[0].kind);
        assertNull(e.shortValues);
        // With no data at all the id is still logged and no groups exist.
        e = new EffectLoader(77, null);
        assertTrue(log.toString().contains("id=77"));
        assertNull(e.groups);
    }
}
