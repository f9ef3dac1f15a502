package com.zenverex.max.share;

/** Picks how to share for a share-sheet entry (its flags). After a failed share, the system chooser is used. */
public class ShareFactory {

    /** Turned off when sharing to a chosen app failed. */
    public static boolean shareEnabled = true;

    public static ShareStrategy createHandler(int flags) {
        if (!shareEnabled) {
            return new ChooserShare();
        }
        switch (flags) {
            case 4:
                return new PackageShareTwo();
            case 8:
                return new PackageShareOne();
            case 11:
                return new PackageShareThree();
            case 6:
                return new PackageShareFour();
            case 2:
                return new MultiShare();
            case 13:
                return new SmsShare();
            default:
                return new ChooserShare();
        }
    }
}
