/*
 * Holds one 32-bit integer as a nano protobuf message, field number 1. writeTo and
 * computeSerializedSize both skip a zero value, and mergeFrom reads the value back from tag 8
 * until the input ends.
 */
package com.google.protobuf.nano;

import java.io.IOException;

public final class Int32Value extends ExtendableMessageNano<Int32Value> {
  public int value;

  public Int32Value clear() {
    this.value = 0;

    this.unknownFieldData = null;
    // -1 marks the serialized size as not yet computed, so a size cached before clearing is not
    // reused.
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (this.value != 0) {
      output.writeInt32(1, this.value);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.value != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(1, this.value);
    }
    return size;
  }

  @Override
  public Int32Value mergeFrom(CodedInputByteBufferNano input) throws IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        // Tag 8 is field 1 with varint wire type (1 << 3 | 0); a later occurrence overwrites an
        // earlier one.
        case 8:
          this.value = input.readInt32();
          break;
        default:
          if (super.storeUnknownField(input, tag)) {
            break;
          } else {
            return this;
          }
      }
    }
  }

  public Int32Value() {
    clear();
  }
}
