package installations;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.UUID;

public final class FidGenerator {

  public static final byte FID_HEADER_BITS = Byte.parseByte("01110000", 2);
  public static final byte FID_LOW_MASK = Byte.parseByte("00001111", 2);

  /**
   * Builds a 22-character id from a random UUID, with a fixed header in the first byte.
   */
  public static String generateFid() {
    UUID uuid = UUID.randomUUID();

    // Generate byte array with UUID
    ByteBuffer uuidByteBuffer = ByteBuffer.wrap(new byte[17]);
    uuidByteBuffer.putLong(uuid.getMostSignificantBits());
    uuidByteBuffer.putLong(uuid.getLeastSignificantBits());
    byte[] uuidIdValues = uuidByteBuffer.array();
    byte newHeader = uuidIdValues[0]; // Save the header for later

    // Copy the first byte to the end, then replace its high bits with the fixed header bits
    uuidIdValues[16] = uuidIdValues[0];
    // Keeps the low four bits and sets the high bits to 0111, so the result always falls in 0x70
    // to 0x7F.
    uuidIdValues[0] = (byte) (FID_HEADER_BITS | (FID_LOW_MASK & newHeader));
    String fid =
        new String(
            Base64.encode(uuidIdValues, 11),
            Charset.defaultCharset());
    // 17 bytes encode to 23 characters without padding; only the first 22 are kept.
    return fid.substring(0, 22);
  }
}
