// Stand-in for LiteOrm (litesuits, not served by Maven Central): how a primary key gets its value.
package com.litesuits.orm.db.enums;

public enum AssignType {
    /** the object carries its own key */
    BY_MYSELF,
    /** SQLite assigns an integer key on insert; it is written back into the object */
    AUTO_INCREMENT
}
