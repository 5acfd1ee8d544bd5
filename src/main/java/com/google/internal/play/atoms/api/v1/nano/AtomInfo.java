/*
 * Holds one atom record as a nano protocol buffer message and converts it to and from the wire
 * format. writeTo emits each set field under its field number. computeSerializedSize predicts the
 * same byte count using the same skip conditions. mergeFrom reads tags until input ends: it
 * overwrites scalars, appends repeated strings and merges into an existing nested id. Fields at
 * their default values are not written.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.wh.common.nano.Id;

import java.io.IOException;
import java.util.Arrays;

public final class AtomInfo extends ExtendableMessageNano<AtomInfo> {
  /**
   * A shared zero-length array, created once under the library lock; volatile lets the
   * double-checked null test see a fully built array.
   */
  private static volatile AtomInfo[] _emptyArray;

  public Id.AtomId id;

  public String downloadUrl;

  public String[] atomDependencies;

  public int atomSizeBytes;

  public byte[] sha256Hash;

  public static AtomInfo[] emptyArray() {
    if (_emptyArray == null) {
      synchronized (InternalNano.LAZY_INIT_LOCK) {
        if (_emptyArray == null) {
          _emptyArray = new AtomInfo[0];
        }
      }
    }
    return _emptyArray;
  }

  public AtomInfo() {
    clear();
  }

  /**
   * Resets each field to its default and drops stored unknown fields; cachedSize -1 makes the next
   * size request recompute. The constructor relies on this for its initial values.
   */
  public AtomInfo clear() {
    this.id = null;
    this.downloadUrl = "";
    this.atomDependencies = WireFormatNano.EMPTY_STRING_ARRAY;
    this.atomSizeBytes = 0;
    this.sha256Hash = WireFormatNano.EMPTY_BYTES;
    this.unknownFieldData = null;
    this.cachedSize = -1;
    return this;
  }

  @Override
  public void writeTo(CodedOutputByteBufferNano output)
      throws IOException {
    if (this.id != null) {
      output.writeMessage(1, this.id);
    }
    if (this.downloadUrl != null && !this.downloadUrl.equals("")) {
      output.writeString(2, this.downloadUrl);
    }
    // Null elements are skipped, so a three-element array holding one null writes two field-4
    // entries.
    if (this.atomDependencies != null && this.atomDependencies.length > 0) {
      for (int i = 0; i < this.atomDependencies.length; i++) {
        String element = this.atomDependencies[i];
        if (element != null) {
          output.writeString(4, element);
        }
      }
    }
    if (this.atomSizeBytes != 0) {
      output.writeInt32(5, this.atomSizeBytes);
    }
    if (!Arrays.equals(this.sha256Hash, WireFormatNano.EMPTY_BYTES)) {
      output.writeBytes(6, this.sha256Hash);
    }
    super.writeTo(output);
  }

  @Override
  protected int computeSerializedSize() {
    int size = super.computeSerializedSize();
    if (this.id != null) {
      size += CodedOutputByteBufferNano.computeMessageSize(1, this.id);
    }
    if (this.downloadUrl != null && !this.downloadUrl.equals("")) {
      size += CodedOutputByteBufferNano.computeStringSize(2, this.downloadUrl);
    }
    if (this.atomDependencies != null && this.atomDependencies.length > 0) {
      int dataCount = 0;
      int dataSize = 0;
      for (int i = 0; i < this.atomDependencies.length; i++) {
        String element = this.atomDependencies[i];
        if (element != null) {
          dataCount++;
          dataSize += CodedOutputByteBufferNano.computeStringSizeNoTag(element);
        }
      }
      // Strings are counted here without tags; tag 34 is below 128, so the tag bytes added next
      // equal the non-null count.
      size += dataSize;
      // one tag byte per non-null element
      size += 1 * dataCount;
    }
    if (this.atomSizeBytes != 0) {
      size += CodedOutputByteBufferNano.computeInt32Size(5, this.atomSizeBytes);
    }
    if (!Arrays.equals(this.sha256Hash, WireFormatNano.EMPTY_BYTES)) {
      size += CodedOutputByteBufferNano.computeBytesSize(6, this.sha256Hash);
    }
    return size;
  }

  @Override
  public AtomInfo mergeFrom(
          CodedInputByteBufferNano input)
      throws IOException {
    while (true) {
      // A tag is field number times 8 plus wire type. 10, 18, 34 and 50 are length-delimited
      // fields 1, 2, 4 and 6, and 40 is varint field 5; 0 means the input has ended.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          return this;
        case 10: {
          // A repeated id occurrence merges into the existing message instead of replacing it.
          if (this.id == null) {
            this.id = new Id.AtomId();
          }
          input.readMessage(this.id);
          break;
        }
        case 18: {
          this.downloadUrl = input.readString();
          break;
        }
        case 34: {
          // Counts the run of consecutive tag-34 entries without consuming them; stored elements
          // are kept and new ones are appended. For example, two stored and three on the wire give
          // a five-slot array.
          int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 34);
          int i = this.atomDependencies == null ? 0 : this.atomDependencies.length;
          String[] newArray = new String[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.atomDependencies, 0, newArray, 0, i);
          }
          // After each element except the last, the next tag (known to be 34) is read; the tag
          // after the last element is left for the outer loop.
          for (; i < newArray.length - 1; i++) {
            newArray[i] = input.readString();
            input.readTag();
          }
          newArray[i] = input.readString();
          this.atomDependencies = newArray;
          break;
        }
        case 40: {
          this.atomSizeBytes = input.readInt32();
          break;
        }
        case 50: {
          this.sha256Hash = input.readBytes();
          break;
        }
        default: {
          // Unrecognized fields are kept, so super.writeTo writes them back; a false result stops
          // parsing.
          if (!super.storeUnknownField(input, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }
}
