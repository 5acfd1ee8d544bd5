/*
 * Defines a nano protobuf message describing an atom by name (field 1) and version name (field 2),
 * plus a repeated list of AtomDependency messages (field 3). writeTo and computeSerializedSize
 * skip empty strings and null array entries under identical conditions, so the computed size
 * matches the bytes written. mergeFrom appends dependencies from each run of tag 26. parseFrom
 * builds a fresh message from a byte array.
 */
package com.google.wireless.android.instantapps.iapk.nano;

import com.google.protobuf.nano.ExtendableMessageNano;

public abstract class AtomMetadataProto {

  public static final class AtomMetadata
      extends ExtendableMessageNano<AtomMetadata> {

    public java.lang.String atomName;
    public java.lang.String atomVersionName;
    public AtomDependencyProto.AtomDependency[] atomDependency;

    public AtomMetadata() {
      clear();
    }

    public AtomMetadata clear() {
      atomName = "";
      atomVersionName = "";
      // Uses the shared zero-length array so clearing does not allocate; writers skip the field
      // while the array is empty.
      atomDependency = com.google.wireless.android.instantapps.iapk.nano.AtomDependencyProto.AtomDependency.emptyArray();
      unknownFieldData = null;
      cachedSize = -1;
      return this;
    }

    @Override
    public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
        throws java.io.IOException {
      if (atomName != null && !atomName.equals("")) {
        output.writeString(1, atomName);
      }
      if (atomVersionName != null && !atomVersionName.equals("")) {
        output.writeString(2, atomVersionName);
      }
      if (atomDependency != null && atomDependency.length > 0) {
        for (int i = 0; i < atomDependency.length; i++) {
          AtomDependencyProto.AtomDependency element = atomDependency[i];
          // Null slots are skipped here and in computeSerializedSize alike, so they never reach
          // the output.
          if (element != null) {
            output.writeMessage(3, element);
          }
        }
      }
      super.writeTo(output);
    }

    @Override
    protected int computeSerializedSize() {
      int size = super.computeSerializedSize();
      if (atomName != null && !atomName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
            1, atomName);
      }
      if (atomVersionName != null && !atomVersionName.equals("")) {
        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(
            2, atomVersionName);
      }
      if (atomDependency != null && atomDependency.length > 0) {
        for (int i = 0; i < atomDependency.length; i++) {
          AtomDependencyProto.AtomDependency element = atomDependency[i];
          if (element != null) {
            size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, element);
          }
        }
      }
      return size;
    }

    @Override
    public AtomMetadata mergeFrom(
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
            atomName = input.readString();
            break;
          }
          case 18: {
            atomVersionName = input.readString();
            break;
          }
          case 26: {
            // Counts how many consecutive tag-26 entries follow, so the array grows once per run
            // instead of once per element.
            int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 26);
            // Existing entries are kept and new ones appended after them, so separate runs of the
            // field across the input accumulate.
            int i = atomDependency == null ? 0 : atomDependency.length;
            AtomDependencyProto.AtomDependency[] newArray = new AtomDependencyProto.AtomDependency[i + arrayLength];
            if (i != 0) {
              java.lang.System.arraycopy(atomDependency, 0, newArray, 0, i);
            }
            // Example: with 2 existing entries and a run of 3, newArray has 5 slots; slots 2 and 3
            // are read here, each followed by readTag to consume the next tag 26, and slot 4 is
            // read below.
            for (; i < newArray.length - 1; i++) {
              newArray[i] = new AtomDependencyProto.AtomDependency();
              input.readMessage(newArray[i]);
              input.readTag();
            }
            // Last one without readTag.
            newArray[i] = new AtomDependencyProto.AtomDependency();
            // The tag after the last element belongs to the outer loop, whose readTag picks it up;
            // reading it here would lose it.
            input.readMessage(newArray[i]);
            atomDependency = newArray;
            break;
          }
        }
      }
    }

    public static AtomMetadata parseFrom(byte[] data)
        throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
      // Starts from a new, cleared message, so the result holds only what the bytes contain;
      // malformed input raises InvalidProtocolBufferNanoException.
      return com.google.protobuf.nano.MessageNano.mergeFrom(new AtomMetadata(), data);
    }

   }

}
