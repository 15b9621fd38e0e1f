// Stand-in for Tencent IM SDK: the custom payload of a message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private String description;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
