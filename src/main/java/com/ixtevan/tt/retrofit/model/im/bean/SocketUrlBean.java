/*
 * Holds socket connection settings as nested holders. The outer bean's data carries a domain, a
 * node list, two heartbeat values and a backoff group made of delays, a growth factor and a
 * jitter. Every member is a getter or setter with no logic, so none of these numbers is checked,
 * clamped or combined here.
 */
package com.ixtevan.tt.retrofit.model.im.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;

import java.util.List;

public class SocketUrlBean extends BaseBean {


    /**
     * error : 0
     * message :
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }



    public static class DataBean {
        /**
         * heartbeat : 17
         * backoff : {"max_delay":5000,"base_delay":500,"factor":1.2,"jitter":0.1}
         * heartbeat_max : 20000
         */

        private String domain;
        /**
         * Stored as-is; nothing here ties it to heartbeat_max or requires it to be the smaller
         * value.
         */
        private int heartbeat;
        private BackoffBean backoff;
        private int heartbeat_max;
        /**
         * Node strings kept next to the single domain. The getter returns the stored list, which
         * may be null or empty.
         */
        private List<String> nodes;



        public String getDomain() {
            return domain;
        }

        public void setDomain(String domain) {
            this.domain = domain;
        }

        public int getHeartbeat() {
            return heartbeat;
        }

        public void setHeartbeat(int heartbeat) {
            this.heartbeat = heartbeat;
        }

        public BackoffBean getBackoff() {
            return backoff;
        }

        public void setBackoff(BackoffBean backoff) {
            this.backoff = backoff;
        }

        public int getHeartbeat_max() {
            return heartbeat_max;
        }

        public void setHeartbeat_max(int heartbeat_max) {
            this.heartbeat_max = heartbeat_max;
        }

        public List<String> getNodes() {
            return nodes;
        }

        public void setNodes(List<String> nodes) {
            this.nodes = nodes;
        }


        /**
         * Backoff parameters kept as received. base_delay is not limited to max_delay, and factor
         * and jitter are doubles, so fractional values such as the sample factor survive.
         */
        public static class BackoffBean {
            /**
             * max_delay : 5000
             * base_delay : 500
             * factor : 1.2
             * jitter : 0.1
             */

            private int max_delay;
            private int base_delay;
            private double factor;
            private double jitter;

            public int getMax_delay() {
                return max_delay;
            }

            public void setMax_delay(int max_delay) {
                this.max_delay = max_delay;
            }

            public int getBase_delay() {
                return base_delay;
            }

            public void setBase_delay(int base_delay) {
                this.base_delay = base_delay;
            }

            public double getFactor() {
                return factor;
            }

            public void setFactor(double factor) {
                this.factor = factor;
            }

            public double getJitter() {
                return jitter;
            }

            public void setJitter(double jitter) {
                this.jitter = jitter;
            }
        }
    }
}
