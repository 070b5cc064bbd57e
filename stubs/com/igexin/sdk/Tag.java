// Stand-in for GeTui push's Tag (not served; push is not rebuilt): a named tag for this device.
package com.igexin.sdk;

public class Tag {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
