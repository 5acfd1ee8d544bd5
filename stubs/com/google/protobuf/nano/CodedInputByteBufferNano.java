// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call): reads a byte range through protobuf-javalite's CodedInputStream.
package com.google.protobuf.nano;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.OutputStream;

public final class CodedInputByteBufferNano {
  private final byte[] buffer;
  private final int end;
  private int start;
  private CodedInputStream input;

  CodedInputByteBufferNano(byte[] buffer, int offset, int length) {
    this.buffer = buffer;
    this.end = offset + length;
    rewindToPosition(offset);
  }

  /** Returns 0 at the end of the range. */
  public int readTag() throws IOException {
    return input.readTag();
  }

  public String readString() throws IOException {
    return input.readString();
  }

  public boolean readBool() throws IOException {
    return input.readBool();
  }

  public int readInt32() throws IOException {
    return input.readInt32();
  }

  public long readInt64() throws IOException {
    return input.readInt64();
  }

  public byte[] readBytes() throws IOException {
    return input.readByteArray();
  }

  /** Merges the length-delimited message that follows into message. */
  public void readMessage(MessageNano message) throws IOException {
    int length = input.readRawVarint32();
    message.mergeFrom(new CodedInputByteBufferNano(buffer, getPosition(), length));
    input.skipRawBytes(length);
  }

  public <T extends MessageLite> T readMessageLite(Parser<T> parser) throws IOException {
    return input.readMessage(parser, ExtensionRegistryLite.getEmptyRegistry());
  }

  /**
   * Counts from the start of buffer, not from the reader's offset as javanano's getPosition does;
   * rewindToPosition takes the same absolute index.
   */
  int getPosition() {
    return start + input.getTotalBytesRead();
  }

  void rewindToPosition(int position) {
    start = position;
    input = CodedInputStream.newInstance(buffer, position, end - position);
  }

  /** Skips the field that starts with tag, copying it, tag included, to out when out is set. */
  boolean skipField(int tag, OutputStream out) throws IOException {
    if (out == null) {
      return input.skipField(tag);
    }
    CodedOutputStream copy = CodedOutputStream.newInstance(out);
    boolean more = input.skipField(tag, copy);
    copy.flush();
    return more;
  }
}
