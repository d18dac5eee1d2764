// Stand-in for Adobe AIR's com.adobe.fre.FREInvalidObjectException.
package com.adobe.fre;

public class FREInvalidObjectException extends Exception {
}
