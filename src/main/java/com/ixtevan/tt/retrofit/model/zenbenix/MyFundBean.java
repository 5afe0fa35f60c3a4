/*
 * Response model listing fund records, each with a trade number, type, channel, record type,
 * string amounts and a long create_at value.
 */
package com.ixtevan.tt.retrofit.model.zenbenix;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBean;
import java.io.Serializable;
import java.util.List;

public class MyFundBean extends BaseBean {

    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * One record; margin and amount are kept as strings, so callers must parse them before doing
     * arithmetic, while create_at is a long.
     */
    public static class RecordsBean implements Serializable {

        private String trade_no;
        private String margin;
        private String type;
        private String amount;
        private long create_at;
        private String channel;
        private String record_type;

        public String getTrade_no() {
            return trade_no;
        }

        public String getMargin() {
            return margin;
        }

        public String getType() {
            return type;
        }

        public String getAmount() {
            return amount;
        }

        public long getCreate_at() {
            return create_at;
        }

        public String getChannel() {
            return channel;
        }

        public String getRecord_type() {
            return record_type;
        }
    }
}
