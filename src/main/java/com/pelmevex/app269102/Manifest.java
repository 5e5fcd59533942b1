/*
 * Holds the app's custom permission name as a string constant.
 */
package com.pelmevex.app269102;

public final class Manifest {
    public static final class permission {
        public static final String app269102 = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.pelmevex.app269102";
    }
}
