// Stand-in for the IGAWorks adpopcorn SDK interface com.igaworks.adpopcorn.interfaces.IAPOpenCampaignPageEventListener.
package com.igaworks.adpopcorn.interfaces;

public interface IAPOpenCampaignPageEventListener {
    void OnOpenSuccess();

    void OnOpenFailure();

    void OnClosed();
}
