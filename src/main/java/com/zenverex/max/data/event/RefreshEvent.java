/*
 * Has no fields, so the event's type alone carries its meaning.
 */
package com.zenverex.max.data.event;

public class RefreshEvent {
}
