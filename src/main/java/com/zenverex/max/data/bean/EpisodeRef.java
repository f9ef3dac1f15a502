/*
 * Four public String fields and no methods; all start null.
 */
package com.zenverex.max.data.bean;

public class EpisodeRef {
    public String id;
    public String eps_id;
    public String eps_key;
    public String eps_state;
}
