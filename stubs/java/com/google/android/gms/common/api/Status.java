// Stand-in for Play services' Status: f is the status code (0 is success), g its message.
package com.google.android.gms.common.api;

public final class Status {
    public final int f;
    public final String g;

    public Status(int f, String g) {
        this.f = f;
        this.g = g;
    }
}
