// Stand-in for the NAVER map SDK's authentication failure: code f and the message.
package com.naver.maps.map;

public class w_2 extends Exception {
    public final String f;

    public w_2(String code, String message) {
        super(message);
        this.f = code;
    }
}
