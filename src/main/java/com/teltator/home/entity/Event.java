/*
 * Groups nested message types used as event payloads; some are empty markers, others carry one
 * Area, a list of Area, or an Address.
 */
package com.teltator.home.entity;

import java.util.List;

/**
 * 消息事件实体
 */
public class Event {

    public static class LoginEvent {
    }

    public static class CartEvent {
    }

    public static class OrderEvent {
    }

    /**
     * Carries the single Area that the event is about.
     */
    public static class ClickAreaEvent {

        public Area area;

    }

    public static class SelectAreaEvent {

        public List<Area> areaList;

    }

    public static class ReloadAddressEvent {
    }

    /**
     * Carries the chosen Address; null unless the sender sets it.
     */
    public static class SelectAddressEvent {

        public Address address;
    }

    public static class ClearCacheEvent {
    }

}
