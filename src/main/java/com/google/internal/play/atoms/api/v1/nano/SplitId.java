/*
 * Carries a package name, a split name and an int32 version code as a three-field protocol-buffer
 * message. writeTo and computeSerializedSize both skip empty or null strings and a zero version so
 * their results match, and mergeFrom reads fields until end of input while keeping unknown tags
 * for re-emission.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class SplitId extends ExtendableMessageNano<SplitId> {
    public String packageName;
    public String splitName;
    public int versionCode;
    
    public SplitId() {
        this.clear();
    }
    
    /**
     * Resets to the values writeTo omits, and clears stored unknown fields and the cached size so
     * it is recomputed.
     */
    public SplitId clear() {
        this.packageName = "";
        this.splitName = "";
        this.versionCode = 0;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }
    
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.packageName != null && !this.packageName.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.packageName);
        }
        if (this.splitName != null && !this.splitName.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.splitName);
        }
        // A negative versionCode is still written, as a ten-byte varint, because int32 values are
        // sign-extended to 64 bits on the wire.
        if (this.versionCode != 0) {
            codedOutputByteBufferNano.writeInt32(3, this.versionCode);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.packageName != null && !this.packageName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
        }
        if (this.splitName != null && !this.splitName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.splitName);
        }
        if (this.versionCode != 0) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt32Size(3, this.versionCode);
        }
        return computeSerializedSize;
    }
    
    /**
     * Tags 10 and 18 are length-delimited fields 1 and 2; tag 24 is field 3 as a varint (3*8+0). A
     * repeated record for the same field overwrites the earlier value.
     */
    public SplitId mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    this.packageName = codedInputByteBufferNano.readString();
                    continue;
                }
                case 18: {
                    this.splitName = codedInputByteBufferNano.readString();
                    continue;
                }
                case 24: {
                    this.versionCode = codedInputByteBufferNano.readInt32();
                    continue;
                }
                default: {
                    // Keeps the unrecognised record for writeTo; false signals an end-group tag
                    // and ends this parse.
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
}
