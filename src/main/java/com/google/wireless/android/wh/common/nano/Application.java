/*
 * Defines a nano protobuf message for an application entry: string name, icon, label, logo and
 * theme, plus repeated Metadata and UsesApp lists. Field numbers do not follow declaration order:
 * icon is field 1 and name is field 6, so tags map by number, not by position. writeTo and
 * computeSerializedSize walk the fields in number order and skip empty strings and null entries
 * alike. mergeFrom appends each run of repeated entries to the existing arrays.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public final class Application
    extends ExtendableMessageNano<Application> {

  public java.lang.String name;
  public java.lang.String icon;
  public java.lang.String label;
  public java.lang.String logo;
  public java.lang.String theme;
  public Metadata[] metadata;
  public UsesApp[] usesApp;

  public Application() {
    clear();
  }

  public Application clear() {
    name = "";
    icon = "";
    label = "";
    logo = "";
    theme = "";
    metadata = Metadata.emptyArray();
    // Both repeated fields start as shared zero-length arrays, so clearing allocates nothing and
    // neither field is written.
    usesApp = UsesApp.emptyArray();
    unknownFieldData = null;
    cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (icon != null && !icon.equals("")) {
      output.writeString(1, icon);
    }
    if (label != null && !label.equals("")) {
      output.writeString(2, label);
    }
    if (logo != null && !logo.equals("")) {
      output.writeString(3, logo);
    }
    if (theme != null && !theme.equals("")) {
      output.writeString(4, theme);
    }
    if (metadata != null && metadata.length > 0) {
      for (int i = 0; i < metadata.length; i++) {
        Metadata element = metadata[i];
        if (element != null) {
          output.writeMessage(5, element);
        }
      }
    }
    // name comes after the metadata list because its field number is 6; its tag stays the same
    // wherever it is written.
    if (name != null && !name.equals("")) {
      output.writeString(6, name);
    }
    if (usesApp != null && usesApp.length > 0) {
      for (int i = 0; i < usesApp.length; i++) {
        UsesApp element = usesApp[i];
        // Null array slots are skipped so that the size loop below, which checks the same
        // condition, stays in step with the bytes written.
        if (element != null) {
          output.writeMessage(7, element);
        }
      }
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (icon != null && !icon.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          1, icon);
    }
    if (label != null && !label.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          2, label);
    }
    if (logo != null && !logo.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          3, logo);
    }
    if (theme != null && !theme.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          4, theme);
    }
    if (metadata != null && metadata.length > 0) {
      for (int i = 0; i < metadata.length; i++) {
        Metadata element = metadata[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(5, element);
        }
      }
    }
    if (name != null && !name.equals("")) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
          6, name);
    }
    if (usesApp != null && usesApp.length > 0) {
      for (int i = 0; i < usesApp.length; i++) {
        UsesApp element = usesApp[i];
        if (element != null) {
          size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(7, element);
        }
      }
    }
    return size;
  }

  @Override
  public Application mergeFrom(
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
        // Tag 10 is field 1, length-delimited, which holds the icon, not the name.
        case 10: {
          icon = input.readString();
          break;
        }
        case 18: {
          label = input.readString();
          break;
        }
        case 26: {
          logo = input.readString();
          break;
        }
        case 34: {
          theme = input.readString();
          break;
        }
        case 42: {
          // Tag 42 is field 5; the count of consecutive tag-42 entries sizes a single array
          // growth, and existing entries are copied ahead of the new ones.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 42);
          int i = metadata == null ? 0 : metadata.length;
          Metadata[] newArray = new Metadata[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(metadata, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new Metadata();
            input.readMessage(newArray[i]);
            // Consumes the next tag 42 of the run before the following entry; the last entry below
            // skips this so the outer loop sees the tag after the run.
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new Metadata();
          input.readMessage(newArray[i]);
          metadata = newArray;
          break;
        }
        case 50: {
          // Tag 50 is field 6 with length-delimited wire type (6 << 3 | 2).
          name = input.readString();
          break;
        }
        case 58: {
          // Same run-and-append pattern for tag 58 (field 7): with 0 existing entries and a run of
          // 1, the loop body is skipped and only the final read below fills slot 0.
          int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 58);
          int i = usesApp == null ? 0 : usesApp.length;
          UsesApp[] newArray = new UsesApp[i + arrayLength];
          if (i != 0) {
            java.lang.System.arraycopy(usesApp, 0, newArray, 0, i);
          }
          for (; i < newArray.length - 1; i++) {
            newArray[i] = new UsesApp();
            input.readMessage(newArray[i]);
            input.readTag();
          }
          // Last one without readTag.
          newArray[i] = new UsesApp();
          input.readMessage(newArray[i]);
          usesApp = newArray;
          break;
        }
      }
    }
  }

}
