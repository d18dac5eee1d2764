// Stand-in for Adobe AIR's com.adobe.fre.FREFunction (native extension function interface).
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}
