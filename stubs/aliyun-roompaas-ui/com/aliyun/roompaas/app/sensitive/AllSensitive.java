// Stand-in for Aliyun RoomPaaS demo modules (classroom, uibase, app): where the demo app server is.
package com.aliyun.roompaas.app.sensitive;

public class AllSensitive {
    /** The demo app server; requests to it fail unless something answers at this host. */
    public static String parseAppServer() {
        return "https://roompaas-app-server.example";
    }
}
