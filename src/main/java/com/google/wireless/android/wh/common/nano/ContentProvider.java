/*
 * Defines a nano protobuf message for a content provider entry in fields 1 through 8. It holds a
 * disabled flag, strings for icon, label, name, authority and atom name, a repeated Metadata list
 * and an int init order. clear resets each field to its default. writeTo and computeSerializedSize
 * emit only non-default values under the same tests. mergeFrom decodes values by tag and appends
 * Metadata runs to the existing array. emptyArray hands out one shared zero-length array for
 * repeated ContentProvider fields.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public final class ContentProvider
    extends ExtendableMessageNano<ContentProvider> {

  /**
   * Created on the first emptyArray call; volatile so the double-checked locking there publishes a
   * complete array.
   */
  private static volatile ContentProvider[] _emptyArray;
  public boolean disabled;
  public java.lang.String icon;
  public java.lang.String label;
  public java.lang.String name;
  public java.lang.String authority;
  public Metadata[] metadata;
  public java.lang.String atomName;
  public int initOrder;

  public static ContentProvider[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          // Created under the shared lazy-init lock after a second null check, so concurrent
          // callers end up with the same instance.
          _emptyArray = new ContentProvider[0];
        }
      }
    }
    return _emptyArray;
  }

  public ContentProvider() {
    clear();
  }

  public ContentProvider clear() {
    disabled = false;
    icon = "";
    label = "";
    name = "";
    authority = "";
    metadata = Metadata.emptyArray();
    atomName = "";
    initOrder = 0;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    // false is the default and is omitted; only true is written as field 1.
    if (disabled != false) {
      output.writeBool(1, disabled);
    }
    if (icon != null && !icon.equals("")) {
      output.writeString(2, icon);
    }
    if (label != null && !label.equals("")) {
      output.writeString(3, label);
    }
    if (name != null && !name.equals("")) {
      output.writeString(4, name);
    }
    if (authority != null && !authority.equals("")) {
      output.writeString(5, authority);
    }
    if (metadata != null && metadata.length > 0) {
      for (int i = 0; i < metadata.length; i++) {
        Metadata element = metadata[i];
        if (element != null) {
          output.writeMessage(6, element);
        }
      }
    }
    if (atomName != null && !atomName.equals("")) {
      output.writeString(7, atomName);
    }
    // An initOrder of 0 is the default and is never written, so a parsed message cannot tell an
    // explicit 0 from an absent value.
    if (initOrder != 0) {
      output.writeInt32(8, initOrder);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (disabled != false) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeBoolSize(1, disabled);
    }
    if (icon != null && !icon.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          2, icon);
    }
    if (label != null && !label.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          3, label);
    }
    if (name != null && !name.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          4, name);
    }
    if (authority != null && !authority.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          5, authority);
    }
    if (metadata != null && metadata.length > 0) {
      for (int i = 0; i < metadata.length; i++) {
        Metadata element = metadata[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(6, element);
        }
      }
    }
    if (atomName != null && !atomName.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          7, atomName);
    }
    if (initOrder != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(8, initOrder);
    }
    return size;
  }

  @Override
  public ContentProvider mergeFrom(
          com.google.protobuf.nano.CodedInputByteBufferNano input)
          throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        default: {
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          // Tag 8 is field 1 with varint wire type, holding the flag.
          disabled = input.readBool();
          break;
        }
        case 18: {
          icon = input.readString();
          break;
        }
        case 26: {
          label = input.readString();
          break;
        }
        case 34: {
          name = input.readString();
          break;
        }
        case 42: {
          authority = input.readString();
          break;
        }
        case 50: {
          // Tag 50 is field 6, length-delimited; the count of consecutive tag-50 entries sizes one
          // array growth that keeps the existing entries first.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 50);
          int i = metadata == null ? 0 : metadata.length;
          Metadata[] newArray = new Metadata[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(metadata, 0, newArray, 0, i);
          }
          // For example, 0 existing entries and a run of 3 give 3 slots: slots 0 and 1 are read
          // here, each followed by readTag for the next tag 50, and slot 2 is read below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Metadata();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Metadata();
          // No readTag after the last entry, since the outer loop's readTag takes the tag that
          // follows the run.
          input.readMessage(newArray[i]);
          metadata = newArray;
          break;
        }
        case 58: {
          atomName = input.readString();
          break;
        }
        case 64: {
          // Tag 64 is field 8 with varint wire type; a later value overwrites an earlier one.
          initOrder = input.readInt32();
          break;
        }
      }
    }
  }

}
