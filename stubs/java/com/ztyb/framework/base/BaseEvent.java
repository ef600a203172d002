// Stand-in for com.ztyb.framework BaseEvent: common superclass of the app's events.
package com.ztyb.framework.base;

public class BaseEvent {
}
