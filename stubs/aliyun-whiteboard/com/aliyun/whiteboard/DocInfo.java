// Stand-in for Aliyun whiteboard SDK: the configuration and document data handed to the board page.
package com.aliyun.whiteboard;

public class DocInfo {
    public final String configData;
    public final String docData;

    public DocInfo(String configData, String docData) {
        this.configData = configData;
        this.docData = docData;
    }
}
