/**
 * A missile's flight: position, heading in degrees, speed and velocity scaled by 1024.
 */
public final class Missile {
    public Unit target;
    public int x;
    public int y;
    public boolean done;
    public int ticks;
    public int heading;
    public int speed;
    public int velocityX;
    public int velocityY;
    public int direction;
    public int frame;
}
