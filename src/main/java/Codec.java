/*
 * Sends framed messages over a data stream, optionally XOR-encoding each byte with a repeating
 * key, and also models a typed visual effect that is drawn each frame. writeFrame emits a tag, a
 * two-byte length and the payload. encode and the static decode step through the key with separate
 * indices, so both sides must handle bytes in the same order. reset clears the key and indices and
 * closes the receiver and streams, and static forwarders let other code reach the stream, receiver
 * and worker. The effect constructors pick a sprite sheet and animation phase from the type,
 * process draws by that type, and find looks up an effect by type and variant in the world list.
 */
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
public final class Codec
{
    /**
     * Single shared instance, created in the static initializer and returned by getInstance.
     */
    private static Codec instance;
    private DataOutputStream out;
    public DataInputStream in;
    public Session session;
    Receiver receiver;
    final QueueWorker worker = new QueueWorker(this);
    public Thread thread;
    /**
     * Running byte count, raised by 5 plus the payload length for each frame written.
     */
    private int written;
    public int offset;
    boolean encoding;
    /**
     * XOR key for both directions; encode or decode while it is null throws NullPointerException.
     */
    public byte[] key = null;
    /**
     * Next key positions for incoming and outgoing bytes, kept apart so each direction cycles
     * through the key on its own.
     */
    private byte decodeIndex;
    private byte encodeIndex;
    public boolean ready;
    public boolean connected;
    long sequence;
    public static boolean verbose;
    public static int nextId;

    public Codec() {
    }

    public static Codec getInstance() {
        return Codec.instance;
    }

    public final boolean isReady() {
        return ready;
    }

    /**
     * Synchronized so concurrent senders cannot interleave frames or advance encodeIndex out of
     * order. The tag, both length bytes and every payload byte each use one key byte, in that
     * order.
     */
    private synchronized void writeFrame(final StreamCodec packet) {
        final byte[] payload = packet.buffer.toByteArray();
        try {
            if (encoding) {
                out.writeByte(encode(packet.tag));
            }
            else {
                out.writeByte(packet.tag);
            }
            if (payload != null) {
                int length = payload.length;
                if (encoding) {
                    // The length goes high byte first, matching writeShort in the plain path; for
                    // example, 300 becomes bytes 1 and 44.
                    out.writeByte(encode((byte)(length >> 8)));
                    out.writeByte(encode((byte)length));
                }
                else {
                    out.writeShort(length);
                }
                // The payload array is overwritten in place with its encoded bytes before it is
                // written.
                if (encoding) {
                    for (int i = 0; i < payload.length; ++i) {
                        payload[i] = encode(payload[i]);
                    }
                }
                out.write(payload);
                written = written + (5 + payload.length);
            }
            else {
                // With no payload, a zero length is still sent so the frame header is complete.
                out.writeShort(0);
                written = written + 5;
            }
            out.flush();
        }
        catch (IOException ex) {
            // Write failures are printed and dropped, and the caller gets no signal.
            ex.printStackTrace();
        }
    }

    // XORs the byte with the next key byte, wrapping around the key
    private byte encode(final byte inByte) {
        byte outByte = (byte)(key[encodeIndex++] ^ inByte);
        // With a 4-byte key the index runs 0, 1, 2, 3 and wraps back to 0 after the fourth byte.
        if (encodeIndex >= key.length) {
            encodeIndex %= (byte)key.length;
        }
        return outByte;
    }

    void reset() {
        key = null;
        // Both positions restart at 0, so a new key is applied from its first byte in each
        // direction.
        decodeIndex = (encodeIndex = 0);
        // If any shutdown or close throws, the exception is printed and the remaining steps are
        // skipped, so later streams may stay open.
        try {            
            ready = false;
            connected = false;
            if (receiver != null) {
                receiver.shutdown();
                receiver = null;
            }            
            if (out != null) {
                out.close();
                out = null;
            }
            if (in != null) {
                in.close();
                in = null;
            }
            System.gc();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static forwarders give other code access to this codec's receiver, output stream, worker,
     * writeFrame and reset.
     */
    static Receiver getReceiver(final Codec codec) {
        return codec.receiver;
    }

    static void setReceiver(final Codec codec, final Receiver receiver) {
        codec.receiver = receiver;
    }

    static void setOut(final Codec codec, final DataOutputStream dataOutputStream) {
        codec.out = dataOutputStream;
    }

    static QueueWorker getWorker(final Codec codec) {
        return codec.worker;
    }

    static void writeFrame(final Codec codec, final StreamCodec packet) {
        codec.writeFrame(packet);
    }

    static void reset(final Codec codec) {
        codec.reset();
    }

    /**
     * Undoes encode for incoming bytes using decodeIndex; it needs a non-null key and the same
     * byte order the sender encoded in.
     */
    static byte decode(final Codec codec, final byte b) {
        final byte result = (byte)(codec.key[codec.decodeIndex++] ^ b);
        if(codec.decodeIndex >= codec.key.length) {
            codec.decodeIndex %= (byte)codec.key.length;
        }
        return result;
    }

    static {
        Codec.instance = new Codec();
        Codec.verbose = false;
        Codec.nextId = 0;
    }


	public Codec(int state, int lifetime)
	{
		type = state;
		// The deadline is absolute, in milliseconds: lifetime 5 gives now + 5000.
		deadline = Clock.now() + lifetime * 1000;
		// States 11 to 14 each choose their own sprite sheet; for any other state child stays
		// null.
		switch(type)
		{
		case 11: // '\013'
			child = new SpriteSheet(149);
			return;

		case 12: // '\f'
			child = new SpriteSheet(147);
			return;

		case 13: // '\r'
			child = new SpriteSheet(146);
			return;

		case 14: // '\016'
			child = new SpriteSheet(148);
			break;

		default:
			break;
		}
	}

	public Codec(int state, int socket, int variant)
	{
		type = state;
		this.variant = variant;
		timestamp = Clock.currentTime;
		param = socket;
		// Random offset added to the frame counter so effects of the same type animate out of
		// step.
		stateD = RandomUtil.nextInt(9);
		switch(state)
		{
		case 0: // '\0'
		case 2: // '\002'
		case 5: // '\005'
		case 7: // '\007'
			child = new SpriteSheet(88);
			return;

		case 1: // '\001'
		case 3: // '\003'
		case 6: // '\006'
		case 8: // '\b'
			child = new SpriteSheet(89);
			return;

		case 4: // '\004'
			posEnd = true;
			// Variant 3 uses sheet 81 and row 0. Other variants pick a row in sheet 80, shifted
			// down by one above 3 so no row is skipped; for example, variant 5 gives row 4.
			if(variant == 3)
			{
				child = new SpriteSheet(81);
				stateD = 0;
			} else
			{
				child = new SpriteSheet(80);
				stateD = variant;
				if(variant > 3)
					stateD--;
			}
			// three particles scattered around the anchor point
			for(int k = 0; k < 3; k++)
			{
				Particle particle = new Particle();
				particle.offsetX = RandomUtil.nextSpread(16);
				particle.offsetY = RandomUtil.nextSpread(10);
				// Only variant 3 particles get a random variant and phase.
				if(variant == 3)
				{
					particle.variant = RandomUtil.nextSpread(3);
					particle.phase = RandomUtil.nextSpread(2);
				}
				entries.add(particle);
			}
			return;

		case 9: // '\t'
			posEnd = true;
			return;

		default:
			// Unknown states are marked removed, so process then draws nothing.
			removed = true;
			return;
		}
	}

	public final void process(GraphicsHolder renderer, int x, int y)
	{
		if(removed)
			return;
		switch(type)
		{
		case 0: // '\0'
		case 1: // '\001'
		case 5: // '\005'
		case 6: // '\006'
		case 10: // '\n'
			if(child == null)
				return;
			// Counts backwards, and each frame lasts 3 ticks. With 3 frames and frameCounter plus
			// stateD at 7, the index is 2 - (2 % 3) = 0; at 9 it is 2.
			child.drawFrame(2 - (Clock.frameCounter + stateD) / 3 % child.frameCount, x, y, 0, 3, renderer);
			return;

		case 2: // '\002'
		case 3: // '\003'
		case 7: // '\007'
		case 8: // '\b'
			if(child == null)
				return;
			// Same 3-tick timing, counted forwards.
			child.drawFrame((Clock.frameCounter + stateD) / 3 % child.frameCount, x, y, 0, 3, renderer);
			return;

		case 4: // '\004'
			if(child != null && entries != null)
			{
				// Each row holds 3 frames: stateD picks the row and the particle frame the column.
				// For example, stateD 4 and frame 1 on a sheet of at least two frames give index
				// 13.
				for(int k = 0; k < entries.size(); k++)
				{
					Particle particle = (Particle)entries.get(k);
					if(particle != null)
						child.drawFrame(stateD * 3 + particle.frame % child.frameCount, x + particle.offsetX, y + particle.offsetY, 0, 3, renderer);
				}
				return;
			}
			return;

		case 9: // '\t'
			// Lines are drawn from the last entry to the first.
			for(int l = entries.size() - 1; l >= 0; l--)
			{
				LineSegment line = (LineSegment)entries.get(l);
				if(line != null)
				{
					renderer.setColor(Palette.colors[0][line.colorIndex]);
					renderer.drawLine(line.x1, line.y1, line.x2, line.y2);
					// thick lines are drawn a second time one pixel to the right
					if(line.thick)
						renderer.drawLine(line.x1 + 1, line.y1, line.x2 + 1, line.y2);
				}
			}

			// The anchor point of the last draw is kept.
			anchorX = x;
			anchorY = y;
			return;

		case 11: // '\013'
		case 12: // '\f'
		case 13: // '\r'
		case 14: // '\016'
			// frameIndex looks up the sprite frame in frames, drawn 2 pixels above y; frameIndex
			// is not advanced here.
			if(child != null)
				child.drawFrame(frames[frameIndex], x, y - 2, 0, 3, renderer);
			break;

		default:
			break;
		}
	}

	long timestamp;
	boolean posEnd = false;
	int anchorX;
	int anchorY;
	int param;
	/**
	 * Animation phase for most types, and the sprite row for type 4.
	 */
	private int stateD;
	long deadline;
	/**
	 * When set, process returns without drawing.
	 */
	public boolean removed = false;
	public int type;
	public int variant;
	/**
	 * Maps frameIndex to a sprite frame: indices 0-2 give 0, 3-5 give 1 and 6-8 give 2.
	 */
	public byte[] frames = {
		0, 0, 0, 1, 1, 1, 2, 2, 2
	};
	public byte frameIndex;
	public Piece[] parArray = null;
	public Piece[] subArray = null;
	private SpriteSheet child;
	ElementList entries = new ElementList((byte) 0);

	public static Codec find(int type, int variant)
	{
		// Linear scan that returns the first effect with matching type and variant, or null; every
		// element is cast to Codec.
		for(int i = 0; i < Game.world.effects.size(); i++)
		{
			Codec effect = (Codec)Game.world.effects.get(i);
			if(effect.type == type && effect.variant == variant)
				return effect;
		}

		return null;
	}
}
