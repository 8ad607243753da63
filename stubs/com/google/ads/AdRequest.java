package com.google.ads;

/**
 * Stand-in for the AdMob SDK's AdRequest: a request for an ad; this one asks for nothing more.
 */
public class AdRequest {
}
