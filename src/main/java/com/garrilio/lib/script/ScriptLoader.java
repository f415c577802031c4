package com.garrilio.lib.script;

import com.garrilio.lib.animation.AnimationRecord;
import com.garrilio.lib.animation.Animation2;
import com.garrilio.lib.animation.ImageRegion;
import com.garrilio.lib.scene.DialogController;
import com.garrilio.lib.tables.ByteStream;
import com.garrilio.lib.tables.RuntimeFlags;

import java.io.IOException;

/**
 * Reads the binary script and map tables from a ByteStream; every read must follow the stored
 * layout exactly, since a skipped or extra read shifts all later fields.
 */
public final class ScriptLoader {

	/**
	 * Scratch output of loadScriptGroup, handed to load and cleared after each group, so
	 * concurrent loads would clash.
	 */
	static byte[][] conditions;
	static byte[][] conducts;

	/**
	 * Layout: script count, that many script groups, then the text table; conditionGroups[i] and
	 * conductGroups[i] always come from the same group.
	 */
	public static void load(DialogController instance, ByteStream in)
			throws IOException {
		short scriptCount = in.readShort();
		byte[][][] conditions = new byte[scriptCount][][];
		byte[][][] conducts = new byte[scriptCount][][];

		if (RuntimeFlags.logEnabled) {
			System.out.println("DEBUG >>　\n" + "read script AScript count is "
					+ scriptCount);
		}

		for (int i = 0; i < scriptCount; i++) {
			loadScriptGroup(in);
			conditions[i] = ScriptLoader.conditions;
			conducts[i] = ScriptLoader.conducts;

			// Cleared so the next group never reuses the previous group's arrays.
			ScriptLoader.conditions = null;
			ScriptLoader.conducts = null;
		}

		instance.conditionGroups = conditions;
		instance.conductGroups = conducts;

		loadText(instance, in);
	}

	/**
	 * A group stores all its conditions first and then all its conducts, so the two loops cannot
	 * be merged into one.
	 */
	private static void loadScriptGroup(ByteStream in) throws IOException {
		short subScriptCount = in.readShort();
		conditions = new byte[subScriptCount][];
		conducts = new byte[subScriptCount][];

		if (RuntimeFlags.logEnabled) {
			System.out
					.println("DEBUG >>　\ta script: sub script count is "
							+ subScriptCount);
		}

		for (int i = 0; i < subScriptCount; i++) {
			conditions[i] = readCondition(in);
		}
		for (int i = 0; i < subScriptCount; i++) {
			conducts[i] = readConduct(in);
		}

	}

	/**
	 * Field order here is the file order; the first byte is read and ignored.
	 */
	public static final void loadMapData(ByteStream in, Animation2 map)
			throws IOException
			{
		short i;
		in.readByte();
		short texturesCount = (short) (in.readByte() & 0xff);
		map.textureNames = new String[texturesCount];
		for (short textureIndex = 0; textureIndex < texturesCount; textureIndex = (short) (textureIndex + 1)) {
			map.textureNames[textureIndex] = in.readUTF();
			// The stored byte counts images including the first, so 3 means two extra names are
			// read and only printed.
			short imageCount = (short) ((in.readByte() & 0xff) + 1);
			for (short imageIndex = 1; imageIndex < imageCount; ++imageIndex) {
				System.out.println("suit map image " + in.readUTF());
			}
		}
		map.regions = new ImageRegion[in.readShort()];
		for (i = 0; i < map.regions.length; i = (short) (i + 1)) {
			map.regions[i] = new ImageRegion();
			map.regions[i].imageId = in.readByte() & 0xff;
			map.regions[i].x = in.readShort();
			map.regions[i].y = in.readShort();
			map.regions[i].width = in.readShort();
			map.regions[i].height = in.readShort();
		}
		map.regionCount = in.readShort();
		// With a count of zero regionFlags keeps whatever array it held before.
		if (map.regionCount > 0) {
			map.regionFlags = new byte[map.regionCount];
			in.readFully(map.regionFlags);
		}
		// Offset tables hold count + 1 entries, so entry k and k + 1 bound item k; a count of 4
		// reads 5 shorts.
		map.regionOffsets = new short[map.regionCount + 1];
		for (i = 0; i < map.regionOffsets.length; i = (short) (i + 1)) {
			map.regionOffsets[i] = in.readShort();
		}
		map.actionCount = in.readShort();
		if (map.actionCount > 0) {
			map.actions = new AnimationRecord[map.actionCount];
			for (i = 0; i < map.actions.length; i = (short) (i + 1)) {
				map.actions[i] = new AnimationRecord();
				map.actions[i].type = in.readByte();
				map.actions[i].x = in.readShort();
				map.actions[i].y = in.readShort();
				map.actions[i].width = in.readShort();
			}
		}
		map.frameCount = in.readShort();
		// Two bytes per frame, so 10 frames read 20 bytes.
		map.frameIndices = new byte[map.frameCount << 1];
		in.readFully(map.frameIndices);
		map.frameFlags = new byte[map.frameCount];
		in.readFully(map.frameFlags);
		map.frameOffsets = new short[map.frameCount + 1];
		for (i = 0; i < map.frameOffsets.length; i = (short) (i + 1)) {
			map.frameOffsets[i] = in.readShort();
		}
		map.sequenceCount = in.readShort();
		map.sequences = new AnimationRecord[map.sequenceCount];
		for (i = 0; i < map.sequenceCount; i = (short) (i + 1)) {
			map.sequences[i] = new AnimationRecord();
			map.sequences[i].type = in.readByte();
			map.sequences[i].x = in.readShort();
			map.sequences[i].y = in.readShort();
			map.sequences[i].width = in.readShort();
			map.sequences[i].height = in.readShort();
			map.sequences[i].offsetX = in.readShort();
			map.sequences[i].offsetY = in.readShort();
			map.sequences[i].flags = in.readShort();
		}
		map.pieceCount = in.readShort();
		map.pieceFlags = new byte[map.pieceCount];
		in.readFully(map.pieceFlags);
		map.pieceExtra = new byte[map.pieceCount];
		in.readFully(map.pieceExtra);
		map.pieceOffsets = new short[map.pieceCount + 1];
		for (int i2 = 0; i2 < map.pieceOffsets.length; i2 = (short) (i2 + 1)) {
			map.pieceOffsets[i2] = in.readShort();
		}
		map.spriteCount = in.readShort();
		// Six ints per sprite, five from shorts and the fifth slot from a single byte.
		map.sprites = new int[map.spriteCount * 6];
		for (i = 0; i < map.sprites.length; i = (short) (i + 6)) {
			map.sprites[i + 0] = in.readShort();
			map.sprites[i + 1] = in.readShort();
			map.sprites[i + 2] = in.readShort();
			map.sprites[i + 3] = in.readShort();
			map.sprites[i + 4] = in.readByte();
			map.sprites[i + 5] = in.readShort();
		}
		map.wordCount = in.readShort();
		map.pairCount = in.readShort();
		// Four shorts per word and per pair; both counts are read before either table.
		map.wordIndices = new short[map.wordCount << 2];
		map.pairIndices = new short[map.pairCount << 2];
		for (i = 0; i < map.wordIndices.length; i = (short) (i + 1)) {
			map.wordIndices[i] = in.readShort();
		}
		for (i = 0; i < map.pairIndices.length; i = (short) (i + 1)) {
			map.pairIndices[i] = in.readShort();
		}
		map.boxCount = in.readShort();
		// Five bytes per box.
		map.boxes = new byte[map.boxCount * 5];
		in.readFully(map.boxes);
		map.pointCount = in.readShort();
		map.pointIds = new short[map.pointCount];
		map.pointX = new float[map.pointCount];
		map.pointY = new float[map.pointCount];
		map.pointFlags = new int[map.pointCount];
		for (i = 0; i < map.pointCount; i = (short) (i + 1)) {
			map.pointIds[i] = in.readShort();
			// Coordinates are stored as hundredths, so 1250 becomes 12.5.
			map.pointX[i] = (float) in.readInt() / 100.0f;
			map.pointY[i] = (float) in.readInt() / 100.0f;
			map.pointFlags[i] = in.readInt();
		}
		map.onRecycle();
			}

	private static void loadText(DialogController instance, ByteStream in)
			throws IOException {
		short textCount = in.readShort();

		instance.texts = new String[textCount];
		instance.textIds = new short[textCount][];

		for (int i = 0; i < textCount; i++) {
			short subTextCount = in.readShort();
			instance.textIds[i] = new short[subTextCount];

			for (int j = 0; j < subTextCount; j++) {
				instance.textIds[i][j] = in.readShort();
			}

			String text = in.readUTF();
			instance.texts[i] = text;

			if (RuntimeFlags.logEnabled) {
				System.out.println("DEBUG >>　read text " + i + ": " + text);
			}
		}

		instance.textCount = (short) textCount;
	}

	/**
	 * The array is one byte longer than the stored length, with byte 0 the unit count; a single
	 * read may return fewer bytes than asked, leaving trailing zeros.
	 */
	private static byte[] readConduct(ByteStream in) throws IOException {
		
		int len = in.readInt();
		
		byte[] records = new byte[len + 1];
		in.read(records);

		if (RuntimeFlags.logEnabled) {
			byte unitCount = records[0];

			System.out.println("DEBUG >>　\t\tConduct:  count: " + unitCount);
			System.out.println("DEBUG >>　\t\t\tunits: ");

			String unitsHexString = "";
			for (int i = 1; i < len + 1; i++) {
				unitsHexString += Integer.toHexString(((int) records[i])) + " ";
			}
			System.out.println("\t\t\t\t" + unitsHexString);
		}
		return records;
	}

	/**
	 * Two header bytes, script type then unit count, precede len bytes of units.
	 */
	private static byte[] readCondition(ByteStream in) throws IOException {
		int len = in.readInt();

		byte[] records = new byte[len + 2];
		in.read(records);

		if (RuntimeFlags.logEnabled) {
			byte scriptType = records[0];
			byte unitCount = records[1];

			System.out.println("\t\tConditon:  scriptType: " + scriptType
					+ " count: " + unitCount);
			System.out.println("\t\t\tunits: ");

			String unitsHexString = "";
			for (int i = 2; i < len + 2; i++) {
				unitsHexString += Integer.toHexString(((int) records[i])) + " ";
			}
			System.out.println("\t\t\t\t" + unitsHexString);
		}

		return records;
	}
}
