/*
 * Holds one image's file path, filled in by the photo grid's loader and read by GalleryAdapter and
 * PhotoClickListener.
 */
package com.evtavia.nameonaniversaryphoto.gallery;

/**
 * One photo of the device, known by its file path.
 */
public class GalleryItem {
    public String sdcardPath;

    public GalleryItem(String sdcardPath) {
        this.sdcardPath = sdcardPath;
    }
}
