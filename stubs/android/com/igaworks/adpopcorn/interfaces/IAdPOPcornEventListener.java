// Stand-in for the IGAWorks adpopcorn SDK interface com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
    void OnClosedOfferWallPage();
}
