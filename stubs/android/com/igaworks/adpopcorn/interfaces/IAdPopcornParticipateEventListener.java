// Stand-in for the IGAWorks adpopcorn SDK interface com.igaworks.adpopcorn.interfaces.IAdPopcornParticipateEventListener.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPopcornParticipateEventListener {
    void OnParticipateResult(boolean isSuccess, int resultCode, String resultMessage, String landingUrl);
}
