// Stand-in for Facebook's Audience Network SDK (not served here): the ad type the callbacks name.
package com.facebook.ads;

public interface Ad {
}
