/*
 * Holds process-wide state in one lazily created instance: a search word, a general key-to-object
 * store, download tasks keyed by tag and download beans keyed by downTagId. The three maps are
 * plain HashMaps shared by every caller, with no locking beyond getInstance.
 */
package com.zenverex.max.data;

import com.zenverex.max.data.bean.ceagx;
import com.zenverex.max.dservice.cfcly;

import java.util.HashMap;
import java.util.Map;

public class DataHolder {
    private static DataHolder instance = null;
    private String searchWord = "";
    private Map<String, Object> data = new HashMap<>();
    Map<String, cfcly> taskDownMap = new HashMap<>();
    Map<Long, ceagx> downVideoMap = new HashMap<>();

    /**
     * synchronized ensures threads racing on the first call still get a single instance.
     */
    public static synchronized DataHolder getInstance() {
        if (DataHolder.instance == null)
        {
            DataHolder.instance = new DataHolder();
        }
        return DataHolder.instance;
    }

    private DataHolder(){}

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public Object retrieve(String key){
        // Returns null both when the key is absent and when null was stored under it.
        Object val = data.get(key);
        if (val == null)
            return null;
        return val;
    }

    public void save(String key, Object value){
        data.put(key, value);
    }

    public void remove(String key){
        data.remove(key);
    }

    //download task map
    public Map<String, cfcly> getTaskDownMap() {
        // Returns the live map, so changes made by the caller change the holder's state.
        return taskDownMap;
    }
    public int getTaskDownSize(){
        int i = taskDownMap.size();
        return i;
    }
    public void addTaskDownMap(String taskTag) {
        // Always puts a fresh cfcly, replacing any task already stored under the same tag.
        taskDownMap.put(taskTag, new cfcly());
    }
    public void removeTaskDownMap(String videoId) {
        taskDownMap.remove(videoId);
    }

    //download video  map
    public Map<Long, ceagx> getDownVideoBeanMap() {
        return downVideoMap;
    }
    public void addDownMap(ceagx videoDownloadBean) {
        // Keyed by the bean's downTagId, so adding a bean with an id already present replaces the
        // earlier one.
        downVideoMap.put(videoDownloadBean.downTagId, videoDownloadBean);
    }
    public void removeMap(long downTagId) {
        downVideoMap.remove(downTagId);
    }
}
