// Stand-in for Tencent IM SDK (imsdk-plus internals): upload progress of a message with files; messages here carry none.
package com.tencent.imsdk.message;

public class MessageUploadProgressCallback {
}
