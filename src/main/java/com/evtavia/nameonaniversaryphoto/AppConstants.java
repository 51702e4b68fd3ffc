/*
 * Holds static values read across the app: a font asset file name, two store page addresses, share
 * text, and a mutable launch counter that starts at zero.
 */
package com.evtavia.nameonaniversaryphoto;

public class AppConstants {


    public static String fontName = "AvenirLTStd-Medium.otf";
    public static String developerUrl = "https://play.google.com/store/apps/developer?id=Example+Studio";
    public static String appUrl = "https://play.google.com/store/apps/details?id=com.evtavia.nameonaniversaryphoto";



    public static String shareText = "Hey! Check Out Name Photo On Anniversary Cake,Frame; Name Photo On Anniversary Cake apply on Anniversary day with cake using his/her name on cake.";
    public static int launchCount = 0;
}
