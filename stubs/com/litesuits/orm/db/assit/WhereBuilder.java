// Stand-in for LiteOrm (litesuits, not served by Maven Central): a WHERE clause with its parameters for a class's table.
package com.litesuits.orm.db.assit;

public class WhereBuilder {
    final Class<?> tableClass;
    final String where;
    final Object[] args;

    public WhereBuilder(Class<?> tableClass, String where, Object[] args) {
        this.tableClass = tableClass;
        this.where = where;
        this.args = args;
    }

    public Class<?> getTableClass() {
        return tableClass;
    }

    public String getWhere() {
        return where;
    }

    public Object[] getWhereArgs() {
        return args;
    }
}
