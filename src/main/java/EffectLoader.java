/*
 * Parses a binary effect record, from given bytes or a bundled resource, in one pass: five-byte
 * headers stored in a property store, then groups of steps, then a table of shorts. A read failure
 * is logged and leaves the fields partly filled.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;

public final class EffectLoader {

	public static PropertyStore instance = new PropertyStore();

	public PropertyStore effects = new PropertyStore();

	public Group[] groups;

	short[] shortValues;

	public EffectLoader(int effectId, byte[] data) {
		DataInputStream input = null;
		try {
			InputStream stream;
			if (data != null)
				stream = new ByteArrayInputStream(data);
			else {
				// no data given: load the bundled effect resource
				stream = ImageLoader.openStream("/eff_" + effectId);
			}

			if (effectId < 34)
				input = new DataInputStream(stream);
			else
				input = new DataInputStream(stream);

			int headerCount = input.readUnsignedByte();

			// Each header uses five unsigned bytes, so a count of 3 consumes 15 bytes.
			for (int i = 0; i < headerCount; i++) {
				Header head = new Header(input.readUnsignedByte(),
						input.readUnsignedByte(), input.readUnsignedByte(), input.readUnsignedByte(), input.readUnsignedByte());
				effects.set(new StringBuffer().append(head.name).toString(), head);
			}

			short groupCount = input.readShort();

			groups = new Group[groupCount];

			for (short i = 0; i < groupCount; ++i) {
				// The step count is a signed byte, so a group holds at most 127 steps, each read
				// as two shorts and a byte.
				byte stepCount = input.readByte();

				groups[i] = new Group();

				groups[i].steps = new Step[stepCount];

				for (byte j = 0; j < stepCount; ++j) {
					groups[i].steps[j] = new Step();
					groups[i].steps[j].start = input.readShort();
					groups[i].steps[j].end = input.readShort();
					groups[i].steps[j].kind = input.readByte();
				}
			}

			short shortValueCount = input.readShort();

			shortValues = new short[shortValueCount];

			for (short i = 0; i < shortValueCount; ++i) {
				shortValues[i] = input.readShort();
			}

			// Two trailing bytes end the record and are discarded.
			input.readByte();
			input.readByte();

		}

		catch (Exception e) {
			// Fields read before the failure stay set, so groups or shortValues may remain null.
			e.printStackTrace();

			Buffers.log("err effauto 2 id=" + effectId);
		}
		finally {
			try {
				input.close();
			} catch (Exception e) {
			}
		}
	}
}
