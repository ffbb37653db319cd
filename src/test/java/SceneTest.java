/*
 * Tests scene objects that animate, fade and react to input, drawing into fresh images and
 * checking pixels. The sequencer test reuses LayoutTest.sheet, so tearDown removes cache entry
 * 9001 and resets the world characters, fade level, input state and camera.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Test;

public class SceneTest {
    @After
    public void tearDown() {
        ImageCache.cache.remove("9001");
        Game.world.characters.clear();
        Fader.level = 0;
        Input.clear();
        Viewport.current.x = Viewport.current.targetX = 0;
    }

    @Test
    public void sequencerChecksThenDrawsItsFrame() {
        Sequencer.items = new SpriteSheet[] { LayoutTest.sheet() };
        Sequencer s = new Sequencer(20, 20);
        s.link = new ElementList();
        s.lifetime = 5;
        s.frameCount = 2;
        // With an empty link list, check leaves the age at 0.
        s.check();
        assertEquals(0, s.age);
        for (int i = 0; i < 10; i++) {
            s.link.add(s);
        }
        // After the sequencer is linked ten times, successive checks draw red, blue, blue, red at
        // its position.
        int[] frames = { LayoutTest.RED, LayoutTest.BLUE, LayoutTest.BLUE, LayoutTest.RED };
        for (int i = 0; i < 4; i++) {
            s.check();
            Image img = Image.createImage(40, 40);
            s.advance(Host.canvas(img));
            assertEquals("check " + i, frames[i], Host.pixel(img, 20, 20));
        }
        // A frame shift at age 4 draws blue. The next check marks the sequencer finished, after
        // which it draws nothing.
        s.shiftsFrame = true;
        s.shiftAge = 4;
        Image img = Image.createImage(40, 40);
        s.advance(Host.canvas(img));
        assertEquals(LayoutTest.BLUE, Host.pixel(img, 20, 20));
        s.check();
        assertTrue(s.finished);
        img = Image.createImage(40, 40);
        s.advance(Host.canvas(img));
        assertEquals(0xffffff, Host.pixel(img, 20, 20));
        Sequencer t = new Sequencer();
        t.sheet = 1;
        t.link = new ElementList();
        t.check();
        assertEquals(1, t.age);
    }

    @Test
    public void stepperFadesInAndCyclesItsActor() {
        Host.setUp();
        Game.current = new GameScreen();
        Stepper s = new Stepper();
        s.actorId = 1;
        Actor a = new Actor();
        a.frame = 3;
        a.animationId = 7;
        Game.world.characters.add(new Actor());
        // The plain actor comes first, so a is the character at index 1, matching actorId 1.
        Game.world.characters.add(a);
        Fader.level = 18;
        // One step raises the fade level from 18 to 20 and resets the actor's frame.
        s.step();
        assertEquals(20, Fader.level);
        assertEquals(0, a.frame);
        while (s.timer <= 10) {
            s.step();
        }
        // Past timer 10 the actor enters state 2 playing animation 7; past 50 it enters state 1
        // with stateTime cleared. When the timer wraps back to 2 after 82 steps, the actor is in
        // state 0 with frame 1. Each further 80 steps advances the frame by one, modulo 4.
        assertEquals(2, a.state);
        assertEquals(7, a.animation.playing);
        a.stateTime = 5;
        while (s.timer <= 50) {
            s.step();
        }
        assertEquals(1, a.state);
        assertEquals(0, a.stateTime);
        while (s.timer != 2) {
            s.step();
        }
        assertEquals(82, s.stepCount);
        assertEquals(0, a.state);
        assertEquals(1, a.frame);
        for (int cycle = 2; cycle < 5; cycle++) {
            for (int i = 0; i < 80; i++) {
                s.step();
            }
            assertEquals(cycle % 4, a.frame);
        }
    }

    @Test
    public void frameStepperHitsItsBoxWithPressAndRelease() {
        FrameStepper f = new FrameStepper();
        Pointer p = new Pointer();
        f.session = p;
        f.centerX = f.centerY = 100;
        f.frameWidth = f.frameHeight = 20;
        // A press at 85 inside the 20-wide box around 100 sets state 1 only while the pointer is
        // idle; a press at 84 misses.
        p.pressX = p.pressY = 85;
        p.active = p.isIdle = true;
        f.advanceFrame();
        assertEquals(1, f.state);
        p.isIdle = false;
        f.advanceFrame();
        assertEquals(0, f.state);
        p.isIdle = true;
        p.pressX = 84;
        f.advanceFrame();
        assertEquals(0, f.state);
        f.stopRequested = true;
        p.pressX = p.pressY = 95;
        f.advanceFrame();
        assertTrue(f.finished);
        // Releasing at 124 clears the stop request, the finished flag and the pointer; releasing
        // at 114 still releases the pointer.
        p.releaseX = p.releaseY = 124;
        f.advanceFrame();
        assertFalse(f.stopRequested || f.finished || p.active);
        p.active = true;
        p.releaseX = p.releaseY = 114;
        f.advanceFrame();
        assertFalse(p.active);
    }

    @Test
    public void layoutNextMovesByKeysWrapsAndTargetsTheCamera() {
        TextLayoutState t = new TextLayoutState();
        t.width = 200;
        t.inputField.text = "ab";
        t.inputField.value = "v";
        t.animationTick = 5;
        Input.keyPressed[4] = true;
        // Key 4 is consumed and moves the column from 0 to 3, placing the camera at 200 aimed at
        // 150. Key 6 wraps the column back to 0 with the camera at -50 aimed at 0.
        t.layoutNext();
        assertFalse(Input.keyPressed[4]);
        assertEquals(3, t.column);
        assertEquals(200, Viewport.current.x);
        assertEquals(150, Viewport.current.targetX);
        assertEquals(3, t.inputField.cursor);
        assertEquals(1, t.animationTick);
        assertEquals("v", t.activeValue);
        Input.keyPressed[6] = true;
        t.layoutNext();
        assertEquals(0, t.column);
        assertEquals(-50, Viewport.current.x);
        assertEquals(0, Viewport.current.targetX);
        // Key 2 with key 3 held moves to row 3 and tab 1. With the field disabled, key 6 stores 1
        // in values[3] and clears the active value. Key 8 wraps the row to 0 and moves to tab 3.
        Input.keyPressed[2] = true;
        Input.keyStates[3] = true;
        t.layoutNext();
        assertEquals(3, t.row);
        assertEquals(1, t.tabIndex);
        Input.keyPressed[6] = true;
        t.inputField.enabled = false;
        t.layoutNext();
        assertEquals(0, t.column);
        assertEquals(1, t.values[3]);
        assertNull(t.activeValue);
        Input.keyPressed[8] = true;
        t.layoutNext();
        assertEquals(0, t.row);
        assertEquals(3, t.tabIndex);
    }
}
