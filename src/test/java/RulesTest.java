/*
 * Tests event rules, tasks, runners and small helpers, mostly by checking what lands in the codec
 * worker's queue q. reset runs before and after each test to clear q, both runner lists, the node
 * table and the two option flags. h applies one EventMachine step to a fresh input and packs the
 * four resulting fields into one number, so tables of expected results stay compact.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RulesTest {
	static Vector q = Codec.getWorker(Codec.getInstance()).queue;

	@Before
	@After
	public void reset() {
		q.removeAllElements();
		TaskRunner.primary.clear();
		TaskRunner.secondary.clear();
		NodeTable.nodes.clear();
		Settings.useAlternate = Options.preferPrimary = false;
	}

	static byte[] sent(int n, byte tag) {
		assertEquals(n, q.size());
		StreamCodec s = (StreamCodec) q.elementAt(0);
		assertEquals(tag, s.tag);
		return s.buffer.toByteArray();
	}

	// flag phase cursor mode, after a step from 1 9 1 9
	static int h(EventMachine m, int variant, int pos) {
		MachineInput in = new MachineInput();
		in.flag = in.cursor = 1;
		in.phase = in.mode = 9;
		in.variant = variant;
		in.position = pos;
		m.handle(in);
		// Each step advances the position by exactly one.
		assertEquals(pos + 1, in.position);
		// Input 1 9 1 9 left untouched packs to 1919; 1414 means flag 1, phase 4, cursor 1, mode
		// 4; 0 means all four were cleared. The packing holds only while each field stays within 0
		// to 9.
		return in.flag * 1000 + in.phase * 100 + in.cursor * 10 + in.mode;
	}

	@Test
	public void eventMachine() {
		EventMachine m = new EventMachine();
		// event, threshold, finished
		int[] t = {5,8,0, 2,12,0, 0,4,0, 11,11,1, 7,16,0, 16,6,1, 8,10,0, 1,6,0, 10,22,1, 6,30,1};
		for (int i = 0; i < t.length; i += 3) {
			m.setEvent(t[i]);
			int s = t[i + 1], f = t[i + 2] * 100;
			assertEquals("" + t[i], 1414 + f, h(m, 0, s - 1));
			assertEquals("" + t[i], 504 - f, h(m, 0, s));
			assertEquals(507 - f, h(m, 0, s + 3));
			assertEquals(0, h(m, 0, s + 4));
		}
		m.setEvent(99);
		assertEquals(1414, h(m, 0, 29));
		// event, variant, position, result
		int[] r = {12,0,29,1919, 12,0,30,0, 15,0,11,1514, 15,0,12,504, 15,0,29,1417,
			15,0,30,0, 3,0,1,1514, 3,0,2,404, 3,0,5,407, 3,0,6,0, 4,0,3,1414, 4,0,4,504, 4,0,9,509,
			4,0,10,0, 13,0,11,1514, 13,0,13,1415, 13,0,14,504, 13,0,15,1417, 13,0,30,0,
			14,3,1,1514, 14,3,5,407, 14,3,6,0, 14,0,3,1414, 14,0,7,507, 14,0,8,0,
			9,0,29,1414, 9,3,29,1514, 9,3,30,0};
		for (int i = 0; i < r.length; i += 4) {
			m.setEvent(r[i]);
			assertEquals(r[i] + "@" + r[i + 2], r[i + 3], h(m, r[i + 1], r[i + 2]));
		}
	}

	@Test
	public void taskReportsItsId() {
		Task t = new Task(7, 3, "x", 20, 20, 0, 0);
		t.apply();
		assertEquals(0, q.size());
		// Moving lastTime 5 s back lets the next apply send; two applies still queue only one
		// REQUEST carrying id 7. With checkReady set and another 5 s back, nothing more is queued.
		t.lastTime -= 5000;
		t.apply();
		t.apply();
		assertArrayEquals(new byte[] {0, 7}, sent(1, Client.REQUEST));
		t.lastTime -= 5000;
		t.checkReady = true;
		t.apply();
		assertEquals(1, q.size());
	}

	@Test
	public void taskDrawsItsNode() {
		Host.setUp();
		Image img = Image.createImage(40, 40);
		GraphicsHolder g = Host.canvas(img);
		Task t = new Task(7, 3, "x", 20, 30, 0, 0);
		t.apply(g);
		Node n = new Node(3, "n", 0, 0);
		n.value = new ImageLoader();
		n.value.image = Image.createImage(4, 4);
		n.value.image.getGraphics().fillRect(0, 0, 4, 4);
		NodeTable.nodes.set("3", n);
		t.isClosed = true;
		t.apply(g);
		// A closed task draws nothing at its spot. Open, it draws the node's 4x4 black image
		// spanning x 18 to 21 and y 26 to 29 for a task at (20,30).
		assertEquals(0xffffff, Host.pixel(img, 20, 29));
		t.isClosed = false;
		t.apply(g);
		assertEquals(0, Host.pixel(img, 18, 26));
		assertEquals(0, Host.pixel(img, 21, 29));
		assertEquals(0xffffff, Host.pixel(img, 17, 29));
		assertEquals(0xffffff, Host.pixel(img, 20, 30));
	}

	@Test
	public void taskRunners() {
		TaskRunner run = new TaskRunner();
		Task a = new Task(1, 1, "a", 0, 0, 0, 0), b = new Task(2, 1, "b", 0, 0, 0, 0);
		run.add(a);
		run.add(b);
		a.isClosed = true;
		// Purging removes and marks done only the closed task. Broadcast then skips the re-added
		// task a because it is done. cancelAll marks the rest done and empties the runner.
		run.purgeFinished();
		assertTrue(a.done);
		assertFalse(b.done);
		assertEquals(1, run.size());
		run.add(a);
		run.broadcast(new Event(5));
		assertNull(a.lastEvent);
		assertEquals(5, b.lastEvent.kind);
		run.cancelAll();
		assertTrue(b.done);
		assertEquals(0, run.size());

		TaskRunner.dispatch(a);
		TaskRunner.broadcast(b);
		// The static dispatch and broadcast append to the primary and secondary lists; clearing
		// a.done lets a RecordingTaskRunner broadcast reach a.
		assertSame(a, TaskRunner.primary.get(0));
		assertSame(b, TaskRunner.secondary.get(0));
		a.done = false;
		new RecordingTaskRunner().broadcast(4);
		assertEquals(4, a.lastEvent.kind);
	}

	@Test
	public void stateMachineRanges() {
		StateMachine m = new StateMachine();
		Token k = new Token("t", (byte) 0);
		k.start = 10;
		k.end = 40;
		m.update(1, 2, k, "l");
		// The expected pos and limit record what update derives from the token's start and end.
		// With no token the fallback 9 becomes the limit. updateRange sets the range directly,
		// marks the machine dirty and drops the source.
		assertEquals("28 40", m.pos + " " + m.limit);
		k.start = 50;
		k.end = 5;
		m.update(1, 2, k, "l");
		assertEquals("50 28", m.pos + " " + m.limit);
		m.fallback = 9;
		m.update(1, 2, null, "l");
		assertEquals("70 9", m.pos + " " + m.limit);
		m.source = k;
		m.updateRange(3, 4, "r", 5, 6);
		assertEquals("5 6", m.pos + " " + m.limit);
		assertTrue(m.dirty);
		assertNull(m.source);
	}

	@Test
	public void workerDispatchesThePairAndTheTripleAsTwoRequests() throws Exception {
		Worker w = new Worker();
		int v = 3;
		// Sets the private first and second indices to 3 and 4 through reflection.
		for (String f : new String[] {"firstIndex", "secondIndex"}) {
			java.lang.reflect.Field x = Worker.class.getDeclaredField(f);
			x.setAccessible(true);
			x.setInt(w, v++);
		}
		w.thirdIndex = 1;
		w.fourthIndex = 2;
		Thread th = new Thread(w);
		th.setDaemon(true);
		th.start();
		// Waits up to about 3 s for two queued messages and for the worker to reset fourthIndex.
		for (int i = 0; i < 300 && (q.size() < 2 || w.fourthIndex != -1); i++)
			Thread.sleep(10);
		// Each body field is a 4-byte big-endian int: the PAIR carries 0, 3, 4 and the TRIPLE 1,
		// 2, -1. No further message is queued 600 ms later.
		assertArrayEquals(new byte[] {0,0,0,0, 0,0,0,3, 0,0,0,4}, sent(2, Client.PAIR));
		q.removeElementAt(0);
		assertArrayEquals(new byte[] {0,0,0,1, 0,0,0,2, -1,-1,-1,-1}, sent(1, Client.TRIPLE));
		assertEquals("-1 -1", w.thirdIndex + " " + w.fourthIndex);
		Thread.sleep(600);
		assertEquals(1, q.size());
	}

	@Test
	public void walkCursorChunkVector() {
		TreeWalker w = new TreeWalker();
		Group g = new Group();
		w.items.add(g);
		w.current.visits = 5;
		w.walk();
		assertEquals(0, w.current.visits);
		assertEquals(1, g.visits);
		w.visit(2);
		assertEquals(0, w.current.visits);
		w.current.hasNext = true;
		w.visit(2);
		assertEquals(2, w.current.visits);

		TextCursor c = new TextCursor("ab", 0, 0, null);
		c.process(new CursorContext());
		assertEquals("ab", c.result);
		Settings.useAlternate = true;
		c.process(new CursorContext());
		assertEquals("AB", c.result);

		ChunkWriter cw = new ChunkWriter();
		cw.head = 0x1234;
		// With head 0x1234 only the low byte is copied by default; with preferPrimary both bytes
		// come out high first.
		cw.copyRange(new Alien(), 1, 2);
		assertArrayEquals(new byte[] {0x34}, cw.pendingChunk);
		Options.preferPrimary = true;
		cw.copyRange(new Alien(), 1, 2);
		assertArrayEquals(new byte[] {0x12, 0x34}, cw.pendingChunk);

		// (3,4) normalises to (0.6,0.8), while the zero vector stays zero.
		Vector2D v = new Vector2D(3, 4).normalize();
		assertEquals("0.6 0.8", v.x + " " + v.y);
		v = new Vector2D().normalize();
		assertEquals("0.0 0.0", v.x + " " + v.y);
	}
}
