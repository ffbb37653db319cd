public final class Sequencer
{

    public void advance()
    {
        value14++;
        value1 += value9;
        value2 += value10;
    }

    public void advance(GraphicsHolder token)
    {
        if(flagA)
        {
            return;
        }
        int i = 0;
        if(flagB && value14 >= value18)
        {
            i = 1;
        }
        // Frame index is value16 / 2, so each frame lasts two check() calls; i adds one frame once
        // value14 reaches value18 while flagB is set.
        items[value7].drawFrame(value16 / 2 + i, value1, value2, value13, 3, token);
    }

    public void check()
    {
        // When value7 is 0, checking stalls until link holds at least 10; any other value7 always
        // proceeds.
        boolean flag = !(value7 == 0 && link.size() < 10);
        if(!flag)
        {
            return;
        }
        value14++;
        if(value17 > 1)
        {
            value16++;
            // Wraps to 0 once the halved counter reaches value17, e.g. value17 = 3 resets after
            // value16 hits 6.
            if(value16 / 2 >= value17)
            {
                value16 = 0;
            }
        }
        // Once flagA is set, advance(Token) returns at once and nothing here clears it.
        if(value14 >= value15)
        {
            flagA = true;
        }
    }

    public int value1;
    public int value2;
    public int value3;
    public int value4;
    public int value5;
    public int value6;
    public int value7 = 0;
    public int value8;
    public int value9;
    public int value10;
    public int value11;
    public int value12;
    public int value13;
    public int value14;
    public int value15;
    public int value16;
    public int value17;
    public int value18;
    public ElementList link;
    public String label;
    public boolean flagA;
    public boolean flagB;
    public static SpriteSheet items[];

    {
        flagA = false;
        flagB = false;
    }

    public Sequencer()
    {
    }

    public Sequencer(int i, int j)
    {
        value1 = i;
        value2 = j;
    }
}
