/*
 * Nests a list of results, each holding one string key, under a single gossip object.
 */
package com.zenverex.max.data.bean;

import java.util.List;

public class GossipModels {
    /**
     * Every level starts null, so code walking gossip, then results, then each key must check each
     * step for null.
     */
    private GossipBean gossip;

    public GossipBean getGossip() {
        return gossip;
    }

    public void setGossip(GossipBean gossip) {
        this.gossip = gossip;
    }

    public static class GossipBean {
        private List<ResultsBean> results;

        public List<ResultsBean> getResults() {
            return results;
        }

        public void setResults(List<ResultsBean> results) {
            this.results = results;
        }

        public static class ResultsBean {
            private String key;

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }
        }
    }
}
