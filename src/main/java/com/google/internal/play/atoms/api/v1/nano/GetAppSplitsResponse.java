/*
 * Holds one protocol-buffer message of fourteen fields (strings, two flags, a millisecond count,
 * raw bytes and nested messages, four of them repeated) and converts it to and from the wire
 * format through the nano runtime. clear() puts every field at its default. writeTo emits only
 * non-default fields in ascending field-number order, and computeSerializedSize adds up exactly
 * the same fields so the byte count matches what writeTo produces. mergeFrom reads tags until end
 * of input, overwriting scalars, merging into nested messages and appending to repeated arrays.
 * Unrecognised tags are kept by the base class and written back after the known fields.
 */
package com.google.internal.play.atoms.api.v1.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.google.wireless.android.wh.common.nano.ApplicationManifest;
import com.google.wireless.android.wh.common.nano.ContentRating;
import com.google.wireless.android.wh.common.nano.Route;

import java.io.IOException;
import java.util.Arrays;

public final class GetAppSplitsResponse extends ExtendableMessageNano<GetAppSplitsResponse> {
    /**
     * Field 11; null means absent, and parsing fills an existing instance instead of replacing it.
     */
    public ApplicationManifest manifest;
    /**
     * Field 6; same null-means-absent and merge-in-place rules as manifest.
     */
    public ContentRating contentRating;
    /**
     * Field 13, an int64; zero is the default and is never written, so zero and absent cannot be
     * told apart after a round trip.
     */
    public long cacheMaxAgeMilliseconds;
    public boolean mayRunForegroundService;
    public boolean mayCreateNotifications;
    /**
     * Repeated field 12; splitInfo (field 3), signature (field 10) and sharedLibDependency (field
     * 7) follow the same rules: null entries are skipped on write and parsed values are appended
     * after existing ones.
     */
    public Route[] route;
    public SplitInfo[] splitInfo;
    public String[] signature;
    public String iconUrl;
    public String title;
    public String developerName;
    public String privacyPolicyUrl;
    public SharedLibDependency[] sharedLibDependency;
    /**
     * Field 14; any zero-length array is treated as absent.
     */
    public byte[] auxiliaryProtoBytes;
    
    public GetAppSplitsResponse() {
        this.clear();
    }
    
    /**
     * Defaults are empty strings, zero-length arrays, null messages, false and zero, all of which
     * writeTo treats as absent. Also drops stored unknown fields and sets cachedSize to -1 so a
     * size computed for earlier contents is not reused. Returns this for chaining.
     */
    public GetAppSplitsResponse clear() {
        this.title = "";
        this.iconUrl = "";
        this.splitInfo = SplitInfo.emptyArray();
        this.developerName = "";
        this.privacyPolicyUrl = "";
        this.contentRating = null;
        this.sharedLibDependency = SharedLibDependency.emptyArray();
        this.mayCreateNotifications = false;
        this.mayRunForegroundService = false;
        this.signature = WireFormatNano.EMPTY_STRING_ARRAY;
        this.manifest = null;
        this.route = Route.emptyArray();
        this.auxiliaryProtoBytes = WireFormatNano.EMPTY_BYTES;
        this.cacheMaxAgeMilliseconds = 0L;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }
    
    /**
     * Its skip conditions must stay identical to computeSerializedSize's, because a nested message
     * is written with a length prefix taken from its computed size. Unknown fields kept by
     * mergeFrom are appended last by the base class.
     */
    public void writeTo(final CodedOutputByteBufferNano codedOutputByteBufferNano) throws IOException {
        if (this.title != null && !this.title.equals("")) {
            codedOutputByteBufferNano.writeString(1, this.title);
        }
        if (this.iconUrl != null && !this.iconUrl.equals("")) {
            codedOutputByteBufferNano.writeString(2, this.iconUrl);
        }
        // Each non-null element gets its own tag-3 record with no packing, and a null entry is
        // dropped, so the count on the wire can be smaller than the array length.
        if (this.splitInfo != null && this.splitInfo.length > 0) {
            for (int i = 0; i < this.splitInfo.length; ++i) {
                final SplitInfo splitInfo = this.splitInfo[i];
                if (splitInfo != null) {
                    codedOutputByteBufferNano.writeMessage(3, splitInfo);
                }
            }
        }
        if (this.developerName != null && !this.developerName.equals("")) {
            codedOutputByteBufferNano.writeString(4, this.developerName);
        }
        if (this.privacyPolicyUrl != null && !this.privacyPolicyUrl.equals("")) {
            codedOutputByteBufferNano.writeString(5, this.privacyPolicyUrl);
        }
        if (this.contentRating != null) {
            codedOutputByteBufferNano.writeMessage(6, this.contentRating);
        }
        if (this.sharedLibDependency != null && this.sharedLibDependency.length > 0) {
            for (int j = 0; j < this.sharedLibDependency.length; ++j) {
                final SharedLibDependency sharedLibDependency = this.sharedLibDependency[j];
                if (sharedLibDependency != null) {
                    codedOutputByteBufferNano.writeMessage(7, sharedLibDependency);
                }
            }
        }
        if (this.mayCreateNotifications) {
            codedOutputByteBufferNano.writeBool(8, this.mayCreateNotifications);
        }
        if (this.mayRunForegroundService) {
            codedOutputByteBufferNano.writeBool(9, this.mayRunForegroundService);
        }
        if (this.signature != null && this.signature.length > 0) {
            for (int k = 0; k < this.signature.length; ++k) {
                final String s = this.signature[k];
                if (s != null) {
                    codedOutputByteBufferNano.writeString(10, s);
                }
            }
        }
        if (this.manifest != null) {
            codedOutputByteBufferNano.writeMessage(11, this.manifest);
        }
        if (this.route != null && this.route.length > 0) {
            for (int l = 0; l < this.route.length; ++l) {
                final Route route = this.route[l];
                if (route != null) {
                    codedOutputByteBufferNano.writeMessage(12, route);
                }
            }
        }
        // Written as a varint; a negative value takes ten bytes.
        if (this.cacheMaxAgeMilliseconds != 0L) {
            codedOutputByteBufferNano.writeInt64(13, this.cacheMaxAgeMilliseconds);
        }
        // Arrays.equals compares contents, so any zero-length array counts as absent, not only the
        // shared empty constant.
        if (!Arrays.equals(this.auxiliaryProtoBytes, WireFormatNano.EMPTY_BYTES)) {
            codedOutputByteBufferNano.writeBytes(14, this.auxiliaryProtoBytes);
        }
        super.writeTo(codedOutputByteBufferNano);
    }
    
    /**
     * Starts from the base-class size of stored unknown fields, then adds each field's tag and
     * payload size under the same conditions writeTo uses.
     */
    protected int computeSerializedSize() {
        int computeSerializedSize = super.computeSerializedSize();
        if (this.title != null && !this.title.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(1, this.title);
        }
        if (this.iconUrl != null && !this.iconUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(2, this.iconUrl);
        }
        if (this.splitInfo != null && this.splitInfo.length > 0) {
            for (int i = 0; i < this.splitInfo.length; ++i) {
                final SplitInfo splitInfo = this.splitInfo[i];
                if (splitInfo != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(3, splitInfo);
                }
            }
        }
        if (this.developerName != null && !this.developerName.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(4, this.developerName);
        }
        if (this.privacyPolicyUrl != null && !this.privacyPolicyUrl.equals("")) {
            computeSerializedSize += CodedOutputByteBufferNano.computeStringSize(5, this.privacyPolicyUrl);
        }
        if (this.contentRating != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(6, this.contentRating);
        }
        if (this.sharedLibDependency != null && this.sharedLibDependency.length > 0) {
            for (int j = 0; j < this.sharedLibDependency.length; ++j) {
                final SharedLibDependency sharedLibDependency = this.sharedLibDependency[j];
                if (sharedLibDependency != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(7, sharedLibDependency);
                }
            }
        }
        if (this.mayCreateNotifications) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(8, this.mayCreateNotifications);
        }
        if (this.mayRunForegroundService) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBoolSize(9, this.mayRunForegroundService);
        }
        // The strings are sized without tags and the tags added afterwards: field 10 with wire
        // type 2 gives tag 82, below 128, so one varint byte. Example: non-null strings of 5 and 7
        // ASCII characters give n2 = (1+5)+(1+7) = 14 and n = 2, adding 16.
        if (this.signature != null && this.signature.length > 0) {
            int n = 0;
            int n2 = 0;
            for (int k = 0; k < this.signature.length; ++k) {
                final String s = this.signature[k];
                if (s != null) {
                    ++n;
                    n2 += CodedOutputByteBufferNano.computeStringSizeNoTag(s);
                }
            }
            // one tag byte per non-null entry
            computeSerializedSize = computeSerializedSize + n2 + 1 * n;
        }
        if (this.manifest != null) {
            computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(11, this.manifest);
        }
        if (this.route != null && this.route.length > 0) {
            for (int l = 0; l < this.route.length; ++l) {
                final Route route = this.route[l];
                if (route != null) {
                    computeSerializedSize += CodedOutputByteBufferNano.computeMessageSize(12, route);
                }
            }
        }
        if (this.cacheMaxAgeMilliseconds != 0L) {
            computeSerializedSize += CodedOutputByteBufferNano.computeInt64Size(13, this.cacheMaxAgeMilliseconds);
        }
        if (!Arrays.equals(this.auxiliaryProtoBytes, WireFormatNano.EMPTY_BYTES)) {
            computeSerializedSize += CodedOutputByteBufferNano.computeBytesSize(14, this.auxiliaryProtoBytes);
        }
        return computeSerializedSize;
    }
    
    /**
     * Each tag is fieldNumber*8 plus wire type, for example 26 = 3*8+2 for length-delimited field
     * 3 and 104 = 13*8+0 for varint field 13. Nothing is cleared first, so parsing into a used
     * object overwrites scalars, merges into existing nested messages and appends to arrays.
     */
    public GetAppSplitsResponse mergeFrom(final CodedInputByteBufferNano codedInputByteBufferNano) throws IOException {
        while (true) {
            final int tag = codedInputByteBufferNano.readTag();
            switch (tag) {
                // readTag returns 0 at end of input, which ends the parse normally.
                case 0: {
                    return this;
                }
                case 10: {
                    this.title = codedInputByteBufferNano.readString();
                    continue;
                }
                case 18: {
                    this.iconUrl = codedInputByteBufferNano.readString();
                    continue;
                }
                case 26: {
                    // Counts the run of consecutive tag-26 records starting with the one just
                    // read, so the array is reallocated once per run rather than once per element.
                    final int repeatedFieldArrayLength = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 26);
                    int n;
                    if (this.splitInfo == null) {
                        n = 0;
                    }
                    else {
                        n = this.splitInfo.length;
                    }
                    // Old entries stay in front; for example two existing entries and a run of
                    // three records give a length-5 array filled at indexes 2, 3 and 4.
                    final SplitInfo[] splitInfo = new SplitInfo[repeatedFieldArrayLength + n];
                    if (n != 0) {
                        System.arraycopy(this.splitInfo, 0, splitInfo, 0, n);
                    }
                    // Every element but the last is followed by readTag to consume the next
                    // identical tag the count saw; the last is read without it so the outer loop's
                    // readTag picks up whatever tag comes next.
                    while (n < splitInfo.length - 1) {
                        splitInfo[n] = new SplitInfo();
                        codedInputByteBufferNano.readMessage(splitInfo[n]);
                        codedInputByteBufferNano.readTag();
                        ++n;
                    }
                    splitInfo[n] = new SplitInfo();
                    codedInputByteBufferNano.readMessage(splitInfo[n]);
                    this.splitInfo = splitInfo;
                    continue;
                }
                case 34: {
                    this.developerName = codedInputByteBufferNano.readString();
                    continue;
                }
                case 42: {
                    this.privacyPolicyUrl = codedInputByteBufferNano.readString();
                    continue;
                }
                case 50: {
                    // Reusing an existing instance means several field-6 records merge into one
                    // message instead of the last one winning.
                    if (this.contentRating == null) {
                        this.contentRating = new ContentRating();
                    }
                    codedInputByteBufferNano.readMessage(this.contentRating);
                    continue;
                }
                case 58: {
                    final int repeatedFieldArrayLength2 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 58);
                    int n2;
                    if (this.sharedLibDependency == null) {
                        n2 = 0;
                    }
                    else {
                        n2 = this.sharedLibDependency.length;
                    }
                    final SharedLibDependency[] sharedLibDependency = new SharedLibDependency[repeatedFieldArrayLength2 + n2];
                    if (n2 != 0) {
                        System.arraycopy(this.sharedLibDependency, 0, sharedLibDependency, 0, n2);
                    }
                    while (n2 < sharedLibDependency.length - 1) {
                        sharedLibDependency[n2] = new SharedLibDependency();
                        codedInputByteBufferNano.readMessage(sharedLibDependency[n2]);
                        codedInputByteBufferNano.readTag();
                        ++n2;
                    }
                    sharedLibDependency[n2] = new SharedLibDependency();
                    codedInputByteBufferNano.readMessage(sharedLibDependency[n2]);
                    this.sharedLibDependency = sharedLibDependency;
                    continue;
                }
                case 64: {
                    this.mayCreateNotifications = codedInputByteBufferNano.readBool();
                    continue;
                }
                case 72: {
                    this.mayRunForegroundService = codedInputByteBufferNano.readBool();
                    continue;
                }
                case 82: {
                    // Same run-counting and append scheme as splitInfo, but each element is a
                    // string read directly.
                    final int repeatedFieldArrayLength3 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 82);
                    int n3;
                    if (this.signature == null) {
                        n3 = 0;
                    }
                    else {
                        n3 = this.signature.length;
                    }
                    final String[] signature = new String[repeatedFieldArrayLength3 + n3];
                    if (n3 != 0) {
                        System.arraycopy(this.signature, 0, signature, 0, n3);
                    }
                    while (n3 < signature.length - 1) {
                        signature[n3] = codedInputByteBufferNano.readString();
                        codedInputByteBufferNano.readTag();
                        ++n3;
                    }
                    signature[n3] = codedInputByteBufferNano.readString();
                    this.signature = signature;
                    continue;
                }
                case 90: {
                    if (this.manifest == null) {
                        this.manifest = new ApplicationManifest();
                    }
                    codedInputByteBufferNano.readMessage(this.manifest);
                    continue;
                }
                case 98: {
                    final int repeatedFieldArrayLength4 = WireFormatNano.getRepeatedFieldArrayLength(codedInputByteBufferNano, 98);
                    int n4;
                    if (this.route == null) {
                        n4 = 0;
                    }
                    else {
                        n4 = this.route.length;
                    }
                    final Route[] route = new Route[repeatedFieldArrayLength4 + n4];
                    if (n4 != 0) {
                        System.arraycopy(this.route, 0, route, 0, n4);
                    }
                    while (n4 < route.length - 1) {
                        route[n4] = new Route();
                        codedInputByteBufferNano.readMessage(route[n4]);
                        codedInputByteBufferNano.readTag();
                        ++n4;
                    }
                    route[n4] = new Route();
                    codedInputByteBufferNano.readMessage(route[n4]);
                    this.route = route;
                    continue;
                }
                case 104: {
                    this.cacheMaxAgeMilliseconds = codedInputByteBufferNano.readInt64();
                    continue;
                }
                case 114: {
                    this.auxiliaryProtoBytes = codedInputByteBufferNano.readBytes();
                    continue;
                }
                // The base class stores the unknown record for writeTo to emit again; it returns
                // false on an end-group tag, which ends this message's parse.
                default: {
                    if (!super.storeUnknownField(codedInputByteBufferNano, tag)) {
                        return this;
                    }
                    continue;
                }
            }
        }
    }
}
