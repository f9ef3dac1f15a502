/*
 * An empty Serializable class with no fields or methods.
 */
package com.zenverex.max.data.bean;

import java.io.Serializable;

public class DeleteChoice implements Serializable {
}
