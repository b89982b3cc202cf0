/*
 * Rebuilds an i from a SafeParcel-format Parcel. It validates the object header to learn where the
 * object ends, then reads field headers up to that point, keeping a long from field 2 and an a_2
 * array from field 3.
 */
package com.google.android.gms.b;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class j implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        // Array factory used by the Parcelable framework; the elements start out null.
        return new i[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long value = 0;
        a_2[] entries = null;
        while(parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of a header hold the field id; any field that was never written
            // keeps its default of 0 or null.
            switch(0xFFFF & header) {
                case 2: {
                    value = SafeParcelReader.readLong(parcel, header);
                    break;
                }
                case 3: {
                    entries = SafeParcelReader.createTypedArray(parcel, header, a_2.CREATOR);
                    break;
                }
                default: {
                    // Unknown ids are skipped by their encoded size, so extra fields from a newer
                    // writer don't break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
            }
        }

        // Checks that reading stopped exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new i(value, entries);
    }
}
