/*
 * Hashes a host with SHA-256 and packs the first four bytes of the digest into one int, which
 * callers use as a lookup key.
 */
package com.google.android.gms.instantapps.shared;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Computes the hash prefix under which a host is looked up. */
public class HashPrefixCalculator {

  /** The first four bytes of SHA-256 over the host's UTF-8 bytes, as a big-endian int. */
  public int calculateHashPrefix(String host) {
    try {
      byte[] digest =
          MessageDigest.getInstance("SHA-256").digest(host.getBytes(StandardCharsets.UTF_8));
      // ByteBuffer defaults to big-endian: a digest starting 12 34 56 78 (hex) gives 0x12345678,
      // and a first byte of 0x80 or more gives a negative int.
      return ByteBuffer.wrap(digest).getInt();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
