/*
 * Defines a nano protobuf message for an activity entry in fields 1 through 8. It holds strings
 * for name, theme, atom name, label and parent activity name, a repeated Metadata list, an int
 * bitmask and an optional wrapped screen orientation. clear resets each field to its default.
 * writeTo and computeSerializedSize emit only non-default values under matching conditions, and
 * mergeFrom reads them back by tag. emptyArray supplies a shared zero-length array for repeated
 * Activity fields.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public final class Activity
    extends ExtendableMessageNano<Activity> {

  /**
   * Held for emptyArray's double-checked lazy initialisation; volatile makes the fully built array
   * visible to other threads.
   */
  private static volatile Activity[] _emptyArray;
  public java.lang.String name;
  public java.lang.String theme;
  public Metadata[] metadata;
  public java.lang.String atomName;
  public java.lang.String label;
  public int configChangesBitmask;
  public java.lang.String parentActivityName;
  /**
   * Null means absent; because the value is wrapped, an orientation of 0 can still be written as a
   * nested message.
   */
  public com.google.protobuf.nano.Int32Value screenOrientation;

  public static Activity[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (
          com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new Activity[0];
        }
      }
    }
    return _emptyArray;
  }

  public Activity() {
    clear();
  }

  public Activity clear() {
    name = "";
    theme = "";
    metadata = Metadata.emptyArray();
    atomName = "";
    label = "";
    configChangesBitmask = 0;
    parentActivityName = "";
    // Reset to null rather than to a new wrapper, so the field is omitted from output until set.
    screenOrientation = null;
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (name != null && !name.equals("")) {
      output.writeString(1, name);
    }
    if (theme != null && !theme.equals("")) {
      output.writeString(2, theme);
    }
    if (metadata != null && metadata.length > 0) {
      for (int i = 0; i < metadata.length; i++) {
        Metadata element = metadata[i];
        if (element != null) {
          output.writeMessage(3, element);
        }
      }
    }
    if (atomName != null && !atomName.equals("")) {
      output.writeString(4, atomName);
    }
    if (label != null && !label.equals("")) {
      output.writeString(5, label);
    }
    // A zero bitmask is the default and is not written; computeSerializedSize applies the same
    // test.
    if (configChangesBitmask != 0) {
      output.writeInt32(6, configChangesBitmask);
    }
    if (parentActivityName != null && !parentActivityName.equals("")) {
      output.writeString(7, parentActivityName);
    }
    // A present wrapper is written even when its own value is 0, giving an empty nested message
    // that still marks the field as set.
    if (screenOrientation != null) {
      output.writeMessage(8, screenOrientation);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (name != null && !name.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          1, name);
    }
    if (theme != null && !theme.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          2, theme);
    }
    if (metadata != null && metadata.length > 0) {
      for (int i = 0; i < metadata.length; i++) {
        Metadata element = metadata[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
        }
      }
    }
    if (atomName != null && !atomName.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          4, atomName);
    }
    if (label != null && !label.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          5, label);
    }
    if (configChangesBitmask != 0) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(
          6, configChangesBitmask);
    }
    if (parentActivityName != null && !parentActivityName.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          7, parentActivityName);
    }
    if (screenOrientation != null) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(8, screenOrientation);
    }
    return size;
  }

  @Override
  public Activity mergeFrom(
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
        case 10: {
          name = input.readString();
          break;
        }
        case 18: {
          theme = input.readString();
          break;
        }
        case 26: {
          // Tag 26 is field 3, length-delimited; the run length of consecutive tag-26 entries
          // sizes the grown array in one step.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
          int i = metadata == null ? 0 : metadata.length;
          Metadata[] newArray = new Metadata[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(metadata, 0, newArray, 0, i);
          }
          // Each entry except the last is followed by readTag to consume the next tag 26 of the
          // run; for example, with 1 existing entry and a run of 2, slot 1 is read here and slot 2
          // below.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Metadata();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Metadata();
          // The last entry skips readTag so the outer loop reads the tag that follows the run.
          input.readMessage(newArray[i]);
          metadata = newArray;
          break;
        }
        case 34: {
          atomName = input.readString();
          break;
        }
        case 42: {
          label = input.readString();
          break;
        }
        case 48: {
          // Tag 48 is field 6 with varint wire type; a later occurrence overwrites an earlier one.
          configChangesBitmask = input.readInt32();
          break;
        }
        case 58: {
          parentActivityName = input.readString();
          break;
        }
        case 66: {
          // A repeated tag 66 merges into the existing wrapper instead of replacing it, so the
          // last value read wins.
          if (screenOrientation == null) {
            screenOrientation = new com.google.protobuf.nano.Int32Value();
          }
          input.readMessage(screenOrientation);
          break;
        }
      }
    }
  }

}
