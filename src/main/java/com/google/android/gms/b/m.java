/*
 * Rebuilds a b_2 from a SafeParcel-format Parcel. It reads a String from field 2 and a DataHolder
 * from field 3 until the end offset given by the object header.
 */
package com.google.android.gms.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class m implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new b_2[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Starts null so that a parcel lacking field 3 yields a b_2 with no DataHolder.
        DataHolder dataHolder = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Field ids are the low 16 bits of each header; the upper bits carry size information
            // that the reader helpers consume.
            switch(0xFFFF & header) {
                case 2: {
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                }
                case 3: {
                    dataHolder = SafeParcelReader.createParcelable(parcel, header, DataHolder.CREATOR);
                    break;
                }
                default: {
                    // Unrecognised fields are skipped rather than failing the whole read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Confirms the parcel position landed on the object's end offset before building the
        // result.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new b_2(value, dataHolder);
    }
}
