/*
 * Tests lookup tables and small data holders, checking outgoing requests through the worker queue
 * q. reset runs before and after every test to clear q, both ScannerTables instances and the
 * ByteMapper lookup.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TablesTest {
	static Vector q = Codec.getWorker(Codec.getInstance()).queue;

	@Before
	@After
	public void reset() {
		q.removeAllElements();
		ScannerTables.INSTANCE_A.clear();
		ScannerTables.INSTANCE_C.clear();
		ByteMapper.lookup.clear();
	}

	@Test
	public void scannerLookupRequestsANewStateAndAsksAgainUntilLabelled() {
		// The first lookup of unknown id 42 caches an entry and queues one REQUEST carrying 42 as
		// two bytes. Calls 2 to 199 reuse it silently and call 200 asks again. Once the entry has
		// a label, no more requests follow.
		ScannerTables e = ScannerTables.lookup((short) 42);
		assertSame(e, ScannerTables.INSTANCE_C.get("42"));
		assertEquals(1, q.size());
		StreamCodec s = (StreamCodec) q.elementAt(0);
		assertEquals(Client.REQUEST, s.tag);
		assertArrayEquals(new byte[] {0, 42}, s.buffer.toByteArray());
		for (int i = 2; i < 200; i++)
			assertSame(e, ScannerTables.lookup((short) 42));
		assertEquals(1, q.size());
		ScannerTables.lookup((short) 42);
		assertEquals(2, q.size());
		e.label = "l";
		for (int i = 0; i < 400; i++)
			ScannerTables.lookup((short) 42);
		assertEquals(2, q.size());

		ScannerTables.INSTANCE_A.set("5", e);
		assertSame(e, ScannerTables.toName((short) 5));
	}

	@Test
	public void scanTokensRemovesEveryTokenOfTheId() {
		ElementList l = new ElementList();
		int[] ids = {1, 2, 2, 3, 2};
		for (int i = 0; i < ids.length; i++) {
			Token t = new Token("" + i, (byte) 0);
			t.id = ids[i];
			l.add(t);
		}
		// Every token with id 2 is removed, and the remaining tokens keep their order.
		ScannerTables.scanTokens(2, l);
		assertEquals(2, l.size());
		assertEquals("0", ((Token) l.get(0)).text);
		assertEquals("3", ((Token) l.get(1)).text);
	}

	@Test
	public void keyEntry() {
		// The name is upper-cased. lookup maps kinds 0x7F down to 0x79 to names 0 through 6 and
		// returns "" for 0x78.
		KeyEntry k = new KeyEntry(1, (short) 2, "abc", (byte) 0x7F);
		assertEquals("ABC", k.name);
		assertEquals(13, k.resolveKey());
		k.kind = 0x7E;
		assertEquals(7, k.resolveKey());
		k.kind = 0x7D;
		assertEquals(-1, k.resolveKey());
		assertEquals(KeyNames.names[0], KeyEntry.lookup((byte) 0x7F));
		assertEquals(KeyNames.names[6], KeyEntry.lookup((byte) 0x79));
		assertEquals("", KeyEntry.lookup((byte) 0x78));
	}

	@Test
	public void byteTripleKeepsItsOrder() {
		ByteTriple t = new ByteTriple((byte) 1, (byte) 2, (byte) 3);
		assertEquals(2, t.second);
		assertEquals(3, t.third);
	}

	@Test
	public void byteMapperGroupsAndResult() {
		// value, code, index
		int[] t = {4, 50, 2, 5, 50, 2, 27, 0, 6, 31, 2, 1, 64, 124, 0, 60, 0, 0};
		for (int i = 0; i < t.length; i += 3) {
			ByteMapper m = new ByteMapper((byte) t[i]);
			assertEquals("" + t[i], t[i + 1], m.code);
			assertEquals("" + t[i], t[i + 2], m.index);
			assertEquals(40, m.result);
		}
		ByteMapper.lookup.set("5", "17");
		ByteMapper.lookup.set("6", "x");
		assertEquals(17, new ByteMapper((byte) 5).result);
		assertEquals(40, new ByteMapper((byte) 6).result);
	}

	@Test
	public void recordItemsStartFullAndUpdateCapsTheFirstOfTheName() {
		// Items start with amount and limit 10. Updating "a" changes only the first item, caps
		// amount 50 at the new limit 20, and accepts a lower amount. An unknown name changes
		// nothing.
		Record r = new Record("a", (short) 1, 2, (byte) 0);
		r.add("a", (short) 1, 2, (byte) 0);
		Item a = (Item) r.items.get(0), b = (Item) r.items.get(1);
		assertEquals(10, a.amount);
		assertEquals(10, a.limit);
		r.update("a", 3, 4, 50, 20);
		assertEquals(3, a.primary);
		assertEquals(4, a.secondary);
		assertEquals(20, a.amount);
		assertEquals(20, a.limit);
		assertEquals(10, b.amount);
		r.update("a", 3, 4, 5, 20);
		assertEquals(5, a.amount);
		r.update("z", 0, 0, 0, 0);
		assertEquals(5, a.amount);
	}

	@Test
	public void listStoreAndPacker() throws Exception {
		ElementList l = new ElementList();
		l.add("a");
		// Out-of-range get returns null, and out-of-range set and removeAt are ignored.
		assertNull(l.get(-1));
		assertNull(l.get(1));
		l.set("b", 1);
		l.set("b", -1);
		l.removeAt(1);
		l.removeAt(-1);
		assertEquals(1, l.size());
		l.set("c", 0);
		assertEquals("c", l.get(0));
		l.removeAt(0);
		assertEquals(0, l.size());

		PropertyStore p = new PropertyStore();
		p.set("k", "1");
		p.set("k", "2");
		assertEquals("2", p.get("k"));

		ElementPacker e = new ElementPacker();
		e.write((byte) 1);
		e.write((byte) 2);
		e.commit();
		// The packer's private elements field is read by reflection; two written bytes commit as
		// one Segment whose value is 2.
		Field f = ElementPacker.class.getDeclaredField("elements");
		f.setAccessible(true);
		ElementList out = (ElementList) f.get(e);
		assertEquals(1, out.size());
		assertEquals(2, ((Segment) out.get(0)).value);
	}
}
