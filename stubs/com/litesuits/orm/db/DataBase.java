// Stand-in for LiteOrm (litesuits, not served by Maven Central): the operations of the object-to-SQLite store.
package com.litesuits.orm.db;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.util.ArrayList;
import java.util.Collection;

public interface DataBase {
    <T> ArrayList<T> query(Class<T> cls);

    <T> ArrayList<T> query(QueryBuilder<T> builder);

    /** Inserts one row; returns its rowid, or -1. */
    long insert(Object entity, ConflictAlgorithm algorithm);

    <T> int insert(Collection<T> entities);

    <T> int insert(Collection<T> entities, ConflictAlgorithm algorithm);

    /** Updates the row with the object's key; returns the number of rows changed. */
    int update(Object entity);

    /** With Replace: the row with the object's key gets its values, and is added when missing. */
    int update(Object entity, ConflictAlgorithm algorithm);

    <T> int update(Collection<T> entities);

    <T> int update(Collection<T> entities, ConflictAlgorithm algorithm);

    int delete(Object entity);

    <T> int delete(Collection<T> entities);

    int delete(WhereBuilder where);
}
