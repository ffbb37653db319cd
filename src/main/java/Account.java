/**
 * Mutable record of id, name, level and money; the constructor sets all four fields.
 */
public final class Account {
    public int id;
    public String name;
    public int level;
    public int money;

    public Account(int id, String name, int level, int money) {
        this.id = id;
        this.name = name;
        this.level = level;
        this.money = money;
    }
}
