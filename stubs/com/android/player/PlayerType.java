// Stand-in for the app maker's player module (com.android.player, not published): the player engines.
package com.android.player;

public enum PlayerType {
    EXO_PLAYER
}
