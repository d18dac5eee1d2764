// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.APUpdateLog: the SDK version string.
package com.igaworks.adpopcorn.cores.common;

public class APUpdateLog {
    public static final String SDK_VERSION = "4.4.5a";
}
