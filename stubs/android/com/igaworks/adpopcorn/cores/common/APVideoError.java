// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.APVideoError: a video ad error code and message.
package com.igaworks.adpopcorn.cores.common;

public class APVideoError {
    private final int errorCode;
    private final String errorMessage;

    public APVideoError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
