// Stand-in for Apigee's callout API.
package com.apigee.flow.message;

import java.util.HashMap;

/**
 * Apigee's MessageContext is no map.
 */
public class MessageContext extends HashMap<String, Object> {
    public Object getVariable(String name) {
        return get(name);
    }

    public void setVariable(String name, Object value) {
        put(name, value);
    }
}
