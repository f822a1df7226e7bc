/*
 * Holds the selectable server table and the chosen base address that request URLs are built on.
 */
package com.lorvono.Utils;

public class GlobalStaticVariables {
    /**
     * Each row holds a display label followed by that server's base address.
     */
    public static String[][] ls_AllDomains = new String[][] {
            {"Home Lap + Gearhost","http://192.168.0.105:85/"},
            {"Local Laptop","http://192.168.0.247:85/"},
            {"Somee + Gearhost","http://app-server.example"},
            {"Office + Local","http://203.0.113.10:85"}
    };

    /**
     * Read by fragUA_UpdateUserProfile when its fields are set up, so it must be assigned before
     * such a fragment is created.
     */
    public static String Domain="";
}
