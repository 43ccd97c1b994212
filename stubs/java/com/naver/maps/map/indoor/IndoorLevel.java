// Stand-in for the NAVER map SDK's IndoorLevel: name a, view b, connected views c.
package com.naver.maps.map.indoor;

public final class IndoorLevel {
    public final String a;
    public final IndoorView b;
    public final IndoorView[] c;

    public IndoorLevel(String name, IndoorView view, IndoorView[] connections) {
        this.a = name;
        this.b = view;
        this.c = connections;
    }
}
