/*
 * Selects one list of strings from an EvaluateBean using a swappable Strategy: Calc delegates to
 * whichever Strategy was set, and the six implementations each return the excellent, good or bad
 * list from either the C or F group of the bean's data.
 */
package com.ixtevan.zenbenix.utils;

import com.ixtevan.tt.retrofit.model.zenbenix.EvaluateBean;

import java.util.List;

public class EvaluateStrategy {

    public static class Calc {
        /**
         * Null until setStrategy is called, so calc must come after it.
         */
        private Strategy strategy;
        public void setStrategy(Strategy strategy) {
            this.strategy = strategy;
        }
        /**
         * Returns exactly what the current strategy returns, so a null data or group in the bean
         * surfaces here as an exception.
         */
        public List<String> calc(EvaluateBean mBean) {
            return strategy.calc(mBean);
        }
    }

    public interface Strategy {
        List<String> calc(EvaluateBean mBean);
    }


    public static class CExcellentStrategy implements Strategy {
        public List<String> calc(EvaluateBean mBean) {
            return mBean.getData().getC().getExcellent();
        }
    }

    public static class CGoodStrategy implements Strategy {
        public List<String> calc(EvaluateBean mBean) {
            return mBean.getData().getC().getGood();
        }
    }

    public static class CBadStrategy implements Strategy {
        public List<String> calc(EvaluateBean mBean) {
            return mBean.getData().getC().getBad();
        }
    }


    public static class FExcellentStrategy implements Strategy {
        public List<String> calc(EvaluateBean mBean) {
            return mBean.getData().getF().getExcellent();
        }
    }

    public static class FGoodStrategy implements Strategy {
        public List<String> calc(EvaluateBean mBean) {
            return mBean.getData().getF().getGood();
        }
    }

    public static class FBadStrategy implements Strategy {
        public List<String> calc(EvaluateBean mBean) {
            return mBean.getData().getF().getBad();
        }
    }


}
