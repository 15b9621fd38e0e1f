// Stand-in for Tencent IM SDK (imsdk-plus internals): named by message listener callbacks; the stand-in never sends one.
package com.tencent.imsdk.message;

public class MessageKey {
}
