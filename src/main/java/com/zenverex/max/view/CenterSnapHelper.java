package com.zenverex.max.view;

import androidx.recyclerview.widget.LinearSnapHelper;

/** Snaps a horizontal list so that the item nearest the middle comes to rest in the middle. */
public class CenterSnapHelper extends LinearSnapHelper {
}
