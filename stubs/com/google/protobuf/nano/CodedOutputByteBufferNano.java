// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call): writes through protobuf-javalite's CodedOutputStream.
package com.google.protobuf.nano;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.WireFormat;

import java.io.IOException;

public final class CodedOutputByteBufferNano {
  private final CodedOutputStream output;

  /**
   * Built from a CodedOutputStream and package-private, unlike javanano, whose public static
   * newInstance wraps a byte array; outside this package MessageNano.toByteArray is the way to
   * write.
   */
  CodedOutputByteBufferNano(CodedOutputStream output) {
    this.output = output;
  }

  public void writeString(int field, String value) throws IOException {
    output.writeString(field, value);
  }

  public void writeBool(int field, boolean value) throws IOException {
    output.writeBool(field, value);
  }

  public void writeInt32(int field, int value) throws IOException {
    output.writeInt32(field, value);
  }

  public void writeInt64(int field, long value) throws IOException {
    output.writeInt64(field, value);
  }

  public void writeBytes(int field, byte[] value) throws IOException {
    output.writeByteArray(field, value);
  }

  public void writeMessage(int field, MessageNano value) throws IOException {
    output.writeTag(field, WireFormat.WIRETYPE_LENGTH_DELIMITED);
    output.writeUInt32NoTag(value.getCachedSize());
    value.writeTo(this);
  }

  public void writeMessageLite(int field, MessageLite value) throws IOException {
    output.writeMessage(field, value);
  }

  void writeRawBytes(ByteString value) throws IOException {
    output.writeRawBytes(value);
  }

  public static int computeStringSize(int field, String value) {
    return CodedOutputStream.computeStringSize(field, value);
  }

  public static int computeBoolSize(int field, boolean value) {
    return CodedOutputStream.computeBoolSize(field, value);
  }

  public static int computeInt32Size(int field, int value) {
    return CodedOutputStream.computeInt32Size(field, value);
  }

  public static int computeInt64Size(int field, long value) {
    return CodedOutputStream.computeInt64Size(field, value);
  }

  public static int computeBytesSize(int field, byte[] value) {
    return CodedOutputStream.computeByteArraySize(field, value);
  }

  public static int computeMessageSize(int field, MessageNano value) {
    int size = value.getSerializedSize();
    return CodedOutputStream.computeTagSize(field) + CodedOutputStream.computeUInt32SizeNoTag(size)
        + size;
  }
}
