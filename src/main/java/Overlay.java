/**
 * Puts floating texts and effects into the world's overlays list; showEffect goes through
 * EffectManager and always passes variant 1.
 */
public final class Overlay {

    // A floating text over a unit.
    public static void showText(String text, int x, int y, int type, byte owner) {
        Game.world.overlays.add(new Assembler(text, x, y, type, owner));
    }

    public static void showEffect(int type, int x, int y) {
        EffectManager.add(new Effect(type, x, y, (byte) 1));
    }
}
