/*
 * Represents one four-field protocol-buffer message (a nested library identifier, a download URL,
 * an int64 size and a byte hash) and serialises it through the nano runtime. writeTo and
 * computeSerializedSize apply the same skip-if-default rules, while mergeFrom overwrites scalars,
 * merges into an existing identifier message and keeps unrecognised tags for re-emission. A lazily
 * created zero-length array is handed out as the default for repeated fields of this type.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.wh.common.nano.SharedLibraryIdProto;

import java.io.IOException;
import java.util.Arrays;

public final class SharedLibDependency extends ExtendableMessageNano<SharedLibDependency> {
    public String downloadUrl;
    public long sizeBytes;
    public SharedLibraryIdProto.SharedLibraryId sharedLibraryId;
    public byte[] sha256Hash;
    /**
     * Volatile so that the double-checked initialisation in emptyArray makes the fully built array
     * visible to other threads.
     */
    private static volatile SharedLibDependency[] _emptyArray;
    
    /**
     * The unlocked read avoids locking once the array exists, and the second check under the
     * shared lock stops two threads from each creating one. Every caller gets the same zero-length
     * instance.
     */
    public static SharedLibDependency[] emptyArray() {
        if (SharedLibDependency._emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (SharedLibDependency._emptyArray == null) {
                    SharedLibDependency._emptyArray = new SharedLibDependency[0];
                }
            }
        }
        return SharedLibDependency._emptyArray;
    }
    
    public SharedLibDependency() {
        this.clear();
    }
    
    /**
     * Defaults here are the ones writeTo omits, so a freshly cleared object serialises to only its
     * unknown fields, which clear also drops.
     */
    public SharedLibDependency clear() {
        this.sharedLibraryId = null;
        this.downloadUrl = "";
        this.sizeBytes = 0L;
        this.sha256Hash = WireFormatNano.EMPTY_BYTES;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }
    
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.sharedLibraryId != null) {
            codedOutputByteBufferNano.writeMessage(1, this.sharedLibraryId);
        }
        if (this.downloadUrl != null && !this.downloadUrl.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.downloadUrl);
        }
        if (this.sizeBytes != 0L) {
            codedOutputByteBufferNano.writeInt64(3, this.sizeBytes);
        }
        // Contents are compared, so a zero-length hash is omitted.
        if (!Arrays.equals(this.sha256Hash, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(4, this.sha256Hash);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.sharedLibraryId != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(1, this.sharedLibraryId);
        }
        if (this.downloadUrl != null && !this.downloadUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.downloadUrl);
        }
        if (this.sizeBytes != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(3, this.sizeBytes);
        }
        if (!Arrays.equals(this.sha256Hash, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(4, this.sha256Hash);
        }
        return computeSerializedSize;
    }
    
    /**
     * Tags 10, 18 and 34 are length-delimited fields 1, 2 and 4; tag 24 is field 3 with varint
     * wire type (3*8+0).
     */
    public SharedLibDependency mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                case 0: {
                    return this;
                }
                case 10: {
                    // An existing identifier is reused, so a second field-1 record merges into it.
                    if (this.sharedLibraryId == null) {
                        this.sharedLibraryId = new SharedLibraryIdProto.SharedLibraryId();
                    }
                    codedInputByteBufferNano.readMessage(this.sharedLibraryId);
                    continue;
                }
                case 18: {
                    this.downloadUrl = codedInputByteBufferNano.readString();
                    continue;
                }
                case 24: {
                    this.sizeBytes = codedInputByteBufferNano.readInt64();
                    continue;
                }
                case 34: {
                    this.sha256Hash = codedInputByteBufferNano.readBytes();
                    continue;
                }
                default: {
                    // Unknown records are kept for writeTo; false means an end-group tag, which
                    // stops the parse.
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
}
