/*
 * Describes a route as a protobuf nano message: an optional nested UrlMatch plus atom-name and
 * activity-class strings. writeTo and computeSerializedSize visit the fields in the same order
 * with the same skip rules (a null message, a null or empty string), so the computed size agrees
 * with the bytes written. mergeFrom reads until the input ends. It merges a nested UrlMatch into
 * any instance already present instead of replacing it.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;

import java.io.IOException;

public final class Route extends ExtendableMessageNano<Route> {
    /**
     * A shared zero-length array, built once under InternalNano.LAZY_INIT_LOCK by emptyArray; it
     * serves as a default for repeated Route fields.
     */
    private static volatile Route[] _emptyArray;
    public String activityClass;
    public String atomName;
    public UrlMatch urlMatch;

    public static Route[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Route[0];
                }
            }
        }
        return _emptyArray;
    }

    public Route() {
        clear();
    }

    public Route clear() {
        // urlMatch starts as null rather than an empty message, so an unset match adds no bytes at
        // all.
        this.urlMatch = null;
        this.atomName = "";
        this.activityClass = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        UrlMatch urlMatch = this.urlMatch;
        if (urlMatch != null) {
            // writeMessage emits field 1 as a length-delimited record whose length comes from the
            // nested message's own serialized size.
            output.writeMessage(1, urlMatch);
        }
        String atomName = this.atomName;
        if (atomName != null && !atomName.equals("")) {
            output.writeString(2, this.atomName);
        }
        String activityClass = this.activityClass;
        if (activityClass != null && !activityClass.equals("")) {
            output.writeString(3, this.activityClass);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        UrlMatch urlMatch = this.urlMatch;
        if (urlMatch != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, urlMatch);
        }
        String atomName = this.atomName;
        if (atomName != null && !atomName.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.atomName);
        }
        String activityClass = this.activityClass;
        // Returns early when activityClass would not be written, keeping the size equal to the
        // output of writeTo.
        if (activityClass == null || activityClass.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(3, this.activityClass);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public Route mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1, length-delimited. When urlMatch already exists, the new bytes
            // merge into it: fields present in both take the later value and others are kept, so
            // two field-1 records combine into one UrlMatch.
            if (tag == 10) {
                if (this.urlMatch == null) {
                    this.urlMatch = new UrlMatch();
                }
                input.readMessage(this.urlMatch);
            } else if (tag == 18) {
                // Tags 18 and 26 are fields 2 and 3 as strings; a later occurrence replaces an
                // earlier one.
                this.atomName = input.readString();
            } else if (tag == 26) {
                this.activityClass = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
