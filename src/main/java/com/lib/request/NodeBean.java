package com.lib.request;

/**
 * One node of a resource list: its name, its preview image URL and its resources object.
 */
public final class NodeBean<T> {
    private final String name;
    private final String preview;
    private final T resources;

    public NodeBean(String name, String preview, T resources) {
        this.name = name;
        this.preview = preview;
        this.resources = resources;
    }

    public String getName() {
        return this.name;
    }

    public String getPreview() {
        return this.preview;
    }

    public T getResources() {
        return this.resources;
    }
}
