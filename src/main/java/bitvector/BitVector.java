package bitvector;

import java.util.Arrays;

/** A simple bit vector implementation. */
public final class BitVector implements Cloneable {
  /** The bits themselves */
  private int[] bits;

  /** The number of bits in use */
  private int size;

  /** Creates an empty BitVector */
  public BitVector() {
    size = 0;
    // Starts with one word, so the capacity is 32 bits while size is still 0.
    bits = new int[1];
  }

  /** Increase the size of bit vector to have the requested number of bits. */
  private void ensureCapacity(int numBits) {
    // bits.length << 5 is the capacity in bits. It only grows, and new words are zero-filled, so
    // unset bits read as false.
    if (numBits > (bits.length << 5)) {
      // Round up to next int boundary
      int[] newBits = wordsFor(numBits);
      System.arraycopy(bits, 0, newBits, 0, bits.length);
      bits = newBits;
    }
  }

  /** Allocates an int array large enough to hold the given number of bits. */
  private static int[] wordsFor(int numBits) {
    // Rounds up to whole words. Example: 33 bits needs (33 + 31) / 32 = 2 ints.
    return new int[(numBits + 31) / 32];
  }

  /** Append a bit to the vector. */
  public void append(boolean val) {
    final int numBits = size;
    ensureCapacity(numBits + 1);

    if (val) {
      // Bit n is stored in word n >> 5 at position n & 31, least significant first. Example: bit
      // 37 goes to word 1, position 5.
      bits[numBits >> 5] |= (1 << (numBits & 31));
    }
    size++;
  }

  /** Append all bits from the input vector to this one. */
  public void appendAll(BitVector vec) {
    final int inputSize = vec.size;
    final int numBits = size;
    // Grows once up front so the per-bit appends below never reallocate.
    ensureCapacity(numBits + inputSize);
    for (int bit = 0; bit < inputSize; bit++) {
      append(vec.get(bit));
    }
  }

  /**
   * Append an N-bit value to the BitVector, where 0 <= N <= 32.
   */
  public void appendBits(int value, int numBits) {
    if (numBits < 0 || numBits > 32) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(size + numBits);
    // Appends the most significant bit first. Example: value 0b101 with numBits 3 appends true,
    // false, true. numBits 0 appends nothing.
    for (int i = numBits; i > 0; --i) {
      append(((value >> (i - 1)) & 1) == 1);
    }
  }

  @Override
  public BitVector clone() {
    // The array is cloned, so later appends or xor on either copy do not affect the other.
    return new BitVector(bits.clone(), size);
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof BitVector)) {
      return false;
    }
    BitVector other = (BitVector) o;
    return size == other.size && Arrays.equals(bits, other.bits);
  }

  public boolean get(int value) {
    // Only the array length bounds the index, not size; an index past the array throws
    // ArrayIndexOutOfBoundsException.
    return (bits[value / 32] & (1 << (value & 31))) != 0;
  }

  /**
   * Return the number of bits in the bitvector.
   */
  public int size() {
    return size;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal vectors hash alike.
    return size * 31 + Arrays.hashCode(bits);
  }

  /**
   * Return the number of bytes needed to hold the bits in this vector.
   */
  public int sizeInBytes() {
    // Rounds up. Example: 9 bits needs 2 bytes.
    return (size + 7) / 8;
  }

  /**
   * Copies the content of this vector into the given array as bytes. Any missing bits at the end of
   * a byte are set to zero.
   */
  public void copyToBytes(int bitStart, byte[] out, int outStart, int numBytes) {
    int currentBit = bitStart;
    for (int currentByteOffset = 0; currentByteOffset < numBytes; ++currentByteOffset) {
      int currentByteValue = 0;

      for (int bit = 0; bit < 8; ++bit) {
        if (get(currentBit)) {
          // Packs each byte most significant bit first, the reverse of the in-word storage order.
          currentByteValue |= (1 << (7 - bit));
        }
        ++currentBit;
      }

      out[outStart + currentByteOffset] = (byte) currentByteValue;
    }
  }

  public void xor(BitVector other) {
    if (size != other.size) {
      // Only vectors of equal size may be combined.
      throw new IllegalArgumentException("Sizes don't match");
    }
    for (int i = 0; i < bits.length; i++) {
      // The last int could be incomplete (i.e. not have 32 bits in
      // it) but there is no problem since 0 XOR 0 == 0.
      bits[i] ^= other.bits[i];
    }
  }

  @Override
  public String toString() {
    StringBuilder result = new StringBuilder(size + size / 8 + 1);
    for (int i = 0; i < size; i++) {
      // A space comes before every eighth bit, including the first. Example: 10 bits give "
      // XX.X...X. X.".
      if ((i & 0x7) == 0) {
        result.append(' ');
      }
      result.append(get(i) ? 'X' : '.');
    }
    return result.toString();
  }

  BitVector(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }
}
