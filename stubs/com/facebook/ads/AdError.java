// Stand-in for Facebook's Audience Network SDK (not served here): why an ad did not load (the stand-in carries no details).
package com.facebook.ads;

public class AdError {
}
