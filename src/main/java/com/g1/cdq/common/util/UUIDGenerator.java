package com.g1.cdq.common.util;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Random;

/**
 * <p>
 * {@code UUIDGenerator} is used to generate unique IDs.
 * </p>
 * <p>
 * This class is a <em>singleton</em>.
 * </p>
 */
public class UUIDGenerator
{
  /**
   * There is a single shared instance, so the identity hash in bytes 4 to 7 is the same for every
   * ID made in one JVM run.
   */
  public static final UUIDGenerator INSTANCE = new UUIDGenerator();

  /** The number of bytes in each UUID block. */
  private static final int[] BYTE_PATTERN = {4, 2, 2, 2, 6};

  private int[] _localIpAddress;
  private Random _random;

  private UUIDGenerator()
  {
    try
    {
      _localIpAddress = getLocalNetworkAddress();
    }
    catch (UnknownHostException e)
    {
      // An unresolved host leaves bytes 8 to 11 of every ID as zero.
      _localIpAddress = new int[4];
    }
    _random = new Random();
  }

  /**
   * Builds an ID from a combination of:
   * <ul> <li> the current system time in milliseconds, </li>
   * <li> the identity hash code of this generator,</li>
   * <li> the system's IP address, and </li>
   * <li> a random number. </li> </ul>
   * @return uuid String
   */
  public String generateUniqueId()
  {
    int[] b = new int[16];
    // Only the low 4 bytes of the millisecond time are kept, least significant first.
    toBytes(System.currentTimeMillis(), 4, 0, b);
    toBytes(System.identityHashCode(this), 4, 4, b);
    System.arraycopy(_localIpAddress, 0, b, 8, 4);
    toBytes(_random.nextInt(), 4, 12, b);

    return formatBytes(b);
  }

  private void toBytes(long value, int dataTypeWidth, int offset, int[] target)
  {
    long shiftedValue = value;
    for (int i = 0; i < dataTypeWidth; i++)
    {
      target[offset+i] = (int)(shiftedValue & 0xff);
      shiftedValue >>= 8;
    }
  }

  private String formatBytes(int[] b)
  {
    StringBuffer sb = new StringBuffer("");
    int byteIndex = 0;
    // BYTE_PATTERN adds up to 16, so all 16 bytes are used, giving 8-4-4-4-12 hex digits, or 36
    // characters with dashes.
    for (int i=0;i<BYTE_PATTERN.length && i<b.length;i++)
    {
      if (sb.length() > 0)
        sb.append('-');
      for (int j=0;j<BYTE_PATTERN[i];j++)
        sb.append(toHex(b[byteIndex++]));
    }
    return sb.toString();
  }

  private static int[] getLocalNetworkAddress() throws UnknownHostException
  {
    int[] addressUnits = new int[4];
    byte[] b = InetAddress.getLocalHost().getAddress();
    for (int i=0;i<addressUnits.length;i++)
    {
      addressUnits[i] = toUnsigned(b[i]);
    }
    return addressUnits;
  }

  private static int toUnsigned(byte b)
  {
    // A signed byte of -1 becomes 255 here.
    int v = b;
    if (v < 0)
      v += 256;
    return v;
  }

  public static String toHex(int b)
  {
    StringBuffer sb = new StringBuffer();
    // This expects a value from 0 to 255 and returns two lowercase digits, for example 171 gives
    // "ab".
    sb.append(getHexDigit(b >> 4));
    sb.append(getHexDigit(b & 0x0f));
    return sb.toString();
  }

  private static char getHexDigit(int v)
  {
    if (v > 9)
      return (char)('a' + (v - 10));
    else
      return (char)('0' + v);
  }
}
