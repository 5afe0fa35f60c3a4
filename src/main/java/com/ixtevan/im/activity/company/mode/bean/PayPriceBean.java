package com.ixtevan.im.activity.company.mode.bean;

import com.ixtevan.tt.retrofit.base.clouderwoek.BaseBeanTwo;

public class PayPriceBean extends BaseBeanTwo {
    private ResultBean result;
    public static class ResultBean {
        private ValueBean value;
        public static class ValueBean {
            private CuponBean cupon;
            private ProBean pro;
            public static class CuponBean {
                private String text;
                private String price;
                public String getText() { return text; }
                public void setText(String text) { this.text = text; }
                public String getPrice() { return price; }
                public void setPrice(String price) { this.price = price; }
            }
            public static class ProBean {
                private String price;
                public String getPrice() { return price; }
                public void setPrice(String price) { this.price = price; }
            }
            public CuponBean getCupon() { return cupon; }
            public void setCupon(CuponBean cupon) { this.cupon = cupon; }
            public ProBean getPro() { return pro; }
            public void setPro(ProBean pro) { this.pro = pro; }
        }
        public ValueBean getValue() { return value; }
        public void setValue(ValueBean value) { this.value = value; }
    }
    public ResultBean getResult() { return result; }
    public void setResult(ResultBean result) { this.result = result; }
}
