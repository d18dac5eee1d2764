// Stand-in for the IGAWorks adpopcorn SDK class com.igaworks.adpopcorn.cores.common.APPopupAdError: a popup ad error code and message.
package com.igaworks.adpopcorn.cores.common;

public class APPopupAdError {
    private final int errorCode;
    private final String errorMessage;

    public APPopupAdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
