// Stand-in for Aliyun Player SDK: info codes.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
