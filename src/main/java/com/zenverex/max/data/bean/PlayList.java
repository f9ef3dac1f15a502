/*
 * Declares a Serializable PlayList with no fields or methods of its own.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

public class PlayList implements Serializable {
}
