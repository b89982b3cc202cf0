package com.google.android.gms.b;

/**
 * What j reads: a long value (field 2) and an array of a_2 entries (field 3).
 */
public final class i {
    public final long value;
    public final a_2[] entries;

    public i(long value, a_2[] entries) {
        this.value = value;
        this.entries = entries;
    }
}
