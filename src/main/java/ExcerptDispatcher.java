/**
 * Handles two action kinds before passing every call on to the superclass. Kind 0 checks the
 * profile name, then sends a request built from the selected registry entry and shows a
 * confirmation dialog. Kind 1 resets the select screen if the world holds characters, and
 * otherwise resets the main screen and lobby and installs a placeholder account.
 */
public final class ExcerptDispatcher
        extends AbstractDispatcher {

    public final void dispatch(int kind,
            int flag) {
        switch (kind) {
            case 0:
                {
                    String name;
                    // names shorter than six characters are rejected
                    if ((name = profile.name)
                            .length() < 6) {
                        Gui.showMessage(Messages.NAME_TOO_SHORT);
                        // No request or dialog follows, but super.dispatch below still runs.
                        break;
                    }
                    // Shape, color and style are narrowed to bytes, so values above 127 go out
                    // negative.
                    Entry entry = Registry.lookup(selection);
                    Client.getInstance()
                            .send(entry.id,
                            name,
                            (byte) entry.shape,
                            (byte) entry.color,
                            (byte) entry.style);
                    Gui.showDialog(Messages.REQUEST_SENT,
                            null);
                    break;
                }
            case 1:
                // An empty character list means a full reset back to a fresh session.
                if (Game.world.characters.size()
                        == 0) {
                    Gui.mainScreen.reset();
                    Lobby.getInstance().reset();
                    Session.current = new Account(0,
                            "unname", 0, 0);
                    break;
                }
                Gui.selectScreen.reset();
                break;
            default:
                break;
        }
        // Each break exits only the switch, so every kind reaches this call.
        super.dispatch(kind,
                flag);
    }
}
