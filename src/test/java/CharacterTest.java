/*
 * Tests the character-creation dispatcher: action 0 sends a create request built from the selected
 * registry template and the typed name, or rejects a name that is too short, and action 1 leaves
 * to the main or select screen. Outgoing messages are read straight from the Codec worker's queue,
 * which setUp and tearDown empty so each test starts from zero. tearDown also clears the GUI
 * message, world characters and session that the dispatches change, since all of them are static
 * and outlive the test.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CharacterTest {
    /**
     * Each element the dispatcher sends lands here as a StreamCodec carrying a tag and a byte
     * buffer.
     */
    private final Vector sent = Codec.getWorker(Codec.getInstance()).queue;
    private final ExcerptDispatcher dispatcher = new ExcerptDispatcher();

    @Before
    public void setUp() {
        Host.setUp();
        sent.removeAllElements();
        // Selection 1 points the dispatcher at the template that Registry.lookup(1) returns in the
        // creation test.
        dispatcher.selection = 1;
    }

    @After
    public void tearDown() {
        sent.removeAllElements();
        Gui.message = null;
        Game.world.characters.clear();
        Session.current = null;
    }

    @Test
    public void createSendsTheSelectedTemplate() throws Exception {
        Entry template = Registry.lookup(1);
        int[] kept = {template.shape, template.color, template.style};
        template.shape = 4;
        template.color = 5;
        template.style = 6;
        dispatcher.profile.name = "Aragon";
        dispatcher.dispatch(0, 0);
        // The template is put back before any assertion runs, so a failing check cannot leave
        // shape 4, colour 5 and style 6 behind for other tests.
        template.shape = kept[0];
        template.color = kept[1];
        template.style = kept[2];
        assertEquals(1, sent.size());
        StreamCodec message = (StreamCodec) sent.elementAt(0);
        assertEquals(Client.CREATE_CHARACTER, message.tag);
        // Payload order is the template id as an int, the name as UTF, then shape, colour and
        // style as one byte each; available() of 0 proves nothing follows.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(message.buffer.toByteArray()));
        assertEquals(template.id, in.readInt());
        assertEquals("Aragon", in.readUTF());
        assertEquals(4, in.readByte());
        assertEquals(5, in.readByte());
        assertEquals(6, in.readByte());
        assertEquals(0, in.available());
        assertEquals(Messages.REQUEST_SENT, Gui.message);
    }

    @Test
    public void aFiveLetterNameIsRejected() {
        // Five letters fail while the six-letter "Aragon" is sent; the rejection queues nothing
        // and only sets the GUI message.
        dispatcher.profile.name = "Arwen";
        dispatcher.dispatch(0, 0);
        assertEquals(0, sent.size());
        assertEquals(Messages.NAME_TOO_SHORT, Gui.message);
    }

    @Test
    public void leavingGoesToMainOrSelectScreen() {
        Lobby.getInstance().characters.add("old");
        // With no character in the world, leaving clears the lobby list, goes to the main screen
        // and opens a session named "unname".
        dispatcher.dispatch(1, 0);
        assertSame(Gui.mainScreen, Game.current);
        assertEquals(0, Lobby.getInstance().characters.size());
        assertEquals("unname", Session.current.name);

        // With a character in the world, the same action goes to the select screen and leaves the
        // session null.
        Session.current = null;
        Game.world.characters.add("hero");
        dispatcher.dispatch(1, 0);
        assertSame(Gui.selectScreen, Game.current);
        assertNull(Session.current);
    }
}
