// Stand-in for Easemob (Hyphenate) IM SDK: a group read receipt; the stand-in never sends one.
package com.hyphenate.chat;

public class EMGroupReadAck {
}
