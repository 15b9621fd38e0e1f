// Stand-in for PolyV live scenes (cloud-class demo module): teacher name and avatar shown in the scene.
package com.easefun.polyv.livecloudclass;

public class Info {
    public static String name;
    public static String avatar;
}
