/*
 * Tests the chat panel held in a Registry: sending queues a CHAT message and records it as the
 * last history entry, key 0 clears and closes it, reset toggles it, and its field sits centred
 * above the buttons. The last two tests drive the phone TextBox round trip through
 * TextBoxCommandListener, waiting on the display's event queue to see which Displayable is
 * current. setUp gives each test a fresh canvas and panel. tearDown resets the static flags,
 * history and canvas that the panel and listener change.
 */
import static org.junit.Assert.*;

import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ChatTest {
    private final Vector sent = Codec.getWorker(Codec.getInstance()).queue;
    private Registry chat;

    @Before
    public void setUp() {
        Host.setUp();
        // A canvas must exist because confirming a TextBox puts TemMidlet.canvas back on the
        // display.
        TemMidlet.canvas = new GameScreen();
        sent.removeAllElements();
        chat = new Registry();
    }

    @After
    public void tearDown() {
        sent.removeAllElements();
        Registry.initialized = false;
        TextField.busy = false;
        Editor.transferPending = false;
        InputHistory.current.lastEntry = null;
        TemMidlet.canvas = null;
    }

    @Test
    public void sendQueuesTheTextKeepsItAndClears() {
        chat.textField.setText("hello");
        // Action 1 is send; the message buffer holds the raw text, and the field is emptied after
        // the text is stored as the last history entry.
        chat.setValue(1, 0);
        assertEquals(1, sent.size());
        StreamCodec message = (StreamCodec) sent.elementAt(0);
        assertEquals(Client.CHAT, message.tag);
        assertEquals("hello", message.buffer.toString());
        assertEquals("hello", InputHistory.current.lastEntry);
        assertEquals("", chat.textField.text);
    }

    @Test
    public void emptySendSendsNothingAndKeyZeroClears() {
        chat.setValue(1, 0);
        assertEquals(0, sent.size());
        chat.textField.setText("typed");
        // Set by hand so the test can see key 0 turn the panel flag off as well as clear the text.
        Registry.initialized = true;
        chat.setValue(0, 0);
        assertEquals("", chat.textField.text);
        assertFalse(Registry.initialized);
        assertEquals(0, sent.size());
    }

    @Test
    public void resetFlipsAndFocusesOnlyWhenTurningOn() {
        // The first reset turns the flag on and starts editing; the second turns it off and, with
        // editing reset by hand, must not start editing again.
        chat.reset();
        assertTrue(Registry.initialized);
        assertTrue(chat.textField.editing);
        chat.textField.editing = false;
        chat.reset();
        assertFalse(Registry.initialized);
        assertFalse(chat.textField.editing);
    }

    @Test
    public void layoutPutsTheFieldCentredAboveTheButtons() {
        TextField field = chat.textField;
        assertTrue(field.y + field.height < Screen.height - Button.defaultHeight);
        // Equal left and right margins: x = width - fieldWidth - x, so on a 240-wide screen a
        // 200-wide field sits at x 20.
        assertEquals(Screen.width - field.width - field.x, field.x);
        assertNotNull(chat.sendButton);
    }

    // Display.setCurrent is queued on the event thread: wait for what is queued before.
    static Displayable shown() throws InterruptedException {
        Display display = Display.getDisplay(TemMidlet.midlet);
        CountDownLatch done = new CountDownLatch(1);
        // callSerially runs after the events queued before it, so once the latch opens an earlier
        // setCurrent has taken effect; the wait gives up after five seconds.
        display.callSerially(done::countDown);
        done.await(5, TimeUnit.SECONDS);
        return display.getCurrent();
    }

    private void answer(TextField field, TextBox box, String label) {
        // Calls the listener directly; both answers use an OK-type command, so the listener must
        // tell Cancel apart by its label.
        new TextBoxCommandListener(field, box).commandAction(new Command(label, Command.OK, 1), box);
    }

    @Test
    public void okHandsTheTextBackAndRestoresTheCanvas() throws Exception {
        TextField field = chat.textField;
        field.setText("abc");
        field.requestFocus();
        // requestFocus opens a TextBox seeded with the field's current text.
        TextBox box = (TextBox) shown();
        assertEquals("abc", box.getString());
        box.setString("typed");
        answer(field, box, "OK");
        assertEquals("typed", field.text);
        assertFalse(field.editing || TextField.busy);
        assertSame(TemMidlet.canvas, shown());
        // Reads the emulator Displayable's private full-screen flag by reflection, since returning
        // to the canvas must keep full-screen mode.
        java.lang.reflect.Field full = Displayable.class.getDeclaredField("fullScreenMode");
        full.setAccessible(true);
        assertTrue(full.getBoolean(TemMidlet.canvas));
    }

    @Test
    public void okMovesAPendingTransferAndCancelDropsIt() {
        TextField source = Editor.getInstance().sourceState;
        // The box's own text is empty: with a transfer pending, OK takes the editor's source text
        // instead.
        TextBox box = new TextBox("", "", 10, 0);
        source.setText("moved");
        Editor.transferPending = true;
        answer(chat.textField, box, "OK");
        assertEquals("moved", Forms.getTargetState().text);
        assertEquals("moved", Buffers.clip.content);
        assertEquals("", source.text);
        assertFalse(Editor.transferPending);

        source.setText("kept");
        Editor.transferPending = true;
        // Cancel clears the pending flag but moves nothing, so the source keeps its text.
        answer(chat.textField, box, "Cancel");
        assertFalse(Editor.transferPending);
        assertEquals("kept", source.text);
        // Empties the shared editor, target and clip state so later tests start blank.
        source.setText("");
        Forms.getTargetState().setText("");
        Buffers.clip.content = "";
    }
}
