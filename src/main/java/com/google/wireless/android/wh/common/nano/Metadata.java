/*
 * Carries three strings, name, value and resource, as a protobuf nano message that Service holds
 * as a repeated entry. writeTo emits fields 1 to 3 in order and drops null or empty strings.
 * computeSerializedSize applies the same checks, so the length prefix an enclosing message writes
 * agrees with the bytes that follow. mergeFrom overwrites fields as their tags arrive and hands
 * any other tag to the base class.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class Metadata extends ExtendableMessageNano<Metadata> {
    /**
     * A zero-length array created lazily and shared by every caller; volatile so that a thread
     * seeing it non-null also sees the finished array.
     */
    private static volatile Metadata[] _emptyArray;
    public String name;
    public String resource;
    public String value;

    /**
     * Returns the shared zero-length array that Service.clear uses as the default metadata. The
     * second null check inside the lock stops two racing threads from each creating one.
     */
    public static Metadata[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Metadata[0];
                }
            }
        }
        return _emptyArray;
    }

    public Metadata() {
        clear();
    }

    /**
     * Resets all three strings to empty and drops unknown fields; cachedSize -1 forces the size to
     * be recomputed.
     */
    public Metadata clear() {
        this.name = "";
        this.value = "";
        this.resource = "";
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
        String value = this.value;
        if (value != null && !value.equals("")) {
            output.writeString(2, this.value);
        }
        String resource = this.resource;
        if (resource != null && !resource.equals("")) {
            output.writeString(3, this.resource);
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
        String value = this.value;
        if (value != null && !value.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.value);
        }
        String resource = this.resource;
        // Returns early when resource would not be written, which keeps the total equal to the
        // output of writeTo.
        if (resource == null || resource.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.resource);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public Metadata mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited); for
            // example 26 = 3<<3 | 2.
            if (tag == 10) {
                this.name = input.readString();
            } else if (tag == 18) {
                this.value = input.readString();
            } else if (tag == 26) {
                this.resource = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
