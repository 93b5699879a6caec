// Stand-in for Apigee's callout API.
package com.apigee.flow.execution;

public class ExecutionResult {
    public static final ExecutionResult SUCCESS = new ExecutionResult(true, Action.CONTINUE);

    /**
     * Stores neither argument, unlike Apigee's class, which keeps them.
     */
    public ExecutionResult(boolean success, Action action) {
    }

    public void setErrorResponse(String response) {
        System.out.println(response);
    }

    public void addErrorResponseHeader(String name, String value) {
        System.out.println(name + ": " + value);
    }
}
