public final class Sequencer
{

    public void advance()
    {
        age++;
        x += velocityX;
        y += velocityY;
    }

    public void advance(GraphicsHolder g)
    {
        if(finished)
        {
            return;
        }
        int i = 0;
        if(shiftsFrame && age >= shiftAge)
        {
            i = 1;
        }
        // Frame index is frameTick / 2, so each frame lasts two check() calls; i adds one frame once
        // age reaches shiftAge while shiftsFrame is set.
        items[sheet].drawFrame(frameTick / 2 + i, x, y, transform, 3, g);
    }

    public void check()
    {
        // When sheet is 0, checking stalls until link holds at least 10; any other sheet always
        // proceeds.
        boolean flag = !(sheet == 0 && link.size() < 10);
        if(!flag)
        {
            return;
        }
        age++;
        if(frameCount > 1)
        {
            frameTick++;
            // Wraps to 0 once the halved counter reaches frameCount, e.g. frameCount = 3 resets after
            // frameTick hits 6.
            if(frameTick / 2 >= frameCount)
            {
                frameTick = 0;
            }
        }
        // Once finished is set, advance(g) returns at once and nothing here clears it.
        if(age >= lifetime)
        {
            finished = true;
        }
    }

    public int x;
    public int y;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    public int sheet = 0;
    public int value8;
    public int velocityX;
    public int velocityY;
    public int value11;
    public int value12;
    public int transform;
    public int age;
    public int lifetime;
    public int frameTick;
    public int frameCount;
    public int shiftAge;
    public ElementList link;
    public String label;
    public boolean finished;
    public boolean shiftsFrame;
    public static SpriteSheet items[];

    {
        finished = false;
        shiftsFrame = false;
    }

    public Sequencer()
    {
    }

    public Sequencer(int x, int y)
    {
        this.x = x;
        this.y = y;
    }
}
