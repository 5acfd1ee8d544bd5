/*
 * Identifies a shared library by package name, version code and signature-hash string, as a
 * protobuf nano message nested in an abstract class that holds nothing else. writeTo and
 * computeSerializedSize emit fields 1 to 3 in order and skip empty strings and a zero version. A
 * default message therefore serializes to nothing beyond any extension or unknown fields the base
 * class writes. mergeFrom overwrites each field as its tag arrives and stops at end of input, or
 * when storeUnknownField returns false.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public abstract class SharedLibraryIdProto {

    public static final class SharedLibraryId extends ExtendableMessageNano<SharedLibraryId> {
        public String packageName;
        public String signatureHashSha256;
        public int versionCode;

        public SharedLibraryId() {
            clear();
        }

        /**
         * Resets to proto defaults (empty strings, version 0) and returns this; the constructor
         * relies on it, and cachedSize -1 marks the size as stale.
         */
        public SharedLibraryId clear() {
            this.packageName = "";
            this.versionCode = 0;
            this.signatureHashSha256 = "";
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
            int versionCode = this.versionCode;
            // Zero is the proto default and is omitted. A negative version is written as a
            // sign-extended varint of ten bytes, which computeInt32Size also reports.
            if (versionCode != 0) {
                output.writeInt32(2, versionCode);
            }
            String signatureHashSha256 = this.signatureHashSha256;
            if (signatureHashSha256 != null && !signatureHashSha256.equals("")) {
                output.writeString(3, this.signatureHashSha256);
            }
            super.writeTo(output);
        }

        @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            String packageName = this.packageName;
            if (packageName != null && !packageName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.packageName);
            }
            int versionCode = this.versionCode;
            if (versionCode != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, versionCode);
            }
            String signatureHashSha256 = this.signatureHashSha256;
            // Returns early when the hash would not be written, keeping the total equal to what
            // writeTo produces.
            if (signatureHashSha256 == null || signatureHashSha256.equals("")) {
                return size;
            }
            return size + CodedOutputByteBufferNano.computeStringSize(3, this.signatureHashSha256);
        }

        @Override // com.google.protobuf.nano.MessageNano
        public SharedLibraryId mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                if (tag == 0) {
                    return this;
                }
                if (tag == 10) {
                    this.packageName = input.readString();
                } else if (tag == 16) {
                    this.versionCode = input.readInt32();
                } else if (tag == 26) {
                    this.signatureHashSha256 = input.readString();
                } else if (!super.storeUnknownField(input, tag)) {
                    return this;
                }
            }
        }
    }
}
