/*
 * Wraps a single package name as a protobuf nano message. writeTo emits it as field 1 only when it
 * is non-null and non-empty, and computeSerializedSize counts it under the same condition.
 * mergeFrom keeps the last field-1 value and hands other tags to storeUnknownField. emptyArray
 * lazily builds one shared zero-length array under InternalNano.LAZY_INIT_LOCK to serve as a
 * default for repeated fields of this type.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class UsesApp extends ExtendableMessageNano<UsesApp> {
    private static volatile UsesApp[] _emptyArray;
    public String packageName;

    public static UsesApp[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new UsesApp[0];
                }
            }
        }
        return _emptyArray;
    }

    public UsesApp() {
        clear();
    }

    /**
     * Sets the name to empty and drops unknown fields; cachedSize -1 forces the next size query to
     * recompute.
     */
    public UsesApp clear() {
        this.packageName = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String packageName = this.packageName;
        if (packageName != null && !packageName.equals("")) {
            output.writeString(1, this.packageName);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String packageName = this.packageName;
        // Returns early when the name would not be written, so the size stays equal to what
        // writeTo emits.
        if (packageName == null || packageName.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UsesApp mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited (1<<3 | 2).
            if (tag == 10) {
                this.packageName = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
