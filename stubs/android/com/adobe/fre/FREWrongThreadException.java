// Stand-in for Adobe AIR's com.adobe.fre.FREWrongThreadException.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
