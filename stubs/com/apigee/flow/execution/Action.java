// Stand-in for Apigee's callout API.
package com.apigee.flow.execution;

public enum Action {
    CONTINUE, ABORT
}
