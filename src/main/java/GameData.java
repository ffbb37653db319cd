/**
 * Row and column labels; BaseState sizes its values array by rowEntries, four entries.
 */
public final class GameData {
    public static final String[] rowEntries = { "Name", "Sound", "Vibration", "Speed" };
    public static final String[] columnEntries = { "1", "2", "3", "4" };
}
