// Stand-in for GeTui push's pass-through message (not served; push is not rebuilt).
package com.igexin.sdk.message;

public class GTTransmitMessage {
    /**
     * Only the payload is kept, while GeTui's pass-through message also carries message and task
     * ids.
     */
    private byte[] payload;

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
