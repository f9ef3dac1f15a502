// Stand-in for LiteOrm (litesuits, not served by Maven Central): a small object-to-SQLite mapper.
// One table per class (@Table or the class name), one column per non-static, non-transient field
// (@Column or the field name; @Ignore skips one); other than simple types, fields are stored as JSON (fastjson).
// The key is the @PrimaryKey field, else a field named "id" or "_id".
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.litesuits.orm.db.DataBase;
import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.litesuits.orm.db.model.ConflictAlgorithm;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LiteOrm implements DataBase {
    private static final String TAG = "LiteOrm";
    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Entity> entities = new ConcurrentHashMap<>();

    protected LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static LiteOrm newSingleInstance(Context context, String dbName) {
        return new LiteOrm(context, dbName);
    }

    private static final class Entity {
        final Class<?> cls;
        final String table;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field key;
        String keyColumn;
        boolean autoKey;
        boolean created;

        Entity(Class<?> cls) {
            this.cls = cls;
            Table t = cls.getAnnotation(Table.class);
            table = t != null ? t.value() : cls.getName().replace('.', '_').replace('$', '_');
            Field byName = null;
            for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    Column col = f.getAnnotation(Column.class);
                    String name = col != null ? col.value() : f.getName();
                    PrimaryKey pk = f.getAnnotation(PrimaryKey.class);
                    if (pk != null && key == null) {
                        key = f;
                        keyColumn = name;
                        autoKey = pk.value() == AssignType.AUTO_INCREMENT;
                    } else if (byName == null && (name.equals("id") || name.equals("_id"))) {
                        byName = f;
                    }
                    fields.add(f);
                    columns.add(name);
                }
            }
            if (key == null && byName != null) {
                key = byName;
                keyColumn = columns.get(fields.indexOf(byName));
            }
            if (key == null) throw new IllegalStateException(cls.getName() + " has no @PrimaryKey or id field");
        }

        /**
         * Tables are only made with CREATE TABLE IF NOT EXISTS in this stub, so a field added to a
         * class whose table already exists gets no column, and its value is neither saved nor read
         * back; LiteOrm itself adds the missing columns to an existing table.
         */
        String createSql() {
            StringBuilder sb = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table).append("\" (");
            for (int i = 0; i < fields.size(); i++) {
                if (i > 0) sb.append(", ");
                sb.append('"').append(columns.get(i)).append("\" ").append(sqlType(fields.get(i).getType()));
                if (fields.get(i) == key) sb.append(autoKey ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
            return sb.append(')').toString();
        }

        boolean keyUnset(Object o) throws IllegalAccessException {
            Object v = key.get(o);
            return v == null || (v instanceof Number && ((Number) v).longValue() == 0);
        }

        String keyArg(Object o) throws IllegalAccessException {
            return toArg(key.get(o));
        }

        ContentValues values(Object o, boolean withKey) throws IllegalAccessException {
            ContentValues cv = new ContentValues();
            for (int i = 0; i < fields.size(); i++) {
                Field f = fields.get(i);
                if (f == key && !withKey) continue;
                put(cv, "\"" + columns.get(i) + "\"", f.get(o));
            }
            return cv;
        }

        Object read(Cursor c) throws Exception {
            Constructor<?> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            Object o = ctor.newInstance();
            for (int i = 0; i < fields.size(); i++) {
                int idx = c.getColumnIndex(columns.get(i));
                if (idx < 0) continue;
                Field f = fields.get(i);
                if (c.isNull(idx)) {
                    if (!f.getType().isPrimitive()) f.set(o, null);
                    continue;
                }
                f.set(o, fromCursor(c, idx, f));
            }
            return o;
        }
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class
                || t == Boolean.class || t == Date.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return "TEXT";
    }

    private static void put(ContentValues cv, String col, Object v) {
        if (v == null) cv.putNull(col);
        else if (v instanceof String) cv.put(col, (String) v);
        else if (v instanceof Integer || v instanceof Short || v instanceof Byte) cv.put(col, ((Number) v).intValue());
        else if (v instanceof Long) cv.put(col, (Long) v);
        else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
        else if (v instanceof Float || v instanceof Double) cv.put(col, ((Number) v).doubleValue());
        else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
        else if (v instanceof byte[]) cv.put(col, (byte[]) v);
        else if (v instanceof Character || v instanceof Enum) cv.put(col, v.toString());
        else cv.put(col, JSON.toJSONString(v));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromCursor(Cursor c, int idx, Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return c.getString(idx);
        if (t == int.class || t == Integer.class) return c.getInt(idx);
        if (t == long.class || t == Long.class) return c.getLong(idx);
        if (t == short.class || t == Short.class) return c.getShort(idx);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(idx);
        if (t == boolean.class || t == Boolean.class) return c.getInt(idx) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(idx);
        if (t == double.class || t == Double.class) return c.getDouble(idx);
        if (t == Date.class) return new Date(c.getLong(idx));
        if (t == byte[].class) return c.getBlob(idx);
        String s = c.getString(idx);
        if (t == char.class || t == Character.class) return s.isEmpty() ? '\0' : s.charAt(0);
        if (t.isEnum()) return Enum.valueOf((Class<Enum>) t, s);
        return JSON.parseObject(s, f.getGenericType());
    }

    private static String toArg(Object v) {
        if (v instanceof Boolean) return (Boolean) v ? "1" : "0";
        if (v instanceof Date) return String.valueOf(((Date) v).getTime());
        return String.valueOf(v);
    }

    private static String[] toArgs(Object[] args) {
        if (args == null) return null;
        String[] out = new String[args.length];
        for (int i = 0; i < args.length; i++) out[i] = toArg(args[i]);
        return out;
    }

    private Entity entity(Class<?> cls) {
        Entity e = entities.get(cls);
        if (e == null) {
            e = new Entity(cls);
            entities.put(cls, e);
        }
        return e;
    }

    /** The writable database with the class's table created on first use. */
    private SQLiteDatabase db(Entity e) {
        SQLiteDatabase db = helper.getWritableDatabase();
        if (!e.created) {
            synchronized (e) {
                if (!e.created) {
                    db.execSQL(e.createSql());
                    e.created = true;
                }
            }
        }
        return db;
    }

    private String keyWhere(Entity e) {
        return "\"" + e.keyColumn + "\"=?";
    }

    @Override
    public <T> ArrayList<T> query(Class<T> cls) {
        return select(cls, null, null);
    }

    @Override
    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        return select(builder.getQueryClass(), builder.getWhere(), toArgs(builder.getWhereArgs()));
    }

    @SuppressWarnings("unchecked")
    private <T> ArrayList<T> select(Class<T> cls, String where, String[] args) {
        ArrayList<T> list = new ArrayList<>();
        Entity e = entity(cls);
        try (Cursor c = db(e).query("\"" + e.table + "\"", null, where, args, null, null, null)) {
            while (c.moveToNext()) list.add((T) e.read(c));
        } catch (SQLException ex) {
            Log.e(TAG, "query " + e.table, ex);
        } catch (Exception ex) {
            throw new IllegalStateException("cannot read " + cls.getName(), ex);
        }
        return list;
    }

    private long insertOne(Object entity, int conflict) {
        Entity e = entity(entity.getClass());
        try {
            boolean withKey = !(e.autoKey && e.keyUnset(entity));
            long id = db(e).insertWithOnConflict("\"" + e.table + "\"", null, e.values(entity, withKey), conflict);
            if (id != -1 && !withKey) {
                Class<?> t = e.key.getType();
                if (t == int.class || t == Integer.class) e.key.set(entity, (int) id);
                else if (t == long.class || t == Long.class) e.key.set(entity, id);
                else if (t == String.class) e.key.set(entity, String.valueOf(id));
            }
            return id;
        } catch (SQLException ex) {
            Log.e(TAG, "insert " + e.table, ex);
            return -1;
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    private int updateOne(Object entity, int conflict) {
        Entity e = entity(entity.getClass());
        try {
            if (e.autoKey && e.keyUnset(entity)) return 0;
            return db(e).updateWithOnConflict("\"" + e.table + "\"", e.values(entity, false), keyWhere(e),
                    new String[]{e.keyArg(entity)}, conflict);
        } catch (SQLException ex) {
            Log.e(TAG, "update " + e.table, ex);
            return 0;
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public long insert(Object entity, ConflictAlgorithm algorithm) {
        return insertOne(entity, algorithm.sqlite);
    }

    @Override
    public <T> int insert(Collection<T> entities) {
        return insertAll(entities, SQLiteDatabase.CONFLICT_NONE);
    }

    @Override
    public <T> int insert(Collection<T> entities, ConflictAlgorithm algorithm) {
        return insertAll(entities, algorithm.sqlite);
    }

    private <T> int insertAll(Collection<T> entities, int conflict) {
        int n = 0;
        if (entities == null) return 0;
        for (T t : entities) if (t != null && insertOne(t, conflict) != -1) n++;
        return n;
    }

    @Override
    public int update(Object entity) {
        return updateOne(entity, SQLiteDatabase.CONFLICT_NONE);
    }

    @Override
    public int update(Object entity, ConflictAlgorithm algorithm) {
        if (algorithm == ConflictAlgorithm.Replace) {
            return insertOne(entity, SQLiteDatabase.CONFLICT_REPLACE) != -1 ? 1 : 0;
        }
        return updateOne(entity, algorithm.sqlite);
    }

    @Override
    public <T> int update(Collection<T> entities) {
        int n = 0;
        if (entities == null) return 0;
        for (T t : entities) if (t != null) n += update(t);
        return n;
    }

    @Override
    public <T> int update(Collection<T> entities, ConflictAlgorithm algorithm) {
        int n = 0;
        if (entities == null) return 0;
        for (T t : entities) if (t != null) n += update(t, algorithm);
        return n;
    }

    @Override
    public int delete(Object entity) {
        if (entity == null) return 0;
        Entity e = entity(entity.getClass());
        try {
            return db(e).delete("\"" + e.table + "\"", keyWhere(e), new String[]{e.keyArg(entity)});
        } catch (SQLException ex) {
            Log.e(TAG, "delete " + e.table, ex);
            return 0;
        } catch (IllegalAccessException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public <T> int delete(Collection<T> entities) {
        int n = 0;
        if (entities == null) return 0;
        for (T t : entities) n += delete((Object) t);
        return n;
    }

    @Override
    public int delete(WhereBuilder where) {
        Entity e = entity(where.getTableClass());
        try {
            return db(e).delete("\"" + e.table + "\"", where.getWhere(), toArgs(where.getWhereArgs()));
        } catch (SQLException ex) {
            Log.e(TAG, "delete " + e.table, ex);
            return 0;
        }
    }
}
