// Stand-in for Tencent IM SDK (imsdk-plus internals): one element of a message.
package com.tencent.imsdk.message;

public class MessageBaseElement {
}
