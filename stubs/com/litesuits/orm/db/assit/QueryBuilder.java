// Stand-in for LiteOrm (litesuits, not served by Maven Central): a query on one entity class's table.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> tableClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> args = new ArrayList<>();

    private QueryBuilder(Class<T> tableClass) {
        this.tableClass = tableClass;
    }

    public static <T> QueryBuilder<T> create(Class<T> tableClass) {
        return new QueryBuilder<>(tableClass);
    }

    /** Adds "column IN (?, ...)" (joined to earlier conditions with AND); the values become parameters. */
    public QueryBuilder<T> whereIn(String column, Object... values) {
        if (where.length() > 0) where.append(" AND ");
        where.append('"').append(column).append("\" IN (");
        for (int i = 0; i < values.length; i++) where.append(i == 0 ? "?" : ",?");
        where.append(')');
        args.addAll(Arrays.asList(values));
        return this;
    }

    public Class<T> getQueryClass() {
        return tableClass;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public Object[] getWhereArgs() {
        return args.toArray();
    }
}
