/*
 * Records a feature by name together with two integer fields, required and esGlVersion, as a
 * protobuf nano message. writeTo and computeSerializedSize emit fields 1 to 3 in order and drop an
 * empty name and zero integers. As a result, a value of 0 cannot be told apart from an absent
 * field after a round trip. mergeFrom overwrites each field as its tag arrives and keeps
 * unrecognized fields through storeUnknownField.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class UsesFeature extends ExtendableMessageNano<UsesFeature> {
    /**
     * Shared zero-length array that emptyArray creates once, using double-checked locking on
     * InternalNano.LAZY_INIT_LOCK.
     */
    private static volatile UsesFeature[] _emptyArray;
    public int esGlVersion;
    public String name;
    public int required;

    public static UsesFeature[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UsesFeature[0];
                }
            }
        }
        return _emptyArray;
    }

    public UsesFeature() {
        clear();
    }

    /**
     * Resets the name to empty and both integers to 0, the proto defaults, and marks the cached
     * size as stale with -1.
     */
    public UsesFeature clear() {
        this.name = "";
        this.required = 0;
        this.esGlVersion = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String name = this.name;
        if (name != null && !name.equals("")) {
            output.writeString(1, this.name);
        }
        int required = this.required;
        // Integers are written as int32 varints. 0 is omitted, and a negative value takes ten
        // bytes because it is sign-extended.
        if (required != 0) {
            output.writeInt32(2, required);
        }
        int esGlVersion = this.esGlVersion;
        if (esGlVersion != 0) {
            output.writeInt32(3, esGlVersion);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String name = this.name;
        if (name != null && !name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.name);
        }
        int required = this.required;
        if (required != 0) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, required);
        }
        int esGlVersion = this.esGlVersion;
        if (esGlVersion != 0) {
            // Adds field 3 only when it is non-zero, mirroring the condition in writeTo.
            return size + CodedOutputByteBufferNano.computeInt32Size(3, esGlVersion);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UsesFeature mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited; tags 16 and 24 are fields 2 and 3 as varints
            // (2<<3 | 0, 3<<3 | 0).
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 16) {
                this.required = input.readInt32();
            } else if (tag == 24) {
                this.esGlVersion = input.readInt32();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
