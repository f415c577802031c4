package com.garrilio.lib.tables;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * Big-endian reads over a byte array.
 */
public final class ByteStream extends DataInputStream {
	public ByteStream(byte[] data) {
		// Reading past the end throws EOFException, as in DataInputStream.
		super(new ByteArrayInputStream(data));
	}
}
