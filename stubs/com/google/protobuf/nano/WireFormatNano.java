// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call).
package com.google.protobuf.nano;

import java.io.IOException;

public final class WireFormatNano {
  /**
   * Only EMPTY_BYTES here; javanano also declares other empty arrays and the wire-type constants.
   */
  public static final byte[] EMPTY_BYTES = {};

  private WireFormatNano() {}

  /**
   * Counts the run of fields with this tag that starts at the one whose tag was just read, then
   * goes back to where that field starts.
   */
  public static int getRepeatedFieldArrayLength(CodedInputByteBufferNano input, int tag)
      throws IOException {
    int start = input.getPosition();
    int count = 1;
    input.skipField(tag, null);
    while (input.readTag() == tag) {
      input.skipField(tag, null);
      count++;
    }
    input.rewindToPosition(start);
    return count;
  }
}
