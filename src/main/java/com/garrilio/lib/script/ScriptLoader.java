/*
 * Reads binary script, text and animation data from a ByteStream into DialogController and
 * Animation2 objects. For dialog scripts, load reads a group count; for each group,
 * loadScriptGroup reads every condition record and then every conduct record into the static
 * conditions and conducts arrays. load copies those into its own per-group arrays and clears them
 * before the next group, and the text table follows the last group. Every count and record is read
 * strictly in stream order, so changing any field size shifts all later reads. The Animation2
 * overload parses a sprite-animation file into the map's tables and ends with map.onRecycle.
 */
package com.garrilio.lib.script;

import com.garrilio.lib.animation.Animation2;
import com.garrilio.lib.animation.ImageModule;
import com.garrilio.lib.animation.SpritePart;
import com.garrilio.lib.scene.DialogController;
import com.garrilio.lib.tables.ByteStream;
import com.garrilio.lib.tables.RuntimeFlags;

import java.io.IOException;

public final class ScriptLoader {

	static byte[][] conditions;
	static byte[][] conducts;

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

			ScriptLoader.conditions = null;
			ScriptLoader.conducts = null;
		}

		instance.conditionGroups = conditions;
		instance.conductGroups = conducts;

		loadText(instance, in);
	}

	/**
	 * Both arrays get subScriptCount slots; with 2 sub scripts the stream holds condition 0,
	 * condition 1, conduct 0, conduct 1, not interleaved pairs.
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
	 * Field order here is the file order; the first byte is read and ignored. Modules, composite
	 * parts, frames and their sprites, actions, action frames, then the change table that
	 * SpritePart.changeIndex selects.
	 */
	public static final void load(ByteStream in, Animation2 map)
			throws IOException
			{
		short i;
		in.readByte();
		// The count is an unsigned byte, so a stored 0xC8 gives 200 textures rather than -56.
		short texturesCount = (short) (in.readByte() & 0xff);
		map.textureNames = new String[texturesCount];
		for (short textureIndex = 0; textureIndex < texturesCount; textureIndex = (short) (textureIndex + 1)) {
			map.textureNames[textureIndex] = in.readUTF();
			// The stored byte counts the images after the first, so 2 means two extra names are
			// read and only printed.
			short imageCount = (short) ((in.readByte() & 0xff) + 1);
			for (short imageIndex = 1; imageIndex < imageCount; ++imageIndex) {
				System.out.println("suit map image " + in.readUTF());
			}
		}
		map.modules = new ImageModule[in.readShort()];
		// Each module record is 9 bytes: an unsigned texture index byte, then x, y, width and
		// height as shorts.
		for (i = 0; i < map.modules.length; i = (short) (i + 1)) {
			map.modules[i] = new ImageModule();
			map.modules[i].textureIndex = in.readByte() & 0xff;
			map.modules[i].srcX = in.readShort();
			map.modules[i].srcY = in.readShort();
			map.modules[i].width = in.readShort();
			map.modules[i].height = in.readShort();
		}
		map.partCount = in.readShort();
		// With a count of zero actionPartCounts keeps whatever array it held before.
		if (map.partCount > 0) {
			map.actionPartCounts = new byte[map.partCount];
			in.readFully(map.actionPartCounts);
		}
		// partCount + 1 start entries are read even when partCount is zero, so the stream always
		// carries at least one here.
		map.actionPartStarts = new short[map.partCount + 1];
		for (i = 0; i < map.actionPartStarts.length; i = (short) (i + 1)) {
			map.actionPartStarts[i] = in.readShort();
		}
		short partSprites = in.readShort();
		// When the count is zero or less, no part records are read and actionParts keeps its
		// earlier array; each record is 7 bytes.
		if (partSprites > 0) {
			map.actionParts = new SpritePart[partSprites];
			for (i = 0; i < map.actionParts.length; i = (short) (i + 1)) {
				map.actionParts[i] = new SpritePart();
				map.actionParts[i].layer = in.readByte();
				map.actionParts[i].moduleId = in.readShort();
				map.actionParts[i].offsetX = in.readShort();
				map.actionParts[i].offsetY = in.readShort();
			}
		}
		map.totalFrames = in.readShort();
		// Two bytes per frame, so 3 frames read 6 bytes.
		map.frameSizes = new byte[map.totalFrames << 1];
		in.readFully(map.frameSizes);
		map.frameSpriteCounts = new byte[map.totalFrames];
		in.readFully(map.frameSpriteCounts);
		map.frameSpriteStarts = new short[map.totalFrames + 1];
		for (i = 0; i < map.frameSpriteStarts.length; i = (short) (i + 1)) {
			map.frameSpriteStarts[i] = in.readShort();
		}
		map.spriteCount = in.readShort();
		// Each frame sprite record is 15 bytes: a layer byte, five shorts kept and two shorts
		// skipped.
		map.frameSprites = new SpritePart[map.spriteCount];
		for (i = 0; i < map.spriteCount; i = (short) (i + 1)) {
			map.frameSprites[i] = new SpritePart();
			map.frameSprites[i].layer = in.readByte();
			map.frameSprites[i].moduleId = in.readShort();
			map.frameSprites[i].offsetX = in.readShort();
			map.frameSprites[i].offsetY = in.readShort();
			map.frameSprites[i].particleId = in.readShort();
			map.frameSprites[i].changeIndex = in.readShort();
			in.readShort();
			in.readShort();
		}
		map.actionCount = in.readShort();
		// One byte per action goes into each of framesPerAction and flags, followed by actionCount
		// + 1 start shorts.
		map.framesPerAction = new byte[map.actionCount];
		in.readFully(map.framesPerAction);
		map.flags = new byte[map.actionCount];
		in.readFully(map.flags);
		map.actionFrameStarts = new short[map.actionCount + 1];
		for (int i2 = 0; i2 < map.actionFrameStarts.length; i2 = (short) (i2 + 1)) {
			map.actionFrameStarts[i2] = in.readShort();
		}
		// Six ints per action frame, five from shorts and the fifth slot from a single byte:
		// duration in ticks, three unused shorts, texture, frame index.
		map.frameData = new int[in.readShort() * 6];
		// Each record takes 11 bytes of stream, so 2 records fill 12 ints from 22 bytes.
		for (i = 0; i < map.frameData.length; i = (short) (i + 6)) {
			map.frameData[i + 0] = in.readShort();
			map.frameData[i + 1] = in.readShort();
			map.frameData[i + 2] = in.readShort();
			map.frameData[i + 3] = in.readShort();
			map.frameData[i + 4] = in.readByte();
			map.frameData[i + 5] = in.readShort();
		}
		short wordCount = in.readShort();
		short pairCount = in.readShort();
		// Four shorts per word and per pair; both counts are read before either table. Nothing
		// draws from them.
		for (i = 0; i < (wordCount + pairCount) << 2; i = (short) (i + 1)) {
			in.readShort();
		}
		// Five bytes per box, not used in drawing.
		in.readFully(new byte[in.readShort() * 5]);
		short changeCount = in.readShort();
		map.rotationAngles = new short[changeCount];
		map.scaleXs = new float[changeCount];
		map.scaleYs = new float[changeCount];
		map.colors = new int[changeCount];
		// Each change entry is 14 bytes: a short angle and three ints.
		for (i = 0; i < changeCount; i = (short) (i + 1)) {
			map.rotationAngles[i] = in.readShort();
			// Scales are stored as hundredths, so 125 becomes 1.25.
			map.scaleXs[i] = (float) in.readInt() / 100.0f;
			map.scaleYs[i] = (float) in.readInt() / 100.0f;
			map.colors[i] = in.readInt();
		}
		// Called only after every table has been filled.
		map.onRecycle();
			}

	/**
	 * Each text is a short id count, that many shorts, then a UTF string; textIds[i] and texts[i]
	 * stay aligned by index.
	 */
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

		// textCount is set only after all texts are read, so it matches the array lengths on
		// success.
		instance.textCount = (short) textCount;
	}

	/**
	 * The array is one byte longer than the stored length, with byte 0 the unit count; the
	 * whole array is filled before returning.
	 */
	private static byte[] readConduct(ByteStream in) throws IOException {
		
		int len = in.readInt();
		
		byte[] records = new byte[len + 1];
		in.readFully(records);

		if (RuntimeFlags.logEnabled) {
			byte unitCount = records[0];

			System.out.println("DEBUG >>　\t\tConduct:  count: " + unitCount);
			System.out.println("DEBUG >>　\t\t\tunits: ");

			String unitsHexString = "";
			for (int i = 1; i < len + 1; i++) {
				// Bytes are sign-extended first, so 0xFF prints as ffffffff while 0x1F prints as
				// 1f.
				unitsHexString += Integer.toHexString(((int) records[i])) + " ";
			}
			System.out.println("\t\t\t\t" + unitsHexString);
		}
		return records;
	}

	private static byte[] readCondition(ByteStream in) throws IOException {
		int len = in.readInt();

		// Two header bytes, script type then unit count, come before the len unit bytes, so a
		// stored len of 6 reads 8 bytes.
		byte[] records = new byte[len + 2];
		in.readFully(records);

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
