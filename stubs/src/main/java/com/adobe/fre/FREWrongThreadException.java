/*
 * Stand-in for the Adobe AIR runtime's exception for a call made off the runtime's thread.
 */
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}
