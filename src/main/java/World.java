/**
 * What is in the game world: its effects, its characters, and the floating texts and effects
 * that are updated and painted each tick until they end.
 */
public final class World {
    public final ElementList effects = new ElementList();
    public final ElementList characters = new ElementList();
    public final ElementList overlays = new ElementList();

    /**
     * Static: it always steps Game.world, not the instance it is called on.
     */
    public static void step() {
        ElementList overlays = Game.world.overlays;
        // Walks backwards so removeAt(i) does not shift entries that have not been visited yet.
        for (int i = overlays.size() - 1; i >= 0; i--) {
            AbstractEmitter emitter = (AbstractEmitter) overlays.get(i);
            emitter.update();
            if (emitter.removed) {
                overlays.removeAt(i);
            }
        }
        ElementList effects = Game.world.effects;
        for (int i = effects.size() - 1; i >= 0; i--) {
            Codec effect = (Codec) effects.get(i);
            // A deadline of 0 means no time limit; such an effect goes only once removed is set.
            if (effect.removed || effect.deadline != 0 && Clock.currentTime > effect.deadline) {
                effects.removeAt(i);
            }
        }
    }

    public final void paint(GraphicsHolder g) {
        for (int i = 0; i < overlays.size(); i++) {
            ((AbstractEmitter) overlays.get(i)).render(g);
        }
    }
}
