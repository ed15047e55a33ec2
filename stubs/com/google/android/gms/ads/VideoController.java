// Stand-in for AdMob's VideoController.
package com.google.android.gms.ads;

public class VideoController {
}
