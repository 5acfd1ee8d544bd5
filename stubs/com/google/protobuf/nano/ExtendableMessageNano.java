// Stand-in for the nano protobuf runtime (the served javanano lacks the lite interop that the
// generated messages call): keeps the fields a message does not know, so they are written back.
package com.google.protobuf.nano;

import com.google.protobuf.ByteString;

import java.io.IOException;

/**
 * Keeps unknown fields as raw bytes and has no getExtension or setExtension, unlike javanano,
 * whose unknownFieldData is a FieldArray.
 */
public abstract class ExtendableMessageNano<M extends ExtendableMessageNano<M>>
    extends MessageNano {
  /** The unknown fields as read, tags included; null when there are none. */
  protected ByteString unknownFieldData;

  @Override
  protected int computeSerializedSize() {
    return unknownFieldData == null ? 0 : unknownFieldData.size();
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output) throws IOException {
    if (unknownFieldData != null) {
      output.writeRawBytes(unknownFieldData);
    }
  }

  /** Keeps the field that starts with tag; returns false when the tag ends a group. */
  protected boolean storeUnknownField(CodedInputByteBufferNano input, int tag) throws IOException {
    ByteString.Output field = ByteString.newOutput();
    boolean more = input.skipField(tag, field);
    ByteString bytes = field.toByteString();
    unknownFieldData = unknownFieldData == null ? bytes : unknownFieldData.concat(bytes);
    return more;
  }
}
