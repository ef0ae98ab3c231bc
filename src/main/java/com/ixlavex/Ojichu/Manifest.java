/*
 * Defines the package's cloud-to-device messaging permission name as a string constant.
 */
package com.ixlavex.Ojichu;

public final class Manifest { 
    public static final class permission {
        public static final String C2D_MESSAGE="com.ixlavex.Ojichu.permission.C2D_MESSAGE";
    }
}
