/**
 * Moves one homing missile a step per call and holds the range fields kept in the base class.
 * advance steers the missile toward its target, caches its position for update(GraphicsHolder) to
 * draw, adds trail and impact effects, and sets ready once the missile arrives or has no target.
 * The two range setters fill label, offset, length, pos and limit, taking the bounds either from a
 * Token's start and end or from supplied values.
 */
public final class StateMachine extends AbstractStateBase {
    int amount;
    private int missileX;
    private int missileY;

    public int trailEffect, impactEffect;

    Unit target;
    Missile missile = new Missile();
    SpriteSheet sprites;

    public final void advance() {
        Missile current = this.missile;
        if(current.target == null) {
            current.done = true;
        } else {
            int dx = current.target.x - current.x;
            // The aim point is the target's vertical middle: its y minus half its height (height
            // >> 1).
            int dy = current.target.y - (current.target.height >> 1) - current.y;
            current.ticks++;
            // Being within 16 units on both axes counts as a hit.
            if(FixedMath.abs(dx) < 16 && FixedMath.abs(dy) < 16) {
                current.done = true;
            } else {
                int angle = FixedMath.angle(dx, dy);
                // steer toward the target in steps of 15
                if(Math.abs(angle - current.heading) < 90 || dx * dx + dy * dy > 4096) {
                    // The missile turns only while the bearing is within 90 of its heading or the
                    // squared distance exceeds 4096 (beyond 64 units). A difference from 0 to 179,
                    // or below -180, turns it by +15; for example, heading 350 and bearing 10 give
                    // -340, so the heading rises by 15 and is wrapped.
                    if(Math.abs(angle - current.heading) < 15)
                        current.heading = angle;
                    else if(angle - current.heading >= 0 && angle - current.heading < 180 || angle - current.heading < -180)
                        current.heading = FixedMath.wrapAngle(current.heading + 15);
                    else
                        current.heading = FixedMath.wrapAngle(current.heading - 15);
                }
                // Speed climbs by 1024 per tick while it is below 8192.
                if(current.speed < 8192)
                    current.speed += 1024;
                current.velocityX = current.speed * FixedMath.cos(current.heading) >> 10;
                current.velocityY = current.speed * FixedMath.sin(current.heading) >> 10;
                // Addition binds before the shift, so the step is (dx + velocityX) >> 10; for
                // example, dx 2048 and velocityX 1024 give 3.
                int stepX = dx + current.velocityX >> 10;
                current.x += stepX;
                int stepY = dy + current.velocityY >> 10;
                current.y += stepY;
                current.direction = Heading.fromAngle(FixedMath.angle(stepX, -stepY));
                current.frame = Heading.frames[current.direction];
            }
        }

        // The position is cached so that update(GraphicsHolder) draws the last computed spot.
        missileX = missile.x;
        missileY = missile.y;
        // A value of -1 disables the trail; the impact check below uses the same rule.
        if(trailEffect != -1)
            EffectManager.add(new Effect(trailEffect, missileX, missileY, (byte) 0));
        if(missile.done) {
            if(impactEffect != -1) {
                // An amount of zero shows no text; a negative one prints its own minus sign.
                if(amount < 0)
                    Overlay.showText(new StringBuffer().append(amount).toString(), target.x, target.y - target.height, 2, target.owner);
                if(amount > 0)
                    Overlay.showText(new StringBuffer("+").append(amount).toString(), target.x, target.y - target.height, 0, target.owner);
                Overlay.showEffect(impactEffect, missileX, missileY);
            }
            // ready is set only after the missile is done.
            this.ready = true;
        }
    }

    public final void update(GraphicsHolder context) {
        // Nothing is drawn until sprites is assigned.
        if(sprites != null)
            sprites.drawFrame(0, missileX, missileY, missile.frame, 3, context);
    }


    public final void update(int offset,
            int length,
            Token source,
            String label) {
        this.label = label;
        this.offset = offset;
        this.length = length;
        this.source = source;
        // With a token, the bounds come from its start and end; without one, pos is 70 and limit
        // is the fallback.
        if (this.source
                != null) {
            this.pos = this.source.start;
            this.limit = this.source.end;
            // Neither bound may fall below 28.
            if (this.pos
                    < 28) {
                this.pos = 28;
            }
            if (this.limit
                    < 28) {
                this.limit = 28;
                return;
            }
        } else {
            this.pos = 70;
            this.limit = this.fallback;
        }
    }

    public final void updateRange(int offset,
            int length, String label, int start, int end) {
        // source is cleared here, so pos and limit always take start and end.
        this.dirty = true;
        this.label = label;
        this.offset = offset;
        this.length = length;
        this.source = null;
        if (this.source
                != null) {
            this.pos = this.source.start;
            this.limit = this.source.end;
            if (this.pos
                    < 28) {
                this.pos = 28;
            }
            if (this.limit
                    < 28) {
                this.limit = 28;
                return;
            }
        } else {
            this.pos = start;
            this.limit = end;
        }
    }
}
