/*
 * Describes a URL match as a protobuf nano message: host and port strings plus a oneof over how
 * the path is matched. Each member has its own field, and pathOneofCase_ selects which one is
 * current. Only the current member is visible through the getters, written by writeTo and counted
 * by computeSerializedSize; the other members may still hold old strings that nothing reads.
 * Setters switch the case, and mergeFrom switches it to whichever oneof tag arrives last.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

public final class UrlMatch extends ExtendableMessageNano<UrlMatch> {
    public String host;
    /**
     * path, pathPrefix, pathPattern and pathAdvancedPattern correspond to case numbers 1 to 4 and
     * wire fields 3, 4, 5 and 7. unset corresponds to case 0 and wire field 6.
     */
    private String path;
    private String pathAdvancedPattern;
    private String pathPattern;
    private String pathPrefix;
    public String port;
    private boolean unset;
    // Which member of the path oneof is set; -1 when none is.
    private int pathOneofCase_ = -1;

    /**
     * Returns "" rather than the stored field unless case 1 is current. For example, after
     * setPathPrefix("/a"), a path set earlier reads as "".
     */
    public String getPath() {
        if (this.pathOneofCase_ == 1) {
            return this.path;
        }
        return "";
    }

    public boolean hasPath() {
        return this.pathOneofCase_ == 1;
    }

    /**
     * A null argument clears the field. It resets the case to -1 only if path was the selected
     * member, so a null for an unselected member leaves the other selection intact. A non-null
     * value always selects path, replacing whichever member was selected before.
     */
    public void setPath(String value) {
        if (value == null) {
            this.path = null;
            if (this.pathOneofCase_ == 1) {
                this.pathOneofCase_ = -1;
                return;
            }
            return;
        }
        this.pathOneofCase_ = -1;
        this.path = value;
        this.pathOneofCase_ = 1;
    }

    public String getPathPrefix() {
        if (this.pathOneofCase_ == 2) {
            return this.pathPrefix;
        }
        return "";
    }

    public boolean hasPathPrefix() {
        return this.pathOneofCase_ == 2;
    }

    /**
     * Follows the same rules as setPath, using case 2.
     */
    public void setPathPrefix(String value) {
        if (value == null) {
            this.pathPrefix = null;
            if (this.pathOneofCase_ == 2) {
                this.pathOneofCase_ = -1;
                return;
            }
            return;
        }
        this.pathOneofCase_ = -1;
        this.pathPrefix = value;
        this.pathOneofCase_ = 2;
    }

    public String getPathPattern() {
        if (this.pathOneofCase_ == 3) {
            return this.pathPattern;
        }
        return "";
    }

    public boolean hasPathPattern() {
        return this.pathOneofCase_ == 3;
    }

    /**
     * Follows the same rules as setPath, using case 3.
     */
    public void setPathPattern(String value) {
        if (value == null) {
            this.pathPattern = null;
            if (this.pathOneofCase_ == 3) {
                this.pathOneofCase_ = -1;
                return;
            }
            return;
        }
        this.pathOneofCase_ = -1;
        this.pathPattern = value;
        this.pathOneofCase_ = 3;
    }

    public String getPathAdvancedPattern() {
        if (this.pathOneofCase_ == 4) {
            return this.pathAdvancedPattern;
        }
        return "";
    }

    public boolean hasPathAdvancedPattern() {
        return this.pathOneofCase_ == 4;
    }

    public UrlMatch() {
        clear();
    }

    /**
     * Resets host and port and deselects the oneof. The member strings keep their old contents,
     * but getters, writeTo and computeSerializedSize ignore them while the case is -1.
     */
    public UrlMatch clear() {
        this.host = "";
        this.port = "";
        this.pathOneofCase_ = -1;
        this.pathOneofCase_ = -1;
        this.pathOneofCase_ = -1;
        this.pathOneofCase_ = -1;
        this.pathOneofCase_ = -1;
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        String host = this.host;
        if (host != null && !host.equals("")) {
            output.writeString(1, this.host);
        }
        String port = this.port;
        if (port != null && !port.equals("")) {
            output.writeString(2, this.port);
        }
        // A selected oneof member is written even when empty, unlike host and port, so a selected
        // empty path still reaches the wire and reads back as selected.
        if (this.pathOneofCase_ == 1) {
            output.writeString(3, this.path);
        }
        if (this.pathOneofCase_ == 2) {
            output.writeString(4, this.pathPrefix);
        }
        if (this.pathOneofCase_ == 3) {
            output.writeString(5, this.pathPattern);
        }
        // Case 0 writes the unset flag as field 6 even when it is false, so that selection
        // survives a round trip.
        if (this.pathOneofCase_ == 0) {
            output.writeBool(6, this.unset);
        }
        if (this.pathOneofCase_ == 4) {
            output.writeString(7, this.pathAdvancedPattern);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        String host = this.host;
        if (host != null && !host.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(1, this.host);
        }
        String port = this.port;
        if (port != null && !port.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.port);
        }
        // Uses the same case checks as writeTo in the same order, so the size matches the bytes
        // produced.
        if (this.pathOneofCase_ == 1) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.path);
        }
        if (this.pathOneofCase_ == 2) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.pathPrefix);
        }
        if (this.pathOneofCase_ == 3) {
            size += CodedOutputByteBufferNano.computeStringSize(5, this.pathPattern);
        }
        if (this.pathOneofCase_ == 0) {
            size += CodedOutputByteBufferNano.computeBoolSize(6, this.unset);
        }
        if (this.pathOneofCase_ == 4) {
            return size + CodedOutputByteBufferNano.computeStringSize(7, this.pathAdvancedPattern);
        }
        return size;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public UrlMatch mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 10) {
                this.host = input.readString();
            } else if (tag == 18) {
                this.port = input.readString();
            } else if (tag == 26) {
                // Tags 26, 34, 42 and 58 are fields 3, 4, 5 and 7 as strings, and tag 48 is field
                // 6 as a varint. Each tag sets the case to its own member, so a message carrying
                // tag 26 and then tag 34 ends with pathPrefix selected.
                this.path = input.readString();
                this.pathOneofCase_ = 1;
            } else if (tag == 34) {
                this.pathPrefix = input.readString();
                this.pathOneofCase_ = 2;
            } else if (tag == 42) {
                this.pathPattern = input.readString();
                this.pathOneofCase_ = 3;
            } else if (tag == 48) {
                this.unset = input.readBool();
                this.pathOneofCase_ = 0;
            } else if (tag == 58) {
                this.pathAdvancedPattern = input.readString();
                this.pathOneofCase_ = 4;
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
