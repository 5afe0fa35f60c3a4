package com.ixtevan.zenbenix.process.bean;

/**
 * Test message of the debug web page: a type and a name.
 */
public class TestProcessBean extends BaseProcessBean {
    private static final long serialVersionUID = 1L;
    private final int type;
    private final String name;

    public TestProcessBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return "TestProcessBean{type=" + type + ", name=" + name + "}";
    }
}
