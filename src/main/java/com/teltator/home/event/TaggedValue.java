/*
 * Pairs an integer code with a value of any type, sent as an EventBusHelper event.
 */
package com.teltator.home.event;

public class TaggedValue<T> {

    private int code;
    private T   value;

    public TaggedValue(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public int getCode() {
        return code;
    }

    public T getValue() {
        return value;
    }

}
