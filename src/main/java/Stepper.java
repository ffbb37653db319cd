/**
 * Runs one scene tick: raises a shared fade level, steps an actor through states at timer values
 * 10, 30, 50 and past 80, then advances the world and redraws.
 */
public final class Stepper
		extends Scene {

	public final void step() {
		// Raise the level by 4 per step, capped at 20
		if (Fader.level < 20
				&& (Fader.level += 4) > 20) {
			Fader.level = 20;
		}

		if (timer == 0) {
			((Actor) Game.world.characters.get(actorId)).frame = 0;
		} else if (timer != 30
				&& timer != 10) {
			if (timer == 50) {
				Actor node = (Actor) Game.world.characters.get(actorId);
				node.state = 1;
				node.stateTime = 0;
			} else if (timer > 80) {
				Actor node = (Actor) Game.world.characters.get(actorId);
				// The increment below makes this 2, so the frame reset at timer 0 runs only on the
				// first pass.
				timer = 1;
				node.state = 0;
				node.stateTime = 0;
				// Frame cycles 0 to 3, so 3 wraps to 0.
				node.frame = ++node.frame
						% 4;
			}
		} else {
			Actor node = (Actor) Game.world.characters.get(actorId);
			node.state = 2;
			node.stateTime = 0;
			node.reset();
			node.animation.play(node.animationId);
		}

		timer++;
		World.step();
		stepCount++;
		Game.current.repaint();
		Game.current.repaint();
		Screen.refresh();
	}
}
