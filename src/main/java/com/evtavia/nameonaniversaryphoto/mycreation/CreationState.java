/*
 * Static fields holding creation-screen state shared across screens. They live as long as the
 * process and start as false, null or 0.
 */
package com.evtavia.nameonaniversaryphoto.mycreation;

import com.evtavia.nameonaniversaryphoto.gallery.GalleryItem;

public class CreationState {
    public static boolean adShown = false;
    public static GalleryItem galleryItem;
    public static int selectedIndex = 0;
    public static String imageName;
    public static String imagePath;
    public static String folderName;
}
