/*
 * Apigee Java callout that turns a Google credentials JSON held in the flow variable jsonPayload
 * into an access token and stores the token string in the flow variable briroRix. Everything
 * happens in execute: success returns SUCCESS, while any exception aborts the flow with its
 * message as the error response.
 */
package brirorix;

import com.apigee.flow.execution.Action;
import com.apigee.flow.execution.ExecutionContext;
import com.apigee.flow.execution.ExecutionResult;
import com.apigee.flow.execution.spi.Execution;
import com.apigee.flow.message.MessageContext;
import com.google.auth.oauth2.AccessToken;
import com.google.auth.oauth2.GoogleCredentials;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class gcp implements Execution {
    @Override
    public ExecutionResult execute(MessageContext messageContext,
                                   ExecutionContext executionContext) {
        try {
            // Get the credentials JSON from a payload
            String payload = (String) messageContext.getVariable("jsonPayload");
            // Throwing here routes a missing payload through the catch block, so the flow aborts
            // with this message.
            if (payload == null) {
                throw new Exception("Payload is null");
            }
            // Workload Identity Federation
            InputStream targetStream = new ByteArrayInputStream(payload.getBytes(StandardCharsets.UTF_8));
            // fromStream picks the credential type from the JSON content, so malformed or
            // unsupported JSON throws here.
            GoogleCredentials targetCredentials = GoogleCredentials.fromStream(targetStream);
            System.out.println("Successfully authenticated using Workload Identity Federation!");
            // A newly parsed credential holds no token yet, so this call fetches one, and network
            // or authorization failures throw into the catch block.
            targetCredentials.refreshIfExpired();
            AccessToken token = targetCredentials.getAccessToken();
            // Store the token to a context
            messageContext.setVariable("briroRix",token.getTokenValue());
            return ExecutionResult.SUCCESS;
        }
        catch (Exception e) {
            ExecutionResult executionResult = new ExecutionResult(false, Action.ABORT);
            executionResult.setErrorResponse(e.getMessage());
            executionResult.addErrorResponseHeader("ExceptionClass", e.getClass().getName());
            // The header carries only the exception class name, so the full stack trace is kept in
            // the JAVA_ERROR flow variable instead.
            messageContext.setVariable("JAVA_ERROR",Arrays.toString(e.getStackTrace()));
            return executionResult;
        }
    }
}
