package com.google.android.gms.b;

import com.google.android.gms.common.data.DataHolder;

/**
 * What m reads: a string (field 2) and a DataHolder (field 3).
 */
public final class b_2 {
    public final String value;
    public final DataHolder dataHolder;

    public b_2(String value, DataHolder dataHolder) {
        this.value = value;
        this.dataHolder = dataHolder;
    }
}
