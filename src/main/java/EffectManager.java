/**
 * Adds the effect to the world's overlays list, which Game.clearSprites also empties.
 */
public final class EffectManager {
    public static void add(Effect effect) {
        Game.world.overlays.add(effect);
    }
}
