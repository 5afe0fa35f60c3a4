/*
 * Event classes of the job-publish flow. RxBus subscribers choose events with ofType, which also
 * matches subclasses. A subscriber to ScopeEvent does not get TypeEvent, but a subscriber to
 * NameIdEvent gets both.
 */
package com.ixtevan.zenbenix.utils.rxbus;

import java.util.List;

/**
 * The skills picked while publishing a job, plus the other events of the publish flow.
 */
public class PublishBean {
    /**
     * The picked skill names; null until setSkill is called.
     */
    private List<String> skill;

    public List<String> getSkill() {
        return skill;
    }

    public void setSkill(List<String> skill) {
        this.skill = skill;
    }

    /**
     * Immutable name and id pair that ScopeEvent and TypeEvent extend.
     */
    public static class NameIdEvent {
        private final String name;
        private final int id;

        public NameIdEvent(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }

    /** Chosen job pattern. */
    public static class ScopeEvent extends NameIdEvent {
        public ScopeEvent(String name, int id) {
            super(name, id);
        }
    }

    /** Chosen scope of the pattern. */
    public static class TypeEvent extends NameIdEvent {
        public TypeEvent(String name, int id) {
            super(name, id);
        }
    }

    /**
     * Immutable pair of two strings, set only through the constructor.
     */
    public static class DescribeEvent {
        private final String name;
        private final String title;

        public DescribeEvent(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Unlike the classes above, CloseEvent and IdEvent expose public fields that can be changed
     * after posting.
     */
    public static class CloseEvent {
        public String close;

        public CloseEvent(String close) {
            this.close = close;
        }
    }

    public static class IdEvent {
        public int id;

        public IdEvent(int id) {
            this.id = id;
        }
    }

    /** Score changed. */
    public static class ScoreBean {
    }
}
