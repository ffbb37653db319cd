public final class StateMachine extends AbstractStateBase {
    int width;
    private int height;
    private int index;

    public int offsetX, offsetY;

    Unit target;
    Missile missile = new Missile();
    SpriteSheet sprites;

    public final void advance() {
        Missile current = this.missile;
        if(current.target == null) {
            current.done = true;
        } else {
            int dx = current.target.x - current.x;
            // Aims at the target's vertical middle, half its height above its y.
            int dy = current.target.y - (current.target.height >> 1) - current.y;
            current.ticks++;
            // Arrival needs both axes under 16; reaching one axis alone keeps it flying.
            if(FixedMath.abs(dx) < 16 && FixedMath.abs(dy) < 16) {
                current.done = true;
            } else {
                int angle = FixedMath.angle(dx, dy);
                // steer toward the target in steps of 15
                if(Math.abs(angle - current.heading) < 90 || dx * dx + dy * dy > 4096) {
                    if(Math.abs(angle - current.heading) < 15)
                        current.heading = angle;
                    else if(angle - current.heading >= 0 && angle - current.heading < 180 || angle - current.heading < -180)
                        current.heading = FixedMath.wrapAngle(current.heading + 15);
                    else
                        current.heading = FixedMath.wrapAngle(current.heading - 15);
                }
                if(current.speed < 8192)
                    current.speed += 1024;
                current.velocityX = current.speed * FixedMath.cos(current.heading) >> 10;
                current.velocityY = current.speed * FixedMath.sin(current.heading) >> 10;
                // The shift applies to the sum of dx and velocity, not to velocity alone.
                int stepX = dx + current.velocityX >> 10;
                current.x += stepX;
                int stepY = dy + current.velocityY >> 10;
                current.y += stepY;
                // Y is negated so the angle matches the sprite frame directions.
                current.direction = Heading.fromAngle(FixedMath.angle(stepX, -stepY));
                current.frame = Heading.frames[current.direction];
            }
        }

        // Position is cached here for update to draw from.
        height = missile.x;
        index = missile.y;
        // An offset of -1 turns off the trail or impact effect.
        if(offsetX != -1)
            EffectManager.add(new Effect(offsetX, height, index, (byte) 0));
        if(missile.done) {
            if(offsetY != -1) {
                // A width of zero shows no text; a negative one prints its own minus sign.
                if(width < 0)
                    Overlay.showText(new StringBuffer().append(width).toString(), target.x, target.y - target.height, 2, target.owner);
                if(width > 0)
                    Overlay.showText(new StringBuffer("+").append(width).toString(), target.x, target.y - target.height, 0, target.owner);
                Overlay.showEffect(offsetY, height, index);
            }
            this.ready = true;
        }
    }

    public final void update(RenderContext context) {
        if(sprites != null)
            sprites.draw(0, height, index, missile.frame, 3, context);
    }
}
