/*
 * Growable byte buffer with hex conversion: factories and constructors copy or build the backing
 * array, append and concat grow it by reallocating to the exact new size, and zeroize overwrites
 * the contents in place.
 */
package app.remote;

import java.util.Arrays;

public final class HexBytes {

  public byte[] data;

  public static HexBytes ofByte(byte v) {
    return new HexBytes(v);
  }

  public static HexBytes ofBytesLength(byte[] value, int length) {
    return new HexBytes(value, length);
  }

  public static HexBytes ofChar(char v) {
    return new HexBytes(v);
  }

  public static HexBytes wrap(final byte[] bytes) {
    // A null array gives null rather than an empty buffer; otherwise the bytes are copied, so
    // later changes to the argument do not affect the result.
    if (bytes == null) return null;
    return HexBytes.ofBytesLength(bytes, bytes.length);
  }

  public static HexBytes ofZeros(int v) {
    return new HexBytes(v, (byte) 0);
  }

  public static HexBytes fromHex(String v) {
    return new HexBytes(v);
  }

  public static HexBytes copyOf(final HexBytes value) {
    byte[] data = value.getData();
    return ofBytesLength(data, data.length);
  }

  public final byte[] getData() {
    return data;
  }

  public final void setByte(int n, byte b) {
    data[n] = b;
  }

  public final byte getByte(int n) {
    return data[n];
  }

  public final HexBytes append(byte val) {
    int n = length();
    // Growth is to exactly one more byte, so every append reallocates and copies the whole array.
    ensureCapacity(length() + 1);
    data[n] = val;
    return this;
  }

  public final HexBytes concat(HexBytes c) {
    if (c != null && c.getData() != null) {
      // appending to itself works on a copy, which is wiped afterwards
      HexBytes source = c == this ? HexBytes.copyOf(c) : c;
      int n = length();
      ensureCapacity(length() + source.length());
      System.arraycopy(source.getData(), 0, data, n, source.length());
      if (c == this) source.zeroize();
    }
    return this;
  }

  public final int length() {
    return data.length;
  }

  public final void ensureCapacity(int requiredCapacity) {
    if (requiredCapacity > data.length) {
      byte[] temp = new byte[requiredCapacity];
      System.arraycopy(data, 0, temp, 0, data.length);
      this.data = temp;
    }
  }

  public final HexBytes slice(int start, int end) {
    // copyOfRange pads with zeros when end exceeds the length and throws when start is greater
    // than end; the result is copied once more into a buffer of end minus start bytes.
    byte[] temp = Arrays.copyOfRange(data, start, end);
    return HexBytes.ofBytesLength(temp, end - start);
  }

  public final boolean isEmpty() {
    return data.length == 0;
  }

  public final String toHex() {
    // Output is upper-cased, so the byte 0x0a appears as 0A.
    return new String(HexUtils.encode(data)).toUpperCase();
  }

  public final void zeroize() {
    if (data != null) {
      Arrays.fill(data, (byte) 0);
    }
  }

  @Override
  public final String toString() {
    return toHex();
  }

  public HexBytes(String v) {
    // An odd-length string gets a leading zero, so ABC decodes as 0ABC into the bytes 0x0A and
    // 0xBC; invalid characters become IllegalArgumentException.
    if (v.length() % 2 != 0) { v = "0" + v; }
    try {
      this.data = HexUtils.decode(v.toCharArray());
    } catch (InvalidHexException e) {
      throw new IllegalArgumentException("Invalid HEX String: " + v);
    }
  }

  public HexBytes(char v) {
    // Stores the char high byte first: 0x1234 gives 0x12 then 0x34.
    this.data = new byte[2];
    data[0] = (byte) ((v & 0xFF00) >> 8);
    data[1] = (byte) (v & 0xFF);
  }

  public HexBytes(byte v) {
    this.data = new byte[]{v};
  }

  public HexBytes(byte[] value, int length) {
    this.data = new byte[length];
    // Copies the first length bytes of value; a length larger than value makes arraycopy throw.
    System.arraycopy(value, 0, data, 0, data.length);
  }

  public HexBytes(int length, byte value) {
    this.data = new byte[length];
    // Zero is skipped because a new array is already zero-filled.
    if (value != 0) Arrays.fill(data, value);
  }
}
