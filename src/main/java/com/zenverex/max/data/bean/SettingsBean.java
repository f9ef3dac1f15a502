/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.zenverex.max.data.bean;

public class SettingsBean {
}
