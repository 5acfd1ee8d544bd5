/*
 * Holds a title and an image URL as a protobuf nano message and moves them to and from the wire
 * format. Both strings are written only when non-null and non-empty. computeSerializedSize skips
 * the same cases, so its count matches what writeTo emits. mergeFrom reads tags until the input
 * ends, overwriting each field it meets and keeping unrecognized fields so they are written back
 * out.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class ContentRating extends ExtendableMessageNano<ContentRating> {
    public String imageUrl;
    public String title;

    public ContentRating() {
        clear();
    }

    /**
     * Resets to proto defaults and returns this so calls can chain; the constructor depends on it
     * for initialization, and cachedSize -1 marks the size as not yet computed.
     */
    public ContentRating clear() {
        this.title = "";
        this.imageUrl = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String title = this.title;
        if (title != null && !title.equals("")) {
            output.writeString(1, this.title);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl != null && !imageUrl.equals("")) {
            output.writeString(2, this.imageUrl);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String title = this.title;
        if (title != null && !title.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        String imageUrl = this.imageUrl;
        if (imageUrl == null || imageUrl.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(2, this.imageUrl);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public ContentRating mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // A zero tag means the input is exhausted, so parsing ends with whatever was read.
            if (tag == 0) {
                return this;
            }
            // Tag 10 is field 1 with wire type 2 (1<<3 | 2) and tag 18 is field 2 (2<<3 | 2); a
            // repeated tag overwrites the earlier value, so the last one wins.
            if (tag == 10) {
                this.title = input.readString();
            } else if (tag == 18) {
                this.imageUrl = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
