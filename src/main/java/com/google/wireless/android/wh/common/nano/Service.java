/*
 * Models a service entry as a protobuf nano message: a disabled flag; icon, label and name
 * strings; a repeated list of Metadata entries; and an atom name. writeTo and
 * computeSerializedSize walk the six fields in the same order with identical skip rules, so the
 * size matches the output. Those rules skip a false flag, a null or empty string, and a null
 * Metadata element. mergeFrom appends incoming Metadata entries to those already held, while each
 * scalar field takes its last occurrence.
 */
package com.google.wireless.android.wh.common.nano;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class Service extends ExtendableMessageNano<Service> {
    private static volatile Service[] _emptyArray;
    public String atomName;
    public boolean disabled;
    public String icon;
    public String label;
    public Metadata[] metadata;
    public String name;

    /**
     * Lazily builds one zero-length Service array under InternalNano.LAZY_INIT_LOCK and returns
     * the same instance on every later call.
     */
    public static Service[] emptyArray() {
        if (_emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (_emptyArray == null) {
                    _emptyArray = new Service[0];
                }
            }
        }
        return _emptyArray;
    }

    public Service() {
        clear();
    }

    public Service clear() {
        // metadata defaults to the shared zero-length array from Metadata.emptyArray, so after
        // clear its length is 0 and it is not null.
        this.disabled = false;
        this.icon = "";
        this.label = "";
        this.name = "";
        this.metadata = Metadata.emptyArray();
        this.atomName = "";
        this.unknownFieldData = null;
        this.cachedSize = -1;
        return this;
    }

    @Override // com.google.protobuf.nano.MessageNano
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        boolean disabled = this.disabled;
        // Only true is written; false is the default and costs no bytes, and a reader sees it as
        // false again.
        if (disabled) {
            output.writeBool(1, disabled);
        }
        String icon = this.icon;
        if (icon != null && !icon.equals("")) {
            output.writeString(2, this.icon);
        }
        String label = this.label;
        if (label != null && !label.equals("")) {
            output.writeString(3, this.label);
        }
        String name = this.name;
        if (name != null && !name.equals("")) {
            output.writeString(4, this.name);
        }
        Metadata[] metadataArray = this.metadata;
        // Each non-null element becomes its own field-5 record, so the repeated field is written
        // unpacked; null slots are skipped rather than causing a failure.
        if (metadataArray != null && metadataArray.length > 0) {
            int i = 0;
            while (true) {
                Metadata[] entries = this.metadata;
                if (i >= entries.length) {
                    break;
                }
                Metadata element = entries[i];
                if (element != null) {
                    output.writeMessage(5, element);
                }
                i++;
            }
        }
        String atomName = this.atomName;
        if (atomName != null && !atomName.equals("")) {
            output.writeString(6, this.atomName);
        }
        super.writeTo(output);
    }

    @Override // com.google.protobuf.nano.ExtendableMessageNano, com.google.protobuf.nano.MessageNano
    protected int computeSerializedSize() {
        int size = super.computeSerializedSize();
        boolean disabled = this.disabled;
        if (disabled) {
            size += CodedOutputByteBufferNano.computeBoolSize(1, disabled);
        }
        String icon = this.icon;
        if (icon != null && !icon.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(2, this.icon);
        }
        String label = this.label;
        if (label != null && !label.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(3, this.label);
        }
        String name = this.name;
        if (name != null && !name.equals("")) {
            size += CodedOutputByteBufferNano.computeStringSize(4, this.name);
        }
        // Counts the same non-null elements that writeTo emits, each sized as a length-delimited
        // field-5 message.
        Metadata[] metadataArray = this.metadata;
        if (metadataArray != null && metadataArray.length > 0) {
            int i = 0;
            while (true) {
                Metadata[] entries = this.metadata;
                if (i >= entries.length) {
                    break;
                }
                Metadata element = entries[i];
                if (element != null) {
                    size += CodedOutputByteBufferNano.computeMessageSize(5, element);
                }
                i++;
            }
        }
        String atomName = this.atomName;
        if (atomName == null || atomName.equals("")) {
            return size;
        }
        return size + CodedOutputByteBufferNano.computeStringSize(6, this.atomName);
    }

    @Override // com.google.protobuf.nano.MessageNano
    public Service mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tag 8 is field 1 as a varint (1<<3 | 0); tags 18, 26, 34 and 50 are fields 2, 3, 4
            // and 6 as length-delimited strings.
            if (tag == 8) {
                this.disabled = input.readBool();
            } else if (tag == 18) {
                this.icon = input.readString();
            } else if (tag == 26) {
                this.label = input.readString();
            } else if (tag == 34) {
                this.name = input.readString();
            } else if (tag == 42) {
                // Tag 42 is field 5. getRepeatedFieldArrayLength counts how many field-5 records
                // follow back to back, starting with this one, and returns the input to where it
                // was. The array therefore grows once per run of records rather than once per
                // element.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 42);
                Metadata[] oldArray = this.metadata;
                int length = oldArray == null ? 0 : oldArray.length;
                // Existing entries stay at the front and new ones are appended. For example, 2
                // held entries and 3 records on the wire give a 5-slot array: the loop fills
                // indices 2 and 3, and index 4 is filled after it.
                Metadata[] newArray = new Metadata[arrayLength + length];
                if (length != 0) {
                    System.arraycopy(oldArray, 0, newArray, 0, length);
                }
                // Every element except the last is followed by a readTag that consumes the next
                // field-5 tag, which the earlier count guarantees is there.
                while (length < newArray.length - 1) {
                    newArray[length] = new Metadata();
                    input.readMessage(newArray[length]);
                    input.readTag();
                    length++;
                }
                // The last element is read without consuming the following tag.
                newArray[length] = new Metadata();
                input.readMessage(newArray[length]);
                this.metadata = newArray;
            } else if (tag == 50) {
                this.atomName = input.readString();
            } else if (!super.storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}
