/*
 * Defines a nano protobuf message that pairs an atom name (field 1) with an atom version name
 * (field 2), both strings. clear sets both to empty strings. writeTo and computeSerializedSize
 * emit only non-empty ones under identical tests, so the computed size matches the bytes written.
 * mergeFrom reads tags 10 and 18 back until input ends. emptyArray supplies one shared zero-length
 * array for repeated fields of this type.
 */
package com.google.wireless.android.instantapps.iapk.nano;

import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

public abstract class AtomDependencyProto {

  public static final class AtomDependency
      extends ExtendableMessageNano<AtomDependency> {

    /**
     * Created lazily by emptyArray; volatile so the double-checked locking there publishes a fully
     * built array to other threads.
     */
    private static volatile AtomDependency[] _emptyArray;
    public java.lang.String atomName;
    public java.lang.String atomVersionName;

    public static AtomDependency[] emptyArray() {
      if (_emptyArray == null) {
        synchronized (
            InternalNano.LAZY_INIT_LOCK) {
          // Checked again under the lock because another thread may have created the array between
          // the first check and acquiring the lock.
          if (_emptyArray == null) {
            _emptyArray = new AtomDependency[0];
          }
        }
      }
      return _emptyArray;
    }

    public AtomDependency() {
      clear();
    }

    public AtomDependency clear() {
      atomName = "";
      atomVersionName = "";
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
      return size;
    }

    @Override
    public AtomDependency mergeFrom(
            com.google.protobuf.nano.CodedInputByteBufferNano input)
            throws java.io.IOException {
      while (true) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            return this;
          default: {
            // Tags this message does not know go to the base class; when it declines one, parsing
            // stops and the message is returned as filled so far.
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
        }
      }
    }

   }

}
